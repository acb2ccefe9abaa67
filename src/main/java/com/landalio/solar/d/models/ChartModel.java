/*
 * Holds one chart's data series, totals, plant size and status text; Gson SerializedName maps some
 * fields to snake_case JSON keys, and @Parcel lets the model travel through the Parceler wrapper.
 * The list getters return copies. The Entry and BarEntry builders turn a series into chart points,
 * and each point carries a GraphEntry with the temperature, guarantee percentage, weather icon and
 * x entry found at the same index. The series are therefore aligned by position: index i in one
 * list describes the same point as index i in the others.
 */
package com.landalio.solar.d.models;

import android.text.TextUtils;

import com.landalio.solar.d.enums.GraphType;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChartModel {

	/**
	 * The lists start empty so the getters and builders work on a freshly constructed model; Gson
	 * or the parcel reader may replace them later.
	 */
	List<ChartDataModel> consumption = new ArrayList<>();
	List<ChartDataModel> generation = new ArrayList<>();
	List<ChartDataModel> guarantee = new ArrayList<>();
	List<ChartDataModel> temperature = new ArrayList<>();
	List<XModel> x = new ArrayList<>();

	List<WeatherModel> weather = new ArrayList<>();
	TotalModel profit = new TotalModel();
	String date;
	String error;
	String status;

	@SerializedName("plant_size")
	double plantSize;

	@SerializedName("total_consumption")
	TotalModel totalConsumption = new TotalModel();

	@SerializedName("total_generation")
	TotalModel totalGeneration = new TotalModel();

	@SerializedName("max_temperature")
	ChartDataModel maxTemperature = new ChartDataModel();

	public TotalModel getProfit() {
		return profit;
	}

	public String getDate() {
		return date;
	}

	public String getError() {
		return error;
	}

	public String getStatus() {
		return status;
	}

	public double getPlantSize() {
		return plantSize;
	}

	public TotalModel getTotalConsumption() {
		return totalConsumption;
	}

	public TotalModel getTotalGeneration() {
		return totalGeneration;
	}

	public ChartDataModel getMaxTemperature() {
		return maxTemperature;
	}

	public List<ChartDataModel> getConsumption() {
		// Returns a copy, so callers can change the result without touching the model.
		return new ArrayList<>(consumption);
	}

	public List<Entry> getConsumptionEntry() {
		return createEntryList(consumption, GraphType.CONSUMTION);
	}

	public List<BarEntry> getConsumptionBarEntry() {
		return createBarEntryList(consumption, GraphType.CONSUMTION);
	}

	public List<Entry> getGenerationEntry() {
		return createEntryList(generation, GraphType.GENERATION);
	}

	public List<BarEntry> getGenerationBarEntry() {
		return createBarEntryList(generation, GraphType.GENERATION);
	}

	public List<ChartDataModel> getGeneration() {
		return new ArrayList<>(generation);
	}

	public List<Entry> getGuaranteeEntry() {
		return createEntryList(guarantee, GraphType.GUARANTEE);
	}

	public List<BarEntry> getGuaranteeBarEntry() {
		return createBarEntryList(guarantee, GraphType.GUARANTEE);
	}

	public List<ChartDataModel> getGuarantee() {
		return new ArrayList<>(guarantee);
	}

	public List<ChartDataModel> getTemperature() {
		return new ArrayList<>(temperature);
	}

	public List<WeatherModel> getWeather() {
		return  new ArrayList<>(weather);
	}

	public List<XModel> getX() {
		return new ArrayList<>(x);
	}

	/**
	 * Collects the value of each x entry in order; when x is empty, the single value "0" is
	 * returned so the result is never an empty list.
	 */
	public List<String> getXValue() {
		List<String> values = new ArrayList<>();
		for(XModel inX : x){
			values.add(inX.getValue());
		}

		if(values.size() == 0){
			values.add("0");
		}

		return values;
	}

	/**
	 * Unlike getXValue, an empty x list gives an empty result here.
	 */
	public List<String> getXLabel() {
		List<String> labels = new ArrayList<>();
		for(XModel inX : x){
			labels.add(inX.getLabel());
		}

		return labels;
	}

	public void setX(ArrayList<XModel> x) {
		// Stores a copy, so later changes to the caller's list do not reach the model.
		this.x = new ArrayList<>(x);
	}

	/**
	 * Skips points whose label and suffix are both empty, but each kept point keeps its original
	 * index as its x position. For labels "a", "", "c" with empty suffixes, points are created at
	 * 0 and 2 only, leaving a gap at 1.
	 */
	private List<Entry> createEntryList(List<ChartDataModel> list, GraphType graphType) {
		List<Entry> yVals = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			ChartDataModel model = list.get(i);
			String label = model.getLabel();
			String suffix = model.getSuffix();
			if (!TextUtils.isEmpty(label) || !TextUtils.isEmpty(suffix)) {
				GraphEntry extra = createGraphEntry(i, graphType, label, suffix);
				yVals.add(new Entry(model.getValue(), i, extra));
			}
		}

		return yVals;
	}

	/**
	 * Uses the same filter and indexing as createEntryList, producing BarEntry points for bar
	 * charts.
	 */
	private List<BarEntry> createBarEntryList(List<ChartDataModel> list, GraphType graphType) {
		List<BarEntry> yVals = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			ChartDataModel model = list.get(i);
			String label = model.getLabel();
			String suffix = model.getSuffix();
			if (!TextUtils.isEmpty(label) || !TextUtils.isEmpty(suffix)) {
				GraphEntry extra = createGraphEntry(i, graphType, label, suffix);
				yVals.add(new BarEntry(model.getValue(), i, extra));
			}
		}

		return yVals;
	}

	/**
	 * Reads index i from temperature, guarantee, weather and x; when a list has no element at i,
	 * the value falls back to an empty string or a blank XModel, so a shorter list does not throw.
	 */
	private GraphEntry createGraphEntry(int i, GraphType graphType, String label, String suffix) {
		String temp = "";
		if(temperature.size() > i){
			temp = temperature.get(i).getLabelWithSuffix();
		}
		String percent = "";
		if(guarantee.size() > i){
			percent = guarantee.get(i).getPercentFormat();
		}
		String icon = "";
		if(weather.size() > i){
			icon = weather.get(i).getIcon();
		}

		// Joins label and suffix with one space; for example, "12" and "kWh" give "12 kWh".
		String labelWithSuffix = String.format("%s %s", label, suffix);
		XModel xModel = new XModel();
		if(x.size() > i){
			xModel = x.get(i);
		}

		return new GraphEntry(graphType, labelWithSuffix, icon, temp, percent, xModel);
	}
}
