/*
 * Checks the paged notification list on the account tab. Scrolling to the end loads pages until
 * all 23 items are shown and the state's stop flag is set. A pull to refresh starts again from the
 * first page. mList is set when the screen opens and read by every helper. pullDown fakes a finger
 * drag and draws the frames that let the refresh spinner finish.
 */
package com.landalio.solar.d.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationFragmentTest extends AppTestCase {

    /**
     * Set by openNotifications; shows and scrollToTheEnd read it, so they only work after the
     * screen has been opened.
     */
    private RecyclerView mList;

    private View openNotifications() {
        loginAsDemo();
        selectTab(3);
        View screen = openFromAccount(R.id.account_noti_menu, NotificationFragment.class).getView();
        mList = screen.findViewById(R.id.fragment_noti_list);
        // The first page holds ten notifications.
        shows(10);
        return screen;
    }

    private void shows(int count) {
        waitUntil(count + " notifications", () -> mList.getAdapter().getItemCount() == count);
    }

    private void scrollToTheEnd() {
        // A distance far past any list height lands on the last row whatever the row size; idle
        // lets the page load that this scroll starts run.
        mList.scrollBy(0, 100000);
        idle();
    }

    /**
     * Drags the list down from its top, as a finger pulling to refresh. The spinner then animates
     * into place and tells the listener the frame after its animation ended; Robolectric draws no
     * frames, so three are drawn here, each stamped with the clock as a device's frame is.
     */
    private void pullDown(SwipeRefreshLayout swipe) {
        long time = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // All events share one timestamp. The drag starts 10px down at the horizontal centre,
        // moves down in 70px steps from 30 to at most 1000, then lifts at 1000.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1000; y += 70) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 1000, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        // Each draw reads its frame time from the view's attach info, so stamping it with the
        // clock before every draw, and idling a second between draws, lets the animation's time
        // pass.
        Object frame = ReflectionHelpers.getField(swipe, "mAttachInfo");
        for (int i = 0; i < 3; i++) {
            ReflectionHelpers.setField(frame, "mDrawingTime", SystemClock.uptimeMillis());
            swipe.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void scrollingLoadsPagesUntilTheLast() {
        openNotifications();
        View first = mList.getChildAt(0);
        assertEquals("Event code: E204", text(first, R.id.noti_code));
        assertEquals(1, state().getNotification().getPageIndex());

        scrollToTheEnd();
        shows(20);
        scrollToTheEnd();
        // Pages of ten give 10, then 20, then a last page of three gives 23; the page index is
        // then 3 and loading stops.
        shows(23);
        assertEquals(3, state().getNotification().getPageIndex());
        assertTrue(state().getNotification().isStop());
    }

    @Test
    public void pullToRefreshStartsAgainFromTheFirstPage() {
        View screen = openNotifications();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.fragment_noti_swipe_layout);
        scrollToTheEnd();
        shows(20);
        // The pull only starts a refresh from the top of the list, so the list is scrolled back
        // first.
        mList.scrollToPosition(0);
        idle();

        pullDown(swipe);
        // The refresh replaces the loaded rows with the first page alone.
        shows(10);
        assertEquals(1, state().getNotification().getPageIndex());
        waitUntil("the spinner stopped", () -> !swipe.isRefreshing());

        // with every notification loaded a pull only stops the spinner
        scrollToTheEnd();
        shows(20);
        scrollToTheEnd();
        shows(23);
        mList.scrollToPosition(0);
        idle();
        pullDown(swipe);
        // settle gives the pull time to act before the check that the spinner is off and all 23
        // rows remain.
        settle(300);
        assertFalse(swipe.isRefreshing());
        assertEquals(23, mList.getAdapter().getItemCount());
    }
}
