/*
 * Serializes a DashboardDailyModel into an Android Parcel and rebuilds it with Parceler's identity
 * map, so each object is written in full once and any later reference to it is written as its
 * integer key. writeToParcel and the Creator each start a new IdentityCollection and pass it to
 * the static write or read. Those methods hand the same map to DataModel$$Parcelable for the eight
 * nested DataModel fields. Read must consume values in exactly the order write emits them, because
 * the parcel carries no field names.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardDailyModel$$Parcelable implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.DashboardDailyModel> {

    /**
     * Android finds this static field by the name CREATOR to rebuild the wrapper on the receiving
     * side, so it must stay public, static and named this way.
     */
    public static final Creator$$6 CREATOR = new Creator$$6();
    private com.landalio.solar.d.models.DashboardDailyModel dashboardDailyModel$$0;

    public DashboardDailyModel$$Parcelable(com.landalio.solar.d.models.DashboardDailyModel dashboardDailyModel$$2) {
        dashboardDailyModel$$0 = dashboardDailyModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh identity map for each top-level write means keys are numbered only within this
        // one parcel operation.
        write(dashboardDailyModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DashboardDailyModel dashboardDailyModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // A key other than -1 means this exact instance was already written earlier in the same
        // parcel. Only its key is emitted and its fields are not repeated. For example, if two
        // fields pointed at one DataModel, the second write would emit just that key.
        int identity$$1 = identityMap$$1.getKey(dashboardDailyModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new key. The key must come before the
            // fields so that read can register the object before reading its children.
            parcel$$1.writeInt(identityMap$$1.put(dashboardDailyModel$$1));
            // The eight nested writes run in the same fixed order that read consumes them, and
            // reordering either side would put values into the wrong fields.
            DataModel$$Parcelable.write(dashboardDailyModel$$1.energyConsumed, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.totalGenerated, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.energyGenerated, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.plantSize, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.dailyEnergy, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.co2Reduction, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.powerGenerated, parcel$$1, flags, identityMap$$1);
            DataModel$$Parcelable.write(dashboardDailyModel$$1.solarPower, parcel$$1, flags, identityMap$$1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.landalio.solar.d.models.DashboardDailyModel getParcel() {
        return dashboardDailyModel$$0;
    }

    public static com.landalio.solar.d.models.DashboardDailyModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        DashboardDailyModel dashboardDailyModel$$4;
        // A known key resolves to the instance already built in this read. A key that is only
        // reserved has no finished object behind it, so the read stops with an exception instead
        // of returning an incomplete object.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dashboardDailyModel$$4 = (DashboardDailyModel) identityMap$$2.get(identity$$2);
        } else {
            // The new object is registered under its reserved key before any nested read, so a
            // nested record that refers back to it by key receives this same instance.
            int reservation$$0 = identityMap$$2.reserve();
            dashboardDailyModel$$4 = new DashboardDailyModel();
            identityMap$$2.put(reservation$$0, dashboardDailyModel$$4);
            DataModel dataModel$$0 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.energyConsumed = dataModel$$0;
            DataModel dataModel$$1 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.totalGenerated = dataModel$$1;
            DataModel dataModel$$2 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.energyGenerated = dataModel$$2;
            DataModel dataModel$$3 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.plantSize = dataModel$$3;
            DataModel dataModel$$4 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.dailyEnergy = dataModel$$4;
            DataModel dataModel$$5 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.co2Reduction = dataModel$$5;
            DataModel dataModel$$6 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.powerGenerated = dataModel$$6;
            DataModel dataModel$$7 = DataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardDailyModel$$4.solarPower = dataModel$$7;
        }
        return dashboardDailyModel$$4;
    }

    public static final class Creator$$6 implements Parcelable.Creator<DashboardDailyModel$$Parcelable> {
        public DashboardDailyModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, matching the fresh map that
            // writeToParcel uses.
            return new DashboardDailyModel$$Parcelable(DashboardDailyModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DashboardDailyModel$$Parcelable[] newArray(int size) {
            return new DashboardDailyModel$$Parcelable[size];
        }
    }

}
