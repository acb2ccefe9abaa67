/*
 * Keeps four running energy totals that callers build up through the add methods and then read as
 * numbers or as text through the PowerUnit getters. Each PowerUnit getter hands its total to
 * calculatePowerUnit, which scales it into kWh, MWh or GWh with two decimals and thousands
 * grouping. The fields are package-private so the Parcel wrapper in this package reads and writes
 * them directly.
 */
package com.landalio.solar.d.models;

import java.text.DecimalFormat;

import lombok.NoArgsConstructor;
import lombok.ToString;

import org.parceler.Parcel;

@Parcel
@ToString
@NoArgsConstructor
public class GenerationSummaryModel {

    long yesterdayGeneration;

    long monthlyGeneration;

    long yearlyGeneration;

    long lifetimeGeneration;

    public long getLifetimeGeneration() {
        return lifetimeGeneration;
    }

    public long getMonthlyGeneration() {
        return monthlyGeneration;
    }

    public long getYearlyGeneration() {
        return yearlyGeneration;
    }

    public long getYesterdayGeneration() {
        return yesterdayGeneration;
    }

    /**
     * Plain long addition with no bound check; the add methods accept negative values and can
     * lower the total.
     */
    public void addYesterdayGeneration(long yesterday) {
        this.yesterdayGeneration += yesterday;
    }

    public void addMonthlyGeneration(long monthly) {
        this.monthlyGeneration += monthly;
    }

    public void addYearlyGeneration(long yearly) {
        this.yearlyGeneration += yearly;
    }

    public void addLifetimeGeneration(long lifetime) {
        this.lifetimeGeneration += lifetime;
    }

    public String getYesterdayPowerUnit() {
        return calculatePowerUnit(yesterdayGeneration);
    }

    public String getMonthlyPowerUnit() {
        return calculatePowerUnit(monthlyGeneration);
    }

    public String getYearlyPowerUnit() {
        return calculatePowerUnit(yearlyGeneration);
    }

    public String getLifetimePowerUnit() {
        return calculatePowerUnit(lifetimeGeneration);
    }

    // Divides by 1000 per step until the value fits, stopping at the largest unit available
    private String calculatePowerUnit(long totalPower) {
        final String[] unit = {"kWh", "MWh", "GWh"};
        final DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        // index starts at -1 because the loop always divides at least once, so even a small total
        // ends up in kWh, for example 500 gives 0.5 and "0.50 kWh".
        int index = -1;
        // Negative totals are clamped to 0, which formats as "0.00 kWh".
        float convertPower = Math.max(totalPower, 0);
        // With 2,500,000 the first pass gives 2500 at index 0, which is over 1000, so a second
        // pass gives 2.5 at index 1 and "2.50 MWh"; exactly 1,000,000 stops at 1000 and shows
        // "1,000.00 kWh" because the test is strictly greater.
        do {
            convertPower /= 1000.0f;
            index++;
        } while (convertPower > 1000.0f && index < unit.length - 1);

        return String.format("%s %s", decimalFormat.format(convertPower), unit[index]);
    }
}
