/*
 * Writes a DashboardDataModel into a Parcel as its identity key followed by index, label, suffix
 * and value, and reads those values back in the same order into a new instance. Within a single
 * write, repeated references to one instance are emitted as just the key, and read returns the
 * already-built object for such a key. DashboardGenerationModel$$Parcelable calls the static write
 * and read for its min and max fields and passes its own identity map.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardDataModel$$Parcelable implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.DashboardDataModel> {

    public static final Creator$$7 CREATOR = new Creator$$7();
    private com.landalio.solar.d.models.DashboardDataModel dashboardDataModel$$0;

    public DashboardDataModel$$Parcelable(com.landalio.solar.d.models.DashboardDataModel dashboardDataModel$$2) {
        dashboardDataModel$$0 = dashboardDataModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dashboardDataModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DashboardDataModel dashboardDataModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(dashboardDataModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(dashboardDataModel$$1));
            // index goes first as an int, so read must take an int before the three strings or
            // every following value would shift.
            parcel$$1.writeInt(dashboardDataModel$$1.index);
            // The three texts come from the DataModel superclass. writeString accepts null, so a
            // null label, suffix or value comes back as null.
            parcel$$1.writeString(dashboardDataModel$$1.label);
            parcel$$1.writeString(dashboardDataModel$$1.suffix);
            parcel$$1.writeString(dashboardDataModel$$1.value);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.landalio.solar.d.models.DashboardDataModel getParcel() {
        return dashboardDataModel$$0;
    }

    public static com.landalio.solar.d.models.DashboardDataModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        DashboardDataModel dashboardDataModel$$4;
        // A known key returns the earlier instance. A key that is still reserved has no object yet
        // and ends the read with a ParcelerRuntimeException.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dashboardDataModel$$4 = (DashboardDataModel) identityMap$$2.get(identity$$2);
        } else {
            int reservation$$0 = identityMap$$2.reserve();
            dashboardDataModel$$4 = new DashboardDataModel();
            // Registering the instance before reading its fields keeps the key-to-object mapping
            // in step with the order in which write assigned keys.
            identityMap$$2.put(reservation$$0, dashboardDataModel$$4);
            dashboardDataModel$$4.index = parcel$$2.readInt();
            dashboardDataModel$$4.label = parcel$$2.readString();
            dashboardDataModel$$4.suffix = parcel$$2.readString();
            dashboardDataModel$$4.value = parcel$$2.readString();
        }
        return dashboardDataModel$$4;
    }

    public static final class Creator$$7 implements Parcelable.Creator<DashboardDataModel$$Parcelable> {
        public DashboardDataModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a new identity map.
            return new DashboardDataModel$$Parcelable(DashboardDataModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DashboardDataModel$$Parcelable[] newArray(int size) {
            return new DashboardDataModel$$Parcelable[size];
        }
    }

}
