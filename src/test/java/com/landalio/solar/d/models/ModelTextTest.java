/*
 * Parses small JSON objects with the app's shared Gson under Robolectric and checks the display
 * text the models build: dashes for absent fields, suffixes and units, counts that fall back to
 * zero, location formatting and name initials.
 */
package com.landalio.solar.d.models;

import com.landalio.solar.d.apps.SolarD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The text helpers of DataModel, PlantModel, NotificationModel and UserModel, on models as Gson builds them. */
@RunWith(RobolectricTestRunner.class)
public class ModelTextTest {

    /**
     * Gson's fromJson parses leniently, so the unquoted names and single-quoted strings in these
     * tests are accepted.
     */
    private static <T> T parse(String json, Class<T> type) {
        return SolarD.GSON.fromJson(json, type);
    }

    @Test
    public void dataModelPutsTheSuffixOnItsOwnLineOnlyWhenThereIsOne() {
        // An empty object and an explicit null or empty suffix are expected to differ: with no
        // fields the suffix line shows a dash, while a null or '' suffix leaves only the label.
        DataModel missing = parse("{}", DataModel.class);
        assertEquals("-\n(-)", missing.getLabelWithSuffix());
        assertEquals("- : -", missing.getLabelWithValue());

        assertEquals("Power\n(kW)", parse("{label: 'Power', suffix: 'kW'}", DataModel.class).getLabelWithSuffix());
        assertEquals("Power", parse("{label: 'Power', suffix: ''}", DataModel.class).getLabelWithSuffix());
        assertEquals("Power", parse("{label: 'Power', suffix: null}", DataModel.class).getLabelWithSuffix());
        assertEquals("Energy : 12", parse("{label: 'Energy', value: '12'}", DataModel.class).getLabelWithValue());
    }

    @Test
    public void plantTextsShowZeroForMissingCountsAndNeedBothCoordinates() {
        // Empty panel count and power values are expected to read as 0, and a blank longitude
        // means no location even when a latitude is set.
        PlantModel plant = parse("{"
                + "name: {value: 'Demo Rooftop North'},"
                + "panelNumber: {value: ''},"
                + "panelPower: {label: 'Panel POWER', value: '', suffix: 'W'},"
                + "latitude: {value: '13.8201'}, longitude: {value: ''}}", PlantModel.class);
        assertEquals("0 panels", plant.getPanelNumberString());
        assertEquals("panel power 0 W", plant.getPanelPowerString());
        // the list adapter lower-cases the search text, so the name is compared in lower case
        assertEquals("demo rooftop north", plant.toFilterString());
        assertFalse(plant.haveLocation());

        PlantModel placed = parse("{panelNumber: {value: '18'},"
                + "latitude: {value: '13.8201'}, longitude: {value: '100.562'}}", PlantModel.class);
        assertEquals("18 panels", placed.getPanelNumberString());
        assertTrue(placed.haveLocation());
        // Each coordinate gets six decimals, so 13.8201 becomes 13.820100, and the two are joined
        // by a comma.
        assertEquals("13.820100,100.562000", placed.getLocationString());
        // a decimal comma would clash with the comma between the coordinates
        Locale.setDefault(Locale.GERMANY);
        assertEquals("13.820100,100.562000", placed.getLocationString());
    }

    @Test
    public void notificationModelDescribesItselfBeforeItsListIsFilled() {
        // A new model has zero indexes, stop false and a null list, and its toString names the
        // fields in that order.
        assertEquals("NotificationModel(startIndex=0, endIndex=0, length=0, pageIndex=0, stop=false, list=null)",
                new NotificationModel().toString());
    }

    @Test
    public void userInitialsNeedBothNamesAndCo2ShowsItsUnit() {
        // Lower-case names give upper-case initials, and the CO2 label puts the suffix in brackets
        // after a space.
        UserModel user = parse("{firstName: 'jane', lastName: 'doe',"
                + "co2Reduction: {label: 'CO2', suffix: 'kg'}}", UserModel.class);
        assertEquals("JD", user.getNameAbbr());
        assertEquals("CO2 (kg)", user.getCO2ReductionLbl());

        // An empty or absent first or last name gives no initials at all, not one letter.
        assertEquals("", parse("{firstName: 'jane', lastName: ''}", UserModel.class).getNameAbbr());
        assertEquals("", parse("{lastName: 'doe'}", UserModel.class).getNameAbbr());
    }
}
