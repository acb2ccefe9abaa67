/*
 * Drives SolarDChartHighlighter without a chart. An anonymous subclass returns fixed selection
 * details for each x index, so getDataSetIndex depends only on the touched y pixel. The test
 * checks that the first series chosen is held until resetValue, that an index without the held
 * series gives NONE, and that ties go to the first series.
 */
package com.landalio.solar.d.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.SelectionDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SolarDChartHighlighterTest {

    /**
     * NONE is what getDataSetIndex returns when the held series has no value at the x index.
     */
    private static final int NONE = -Integer.MAX_VALUE;

    @Test
    public void aTouchStaysOnTheFirstPickedSeriesUntilReset() {
        LineDataSet generation = new LineDataSet(new ArrayList<Entry>(), "Generation");
        LineDataSet consumption = new LineDataSet(new ArrayList<Entry>(), "Consumption");
        // y pixels of each series' value: both at x 3, only consumption at x 4
        List<SelectionDetail> atThree = Arrays.asList(
                new SelectionDetail(100f, 0, generation), new SelectionDetail(50f, 1, consumption));
        List<SelectionDetail> atFour = Collections.singletonList(new SelectionDetail(50f, 1, consumption));
        SolarDChartHighlighter<BarLineScatterCandleBubbleDataProvider> highlighter =
                new SolarDChartHighlighter<BarLineScatterCandleBubbleDataProvider>(null) {
                    @Override
                    protected List<SelectionDetail> getSelectionDetailsAtIndex(int xIndex) {
                        return xIndex == 3 ? atThree : atFour;
                    }
                };

        // A y of 90 is 10 from generation at 100 and 40 from consumption at 50, so generation (0)
        // is chosen.
        assertEquals(0, highlighter.getDataSetIndex(3, 0f, 90f));
        // consumption is nearer now, but the touch keeps to generation
        assertEquals(0, highlighter.getDataSetIndex(3, 0f, 55f));
        // At x 4 only consumption has a value, and the held generation series is absent there.
        assertEquals(NONE, highlighter.getDataSetIndex(4, 0f, 55f));

        highlighter.resetValue();
        // After the reset, 55 is 5 from consumption and 45 from generation, so consumption (1) is
        // chosen.
        assertEquals(1, highlighter.getDataSetIndex(3, 0f, 55f));
        highlighter.resetValue();
        // equally near: the first series in the list wins
        assertEquals(0, highlighter.getDataSetIndex(3, 0f, 75f));
    }
}
