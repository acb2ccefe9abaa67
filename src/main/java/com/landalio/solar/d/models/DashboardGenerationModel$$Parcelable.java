/*
 * Converts a DashboardGenerationModel to and from a Parcel. The identity key comes first, then the
 * min and max DashboardDataModel records, then icon, index, time, title and the inherited label,
 * suffix and value. DashboardDataModel$$Parcelable handles min and max with the same identity map.
 * If min and max are the same instance, the second is written as only a key and read back as that
 * same object. DashboardModel$$Parcelable calls the static methods for its generation field.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardGenerationModel$$Parcelable implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.DashboardGenerationModel> {

    public static final Creator$$8 CREATOR = new Creator$$8();
    private com.landalio.solar.d.models.DashboardGenerationModel dashboardGenerationModel$$0;

    public DashboardGenerationModel$$Parcelable(com.landalio.solar.d.models.DashboardGenerationModel dashboardGenerationModel$$2) {
        dashboardGenerationModel$$0 = dashboardGenerationModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dashboardGenerationModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DashboardGenerationModel dashboardGenerationModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(dashboardGenerationModel$$1);
        // -1 marks an instance not yet in the map. Any other key was already emitted in this
        // parcel, so only the key is written.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(dashboardGenerationModel$$1));
            // min is written before max and read in the same order, so swapping one side would
            // exchange the two values.
            DashboardDataModel$$Parcelable.write(dashboardGenerationModel$$1.min, parcel$$1, flags, identityMap$$1);
            DashboardDataModel$$Parcelable.write(dashboardGenerationModel$$1.max, parcel$$1, flags, identityMap$$1);
            // The scalar fields follow the nested records in the exact order read expects: icon,
            // index, time, title, then label, suffix and value.
            parcel$$1.writeString(dashboardGenerationModel$$1.icon);
            parcel$$1.writeInt(dashboardGenerationModel$$1.index);
            parcel$$1.writeString(dashboardGenerationModel$$1.time);
            parcel$$1.writeString(dashboardGenerationModel$$1.title);
            parcel$$1.writeString(dashboardGenerationModel$$1.label);
            parcel$$1.writeString(dashboardGenerationModel$$1.suffix);
            parcel$$1.writeString(dashboardGenerationModel$$1.value);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.landalio.solar.d.models.DashboardGenerationModel getParcel() {
        return dashboardGenerationModel$$0;
    }

    public static com.landalio.solar.d.models.DashboardGenerationModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        DashboardGenerationModel dashboardGenerationModel$$4;
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dashboardGenerationModel$$4 = (DashboardGenerationModel) identityMap$$2.get(identity$$2);
        } else {
            // Reserving a key and then putting the object registers it under the next key before
            // min and max are read, which matches the key order write produced.
            int reservation$$0 = identityMap$$2.reserve();
            dashboardGenerationModel$$4 = new DashboardGenerationModel();
            identityMap$$2.put(reservation$$0, dashboardGenerationModel$$4);
            DashboardDataModel dashboardDataModel$$0 = DashboardDataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardGenerationModel$$4.min = dashboardDataModel$$0;
            DashboardDataModel dashboardDataModel$$1 = DashboardDataModel$$Parcelable.read(parcel$$2, identityMap$$2);
            dashboardGenerationModel$$4.max = dashboardDataModel$$1;
            dashboardGenerationModel$$4.icon = parcel$$2.readString();
            // index is read as an int between two strings, mirroring the write. A mismatch here
            // would misread every later field.
            dashboardGenerationModel$$4.index = parcel$$2.readInt();
            dashboardGenerationModel$$4.time = parcel$$2.readString();
            dashboardGenerationModel$$4.title = parcel$$2.readString();
            dashboardGenerationModel$$4.label = parcel$$2.readString();
            dashboardGenerationModel$$4.suffix = parcel$$2.readString();
            dashboardGenerationModel$$4.value = parcel$$2.readString();
        }
        return dashboardGenerationModel$$4;
    }

    public static final class Creator$$8 implements Parcelable.Creator<DashboardGenerationModel$$Parcelable> {
        public DashboardGenerationModel$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map for each top-level read, as in writeToParcel.
            return new DashboardGenerationModel$$Parcelable(DashboardGenerationModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DashboardGenerationModel$$Parcelable[] newArray(int size) {
            return new DashboardGenerationModel$$Parcelable[size];
        }
    }

}
