/*
 * Tests the zoomed graph screen. Tapping a generation point shows a marker with that point's
 * amount, time, guarantee percent and temperature. The marker's zoom button drills down from a
 * year to its January, then from the month's zoom to its 1st. Sharing first requests the storage
 * permission, and after the grant starts a chooser around a JPEG send of a saved screenshot.
 * Fragments are found by tags, and taps are real touch events at the chart's drawn position of an
 * entry.
 */
package com.landalio.solar.d.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.models.ChartDataModel;
import com.landalio.solar.d.models.ChartModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GraphZoomFragmentTest extends AppTestCase {

    private Fragment waitForTag(String tag) {
        waitUntil(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag).isResumed());
        // The fragment is looked up again on return rather than kept from the poll.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the chart on the Generation value at that x index, then lets the chart draw. */
    private void tapGeneration(View screen, int xIndex) {
        CombinedChart chart = screen.findViewById(R.id.graph_zoom_chart);
        // A tap position only has meaning once the chart has a size.
        assertTrue("laid out", chart.getWidth() > 0);
        Entry entry = null;
        for (IDataSet set : chart.getData().getDataSets()) {
            if (set.getLabel().equals("Generation")) {
                // Only the Generation set's entry at that x index is used.
                entry = set.getEntryForXIndex(xIndex);
            }
        }
        // Converts the entry into on-screen pixel coordinates against the left axis.
        PointF at = chart.getPosition(entry, YAxis.AxisDependency.LEFT);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap on the chart.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        // Draws into an off-screen bitmap of the chart's size, so the chart's draw pass runs
        // without a display.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    @Test
    public void tappedPointShowsItsMarker() {
        View zoom = openZoom(1, MonthlyGraphFragment.class).getView();
        ChartModel month = state().getGraphMonthly().getCurrent();
        // Nothing is highlighted yet, so the marker is INVISIBLE.
        assertEquals(View.INVISIBLE, zoom.findViewById(R.id.graph_zoom_marker).getVisibility());

        tapGeneration(zoom, 0);
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.graph_zoom_marker).getVisibility());
        ChartDataModel first = month.getGeneration().get(0);
        // The amount is the point's label with a kWh suffix.
        assertEquals(first.getLabel() + " kWh", text(zoom, R.id.graph_zoom_marker_amt));
        assertEquals("Generation at " + month.getX().get(0).getLabel(), text(zoom, R.id.graph_zoom_marker_desc));
        // The percent comes from the guarantee series at the same x index, 0.
        assertEquals(month.getGuarantee().get(0).getPercentFormat(), text(zoom, R.id.graph_zoom_gen_percent_amt));
        assertEquals(month.getTemperature().get(0).getLabelWithSuffix(), text(zoom, R.id.graph_zoom_marker_temp));
        assertEquals(View.VISIBLE, zoom.findViewById(R.id.graph_zoom_marker_line_wrapper).getVisibility());
    }

    @Test
    public void markerDrillsDownFromYearToMonthToDay() {
        View yearZoom = openZoom(2, YearlyGraphFragment.class).getView();
        // The yearly date is the year alone, and the expected texts below are built from it.
        String year = state().getGraphYearly().getCurrent().getDate();
        tapGeneration(yearZoom, 0);
        click(yearZoom.findViewById(R.id.marker_zoom_btn));
        // Tags join a screen kind with the graph's name: filter_ for the drilled figures and zoom_
        // for the zoom.
        View january = waitForTag("filter_GRAPH_MONTHLY").getView();
        waitUntil("January's figures", () -> text(january, R.id.graph_filter_title).equals("January " + year));
        // January's filtered date is the year followed by 01.
        assertEquals(year + "01", state().getGraphFiltered().getDate());

        // Tapping January's figures opens that month's zoom.
        click(january.findViewById(R.id.graph_filter_clickable_view));
        View monthZoom = waitForTag("zoom_GRAPH_MONTHLY").getView();
        tapGeneration(monthZoom, 0);
        click(monthZoom.findViewById(R.id.marker_zoom_btn));
        View day = waitForTag("filter_GRAPH_DAILY").getView();
        waitUntil("the 1st's figures", () -> text(day, R.id.graph_filter_title).equals("01 Jan " + year));
        // The 1st of January in yyyyMMdd is the year followed by 0101.
        assertEquals(year + "0101", state().getGraphFiltered().getDate());
    }

    @Test
    public void shareAsksForStorageThenSendsAScreenshot() {
        View zoom = openZoom(0, DailyGraphFragment.class).getView();
        click(zoom.findViewById(R.id.graph_zoom_share_btn));
        // without the storage permission it is asked for first
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // the system's permission screen is all that started
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // No other activity was started, so nothing was shared before the grant.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the user allows it, and Android hands the answer to the activity: the share follows
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Passing back the request's own code and permissions lets the activity match this answer
        // to the share.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpg", share.getType());
        // The stream Uri's path names a local file, which must exist and have content.
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The file name starts with Screenshots_ followed by the graph's name.
        assertTrue(image.getName().startsWith("Screenshots_GRAPH_DAILY_"));
        assertTrue(image.length() > 0);
    }
}
