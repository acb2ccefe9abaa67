/*
 * Sets one of each kind of preference, calls clearPreferences, and checks which values fall back
 * to their defaults. The login flag, the token-sent flag, hide consumption, the current customer
 * and plant, and graph filter indices are cleared. Tutorial flags, the stored token and the
 * current plant name survive.
 */
package com.landalio.solar.d.apps;

import com.landalio.solar.d.enums.GraphFilter;
import com.landalio.solar.d.enums.Tutorial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SolarDPreferencesTest {

    @Test
    public void clearingTheSessionKeepsTutorialsTheTokenAndThePlantName() {
        SolarDPreferences.setLogin(true);
        SolarDPreferences.setBooleanPreferences(SolarDPreferences.SEND_TOKEN, true);
        SolarDPreferences.setHideConsumption(true);
        SolarDPreferences.setCurrentCustomer(2);
        SolarDPreferences.setCurrentPlant(1);
        SolarDPreferences.setIntPreferences(GraphFilter.GRAPH_MONTHLY.name(), 4);
        SolarDPreferences.setShowTutorial(Tutorial.TUTORIAL_GRAPH.name(), false);
        SolarDPreferences.setStringPreferences(SolarDPreferences.TOKEN, "t-123");
        SolarDPreferences.setCurrentPlantName("Demo Rooftop North");

        SolarDPreferences.clearPreferences();

        assertFalse(SolarDPreferences.isLogin());
        // a later login sends the token again
        assertFalse(SolarDPreferences.getBooleanPreferences(SolarDPreferences.SEND_TOKEN, false));
        assertFalse(SolarDPreferences.isHideConsumption());
        // Both the current customer and the current plant read 0 after clearing, even though 2 and
        // 1 were stored.
        assertEquals(0, SolarDPreferences.getCurrentCustomer());
        assertEquals(0, SolarDPreferences.getCurrentPlant());
        // The default -1 comes back instead of the stored 4, which shows the key was removed.
        assertEquals(-1, SolarDPreferences.getIntPreferences(GraphFilter.GRAPH_MONTHLY.name(), -1));

        assertFalse(SolarDPreferences.isShowTutorial(Tutorial.TUTORIAL_GRAPH.name()));
        assertEquals("t-123", SolarDPreferences.getStringPreferences(SolarDPreferences.TOKEN, null));
        assertEquals("Demo Rooftop North", SolarDPreferences.getCurrentPlantName());
    }
}
