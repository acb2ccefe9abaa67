/*
 * Parcels the top-level DashboardModel by writing its identity key and then delegating generation
 * and daily to their own wrappers with one shared identity map. Those wrappers in turn delegate to
 * DashboardDataModel$$Parcelable and DataModel$$Parcelable. Because the map spans the whole tree,
 * an object reachable from several fields is written in full once and restored as a single shared
 * instance. The Creator rebuilds the whole tree from a parcel and wraps it.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardModel$$Parcelable implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.DashboardModel> {

    public static final Creator$$9 CREATOR = new Creator$$9();
    private com.landalio.solar.d.models.DashboardModel dashboardModel$$0;

    public DashboardModel$$Parcelable(com.landalio.solar.d.models.DashboardModel dashboardModel$$2) {
        dashboardModel$$0 = dashboardModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dashboardModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DashboardModel dashboardModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(dashboardModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(dashboardModel$$1));
            // generation is written before daily, and read follows the same order. The two blocks
            // have different layouts, so swapping either side would corrupt the read.
            DashboardGenerationModel$$Parcelable.write(dashboardModel$$1.generation, parcel$$1, flags, identityMap$$1);
            DashboardDailyModel$$Parcelable.write(dashboardModel$$1.daily, parcel$$1, flags, identityMap$$1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.landalio.solar.d.models.DashboardModel getParcel() {
        return dashboardModel$$0;
    }

    public static com.landalio.solar.d.models.DashboardModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        DashboardModel dashboardModel$$4;
        // A key seen earlier in this read returns the object already built. A key that is only
        // reserved throws rather than handing back an object that is not ready.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dashboardModel$$4 = (DashboardModel) identityMap$$2.get(identity$$2);
        } else {
            int reservation$$0 = identityMap$$2.reserve();
            // The object is registered before its children are read, so the nested keys line up
            // with the numbering write used.
            dashboardModel$$4 = new DashboardModel();
            identityMap$$2.put(reservation$$0, dashboardModel$$4);
            DashboardGenerationModel dashboardGenerationModel$$0 = DashboardGenerationModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardModel$$4.generation = dashboardGenerationModel$$0;
            DashboardDailyModel dashboardDailyModel$$0 = DashboardDailyModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardModel$$4.daily = dashboardDailyModel$$0;
        }
        return dashboardModel$$4;
    }

    public static final class Creator$$9 implements Parcelable.Creator<DashboardModel$$Parcelable> {
        public DashboardModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own identity map, so keys from one parcel never resolve
            // against another.
            return new DashboardModel$$Parcelable(DashboardModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DashboardModel$$Parcelable[] newArray(int size) {
            return new DashboardModel$$Parcelable[size];
        }
    }

}
