/*
 * Moves a ChartDataModel through an Android Parcel as an identity id followed by label, suffix,
 * value and percent, then reads them back in the same order. The shared IdentityCollection lets a
 * data point referenced twice in one pass be written once and restored as a single instance.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChartDataModel$$Parcelable implements Parcelable, ParcelWrapper<ChartDataModel> {

    private ChartDataModel chartDataModel$$0;

    public ChartDataModel$$Parcelable(ChartDataModel chartDataModel$$2) {
        chartDataModel$$0 = chartDataModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(chartDataModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ChartDataModel chartDataModel$$1, Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an unseen object; any other key means only the id is written.
        int existingId$$0 = identityCollection$$0.getKey(chartDataModel$$1);
        if (existingId$$0 != -1) {
            parcel$$1.writeInt(existingId$$0);
        } else {
            int id$$0 = identityCollection$$0.put(chartDataModel$$1);
            parcel$$1.writeInt(id$$0);
            // The order label, suffix, value, percent must match read exactly, because strings and
            // floats carry no field names in the parcel.
            parcel$$1.writeString(chartDataModel$$1.label);
            parcel$$1.writeString(chartDataModel$$1.suffix);
            // Floats are stored as they are, so NaN and infinities survive the trip.
            parcel$$1.writeFloat(chartDataModel$$1.value);
            parcel$$1.writeFloat(chartDataModel$$1.percent);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ChartDataModel getParcel() {
        return chartDataModel$$0;
    }

    public static final Creator$$3 CREATOR = new Creator$$3();

    public static ChartDataModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        ChartDataModel chartDataModel$$2;
        int id$$1 = parcel$$3.readInt();
        // A known id reuses the instance restored earlier in this pass; a reserved one means it is
        // still under construction, and reading aborts.
        if (identityCollection$$1.containsKey(id$$1)) {
            if (identityCollection$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            chartDataModel$$2 = (ChartDataModel)identityCollection$$1.get(id$$1);
        } else {
            int reservedId$$0 = identityCollection$$1.reserve();
            chartDataModel$$2 = new ChartDataModel();
            // Registration happens before the field reads, so the id maps to this instance for any
            // later reference.
            identityCollection$$1.put(reservedId$$0, chartDataModel$$2);
            chartDataModel$$2.label = parcel$$3.readString();
            chartDataModel$$2.suffix = parcel$$3.readString();
            chartDataModel$$2.value = parcel$$3.readFloat();
            chartDataModel$$2.percent = parcel$$3.readFloat();
        }
        return chartDataModel$$2;
    }

    public static final class Creator$$3 implements Parcelable.Creator<ChartDataModel$$Parcelable> {

        @Override
        public ChartDataModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read uses a fresh collection, matching the fresh one in
            // writeToParcel.
            return new ChartDataModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ChartDataModel$$Parcelable[] newArray(int size) {
            return new ChartDataModel$$Parcelable[size];
        }
    }
}
