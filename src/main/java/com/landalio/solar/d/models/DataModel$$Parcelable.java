/*
 * Writes a DataModel to a Parcel as an identity key followed by label, suffix and value strings,
 * and reads them back into a new DataModel in that order. DashboardDailyModel$$Parcelable calls
 * the static methods for each of its eight fields with its own identity map, so a DataModel
 * instance shared by several fields is stored once.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DataModel$$Parcelable implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.DataModel> {

    public static final Creator$$10 CREATOR = new Creator$$10();
    private com.landalio.solar.d.models.DataModel dataModel$$0;

    public DataModel$$Parcelable(com.landalio.solar.d.models.DataModel dataModel$$2) {
        dataModel$$0 = dataModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dataModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DataModel dataModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(dataModel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // The key comes before the strings so read can tell a first occurrence from a repeat.
            parcel$$1.writeInt(identityMap$$1.put(dataModel$$1));
            parcel$$1.writeString(dataModel$$1.label);
            parcel$$1.writeString(dataModel$$1.suffix);
            parcel$$1.writeString(dataModel$$1.value);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.landalio.solar.d.models.DataModel getParcel() {
        return dataModel$$0;
    }

    public static com.landalio.solar.d.models.DataModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        DataModel dataModel$$4;
        // A repeated key reuses the earlier instance. A reserved key has no finished object, so
        // deserialization stops.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            dataModel$$4 = (DataModel) identityMap$$2.get(identity$$2);
        } else {
            int reservation$$0 = identityMap$$2.reserve();
            // The constructor first sets all three texts to "-". The parcel values then overwrite
            // them, including with null if null was written.
            dataModel$$4 = new DataModel();
            identityMap$$2.put(reservation$$0, dataModel$$4);
            dataModel$$4.label = parcel$$2.readString();
            dataModel$$4.suffix = parcel$$2.readString();
            dataModel$$4.value = parcel$$2.readString();
        }
        return dataModel$$4;
    }

    public static final class Creator$$10 implements Parcelable.Creator<DataModel$$Parcelable> {
        public DataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new DataModel$$Parcelable(DataModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DataModel$$Parcelable[] newArray(int size) {
            return new DataModel$$Parcelable[size];
        }
    }

}
