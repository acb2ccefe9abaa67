/*
 * Groups eight DataModel entries parsed by Gson from snake_case JSON keys, exposed through getters
 * only.
 */
package com.landalio.solar.d.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DashboardDailyModel {

    /**
     * Each field starts as a new DataModel whose texts are all "-". When the object is built
     * through its no-argument constructor, a JSON key that is absent leaves that placeholder in
     * place.
     */
    @SerializedName("co2_reduction") DataModel co2Reduction = new DataModel();
    @SerializedName("daily_energy") DataModel dailyEnergy = new DataModel();
    @SerializedName("energy_consumed") DataModel energyConsumed = new DataModel();
    @SerializedName("energy_generated") DataModel energyGenerated = new DataModel();
    @SerializedName("power_generated") DataModel powerGenerated = new DataModel();
    @SerializedName("solar_power") DataModel solarPower = new DataModel();
    @SerializedName("total_generated") DataModel totalGenerated = new DataModel();
    @SerializedName("plant_size") DataModel plantSize = new DataModel();

    public DataModel getCo2Reduction() {
        return co2Reduction;
    }

    public DataModel getDailyEnergy() {
        return dailyEnergy;
    }

    public DataModel getEnergyConsumed() {
        return energyConsumed;
    }

    public DataModel getEnergyGenerated() {
        return energyGenerated;
    }

    public DataModel getPowerGenerated() {
        return powerGenerated;
    }

    public DataModel getSolarPower() {
        return solarPower;
    }

    public DataModel getTotalGenerated() {
        return totalGenerated;
    }

    public DataModel getPlantSize() {
        return plantSize;
    }

}
