/*
 * Holds one solar plant's details as DataModel entries plus plain generation totals, and formats
 * them for display, search and map use. The fields are package-private, so PlantModel$$Parcelable
 * can read and set them directly. Most helpers call getValue, getLabel or getSuffix on a DataModel
 * field, so the fields a helper touches must be set before it is called.
 */
package com.landalio.solar.d.models;

import android.text.TextUtils;

import com.landalio.solar.d.apps.SolarDUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class PlantModel {

    /**
     * Each DataModel entry supplies a value, a label and a suffix, which the format helpers below
     * combine.
     */
    DataModel totalGeneration;
    DataModel name;
    DataModel plantSize;
    DataModel panelNumber;
    DataModel panelPower;
    DataModel inverterNumber;
    DataModel inverterSize;
    DataModel orientation;
    DataModel azimuth;
    DataModel arrayTilt;
    DataModel latitude;
    DataModel longitude;
    DataModel price;
    DataModel dateInstalled;
    DataModel warrantyExpireDate;

    String imageUrl;
    int index;

    /**
     * Plain numeric totals that are kept outside DataModel; toList leaves them out.
     */
    long yesterdayGeneration;
    long monthlyGeneration;
    long yearlyGeneration;
    long lifetimeGeneration;

    /**
     * Starts true for a plant made with new; unparcelling overwrites it with the stored flag.
     */
    boolean checked = true;

    @Override
    public String toString() {
        // Goes through the getters, so each DataModel field prints via its own toString and an
        // unset field prints as null.
        return "PlantModel(" +
                "totalGeneration=" + getTotalGeneration() +
                ", name=" + getName() +
                ", plantSize=" + getPlantSize() +
                ", panelNumber=" + getPanelNumber() +
                ", panelPower=" + getPanelPower() +
                ", inverterNumber=" + getInverterNumber() +
                ", inverterSize=" + getInverterSize() +
                ", orientation=" + getOrientation() +
                ", azimuth=" + getAzimuth() +
                ", arrayTilt=" + getArrayTilt() +
                ", latitude=" + getLatitude() +
                ", longitude=" + getLongitude() +
                ", price=" + getPrice() +
                ", dateInstalled=" + getDateInstalled() +
                ", warrantyExpireDate=" + getWarrantyExpireDate() +
                ", imageUrl=" + getImageUrl() +
                ", index=" + getIndex() +
                ", yesterdayGeneration=" + getYesterdayGeneration() +
                ", monthlyGeneration=" + getMonthlyGeneration() +
                ", yearlyGeneration=" + getYearlyGeneration() +
                ", lifetimeGeneration=" + getLifetimeGeneration() +
                ", checked=" + isChecked() +
                ")";
    }

    public DataModel getTotalGeneration() {
        return totalGeneration;
    }

    public DataModel getName() {
        return name;
    }

    public DataModel getPlantSize() {
        return plantSize;
    }

    public DataModel getPanelNumber() {
        return panelNumber;
    }

    public DataModel getPanelPower() {
        return panelPower;
    }

    public DataModel getInverterNumber() {
        return inverterNumber;
    }

    public DataModel getInverterSize() {
        return inverterSize;
    }

    public DataModel getOrientation() {
        return orientation;
    }

    public DataModel getAzimuth() {
        return azimuth;
    }

    public DataModel getArrayTilt() {
        return arrayTilt;
    }

    public DataModel getLatitude() {
        return latitude;
    }

    public DataModel getLongitude() {
        return longitude;
    }

    public DataModel getPrice() {
        return price;
    }

    public DataModel getDateInstalled() {
        return dateInstalled;
    }

    public DataModel getWarrantyExpireDate() {
        return warrantyExpireDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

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

    public boolean isChecked() {
        return checked;
    }

    /**
     * Falls back to "0" when the value is null or empty: "24" gives "24 panels" and "" gives "0
     * panels". panelNumber itself must be set.
     */
    public String getPanelNumberString() {
        String panelNum = panelNumber.getValue();
        return String.format("%s panels", TextUtils.isEmpty(panelNum) ? "0" : panelNum);
    }

    /**
     * Joins the lower-cased label, the value and the suffix with single spaces. For example, label
     * "Panel Power", value "300" and suffix "W" give "panel power 300 W". An empty value prints as
     * "0", and a null suffix prints as the text null.
     */
    public String getPanelPowerString() {
        String panelPowerValue = panelPower.getValue();
        return String.format("%s %s %s",
                panelPower.getLabel().toLowerCase(),
                TextUtils.isEmpty(panelPowerValue) ? "0" : panelPowerValue,
                panelPower.getSuffix()
        );
    }

    /**
     * Lists the fifteen DataModel fields in the same order toString uses, with unset fields as
     * null entries. Wrapping Arrays.asList in an ArrayList makes the list resizable, so callers
     * can add or remove entries without touching the plant.
     */
    public List<DataModel> toList() {
        return new ArrayList<>(Arrays.asList(
                totalGeneration,
                name,
                plantSize,
                panelNumber,
                panelPower,
                inverterNumber,
                inverterSize,
                orientation,
                azimuth,
                arrayTilt,
                latitude,
                longitude,
                price,
                dateInstalled,
                warrantyExpireDate
        ));
    }

    /**
     * Only the name value takes part in filtering; lower-cased, as the list adapter lower-cases
     * the search text.
     */
    public String toFilterString() {
        // Joining a one-element array yields just that value; any values added to the array would
        // run together with no separator.
        return TextUtils.join("", new String[]{
                name.getValue()
        }).toLowerCase();
    }

    /**
     * True only when both coordinate values are non-null and non-empty; one coordinate alone gives
     * false.
     */
    public boolean haveLocation() {
        return !TextUtils.isEmpty(latitude.getValue())
                && !TextUtils.isEmpty(longitude.getValue());
    }

    /**
     * Does not call haveLocation itself; each coordinate string goes through
     * SolarDUtils.parseDouble before the pair becomes a Maps LatLng.
     */
    public LatLng getLocation() {
        double la = SolarDUtils.parseDouble(latitude.getValue());
        double lo = SolarDUtils.parseDouble(longitude.getValue());
        return new LatLng(la, lo);
    }

    /**
     * %f prints six decimals, so latitude 13.75 and longitude 100.5 give "13.750000,100.500000".
     */
    public String getLocationString() {
        double la = SolarDUtils.parseDouble(latitude.getValue());
        double lo = SolarDUtils.parseDouble(longitude.getValue());
        // A fixed locale keeps the decimal point: a decimal comma, e.g. "13,750000,100,500000",
        // could not be split on the comma between the coordinates.
        return String.format(Locale.US, "%f,%f", la, lo);
    }
}
