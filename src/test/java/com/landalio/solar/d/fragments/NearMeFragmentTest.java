/*
 * Checks the nearby-plants map tab. Its markers must mirror the state's nearme list in order, and
 * the camera must sit on the current plant at zoom 12. Both hold after the first load and again
 * after another plant is selected through the page. The map arrives asynchronously from the
 * fragment's MapView, so the test polls until it is ready.
 */
package com.landalio.solar.d.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.landalio.solar.d.AppTestCase;
import com.landalio.solar.d.R;
import com.landalio.solar.d.models.AppStateModel;
import com.landalio.solar.d.models.NearMeModel;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class NearMeFragmentTest extends AppTestCase {

    /**
     * getMapAsync hands the map to a callback, so a one-element array carries it out of the
     * lambda, and the test polls until the callback has run.
     */
    private GoogleMap map() {
        MapView view = waitFor(NearMeFragment.class).getView().findViewById(R.id.near_me_map);
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(googleMap -> map[0] = googleMap);
        waitUntil("the map", () -> map[0] != null);
        return map[0];
    }

    /** The map shows every plant of the state's nearme list, the camera on the page's current one. */
    private void assertShowsTheState(GoogleMap map) {
        AppStateModel state = state();
        List<NearMeModel> nearme = state.getNearme();
        List<Marker> markers = map.getMarkers();
        // Markers are compared by index, so they must be added in list order; leftover markers
        // from an earlier load would break the count.
        assertEquals(nearme.size(), markers.size());
        for (int i = 0; i < nearme.size(); i++) {
            assertEquals(nearme.get(i).getLabel(), markers.get(i).getTitle());
            // A delta of 0 demands exactly the coordinate the state holds.
            assertEquals(nearme.get(i).getLatitude(), markers.get(i).getPosition().latitude, 0);
            assertEquals(nearme.get(i).getLongitude(), markers.get(i).getPosition().longitude, 0);
        }
        // getCurrentPlantInMap is used as an index into the nearme list.
        NearMeModel current = nearme.get(state.getApp().getCurrentPlantInMap());
        CameraPosition camera = map.getCameraPosition();
        assertEquals(current.getLatitude(), camera.target.latitude, 0);
        assertEquals(current.getLongitude(), camera.target.longitude, 0);
        assertEquals(12f, camera.zoom, 0);
    }

    @Test
    public void nearbyTabShowsThePlantsAroundTheCurrentOne() {
        loginAsDemo();
        selectTab(2);
        GoogleMap map = map();
        // The camera is read only after the map reports a position, so the checks below do not run
        // before the first update.
        waitUntil("the markers", () -> map.getCameraPosition() != null);
        // the demo user's two plants lead the list, then the plants around the first one
        assertEquals(7, state().getNearme().size());
        assertShowsTheState(map);

        // another plant chosen: the markers are replaced, not added to, and the camera moves on
        activity.sendAction("selectPlant(1)");
        waitUntil("the camera on the second plant", () -> state().getApp().getCurrentPlantInMap() == 1
                && map.getCameraPosition().target.latitude == state().getNearme().get(1).getLatitude());
        assertShowsTheState(map);
    }
}
