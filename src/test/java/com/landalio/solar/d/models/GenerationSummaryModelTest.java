/*
 * Checks that GenerationSummaryModel prints each of its four totals with two decimals, grouping
 * commas and a unit, under a US default locale that is swapped in before each test and restored
 * after it.
 */
package com.landalio.solar.d.models;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class GenerationSummaryModelTest {

    private Locale mLocale;

    @Before
    public void useDotDecimals() {
        mLocale = Locale.getDefault();
        // Pins the decimal point and comma grouping that the expected strings use.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    /** Each total is divided by 1000 once, then again while above 1000, up to GWh. */
    @Test
    public void eachTotalTakesTheLargestUnitThatKeepsItAtMostOneThousand() {
        GenerationSummaryModel summary = new GenerationSummaryModel();
        summary.addYesterdayGeneration(-5);
        summary.addMonthlyGeneration(1000000);
        summary.addYearlyGeneration(1000000);
        // Yearly adds up to 1000001, which is 1000.001 after the first division and, being above
        // 1000, becomes 1.000001 MWh; monthly stops at exactly 1000 kWh.
        summary.addYearlyGeneration(1);
        summary.addLifetimeGeneration(5000000000000L);

        assertEquals("0.00 kWh", summary.getYesterdayPowerUnit());
        assertEquals("1,000.00 kWh", summary.getMonthlyPowerUnit());
        assertEquals("1.00 MWh", summary.getYearlyPowerUnit());
        // past the last unit the value stays in GWh
        assertEquals("5,000.00 GWh", summary.getLifetimePowerUnit());
    }
}
