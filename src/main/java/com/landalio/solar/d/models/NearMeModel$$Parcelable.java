/*
 * Flattens a NearMeModel into an Android Parcel and rebuilds it, following the Parceler library's
 * wrapper contract. write and read are static, so other wrappers can embed this model in their own
 * parcels and share one IdentityCollection. writeToParcel and the Creator each start a fresh
 * collection for a top-level transfer. Both methods must keep the same field order: latitude,
 * plantSize, plantId, label, longitude.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NearMeModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.NearMeModel>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator$$16 CREATOR = new NearMeModel$$Parcelable.Creator$$16();
    private com.landalio.solar.d.models.NearMeModel nearMeModel$$0;

    public NearMeModel$$Parcelable(com.landalio.solar.d.models.NearMeModel nearMeModel$$0) {
        this.nearMeModel$$0 = nearMeModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(nearMeModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.landalio.solar.d.models.NearMeModel nearMeSwipe$$1, Parcel parcel$$1, int parcelableFlags$$1, IdentityCollection identitys$$1) {
        // A key other than -1 means this exact instance was already written into this parcel, so
        // only its key is written as a back-reference.
        int identity$$0 = identitys$$1 .getKey(nearMeSwipe$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key. That key goes ahead of the field
            // values so read can tell a fresh object from a repeat.
            parcel$$1 .writeInt(identitys$$1 .put(nearMeSwipe$$1));
            parcel$$1 .writeDouble(nearMeSwipe$$1.latitude);
            parcel$$1 .writeDouble(nearMeSwipe$$1.plantSize);
            parcel$$1 .writeString(nearMeSwipe$$1.plantId);
            parcel$$1 .writeString(nearMeSwipe$$1.label);
            parcel$$1 .writeDouble(nearMeSwipe$$1.longitude);
        }
    }

    public com.landalio.solar.d.models.NearMeModel getParcel() {
        return nearMeModel$$0;
    }

    public static com.landalio.solar.d.models.NearMeModel read(Parcel parcel$$2, IdentityCollection identitys$$2) {
        int identity$$2 = parcel$$2 .readInt();
        com.landalio.solar.d.models.NearMeModel nearMeSwipe;
        // A key already in the collection names either a finished object, which is returned as is,
        // or one still being built, which means a reference loop.
        if (identitys$$2 .containsKey(identity$$2)) {
            if (identitys$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            nearMeSwipe = ((com.landalio.solar.d.models.NearMeModel) identitys$$2 .get(identity$$2));
        } else {
            // The new object gets a key and is stored before its fields are read, so later
            // back-references to that key in this parcel resolve to it.
            int key$$3 = identitys$$2 .reserve();
            com.landalio.solar.d.models.NearMeModel nearMeSwipe$$0 = new com.landalio.solar.d.models.NearMeModel();
            identitys$$2 .put(key$$3, nearMeSwipe$$0);
            nearMeSwipe$$0.latitude = parcel$$2 .readDouble();
            nearMeSwipe$$0.plantSize = parcel$$2 .readDouble();
            nearMeSwipe$$0.plantId = parcel$$2 .readString();
            nearMeSwipe$$0.label = parcel$$2 .readString();
            nearMeSwipe$$0.longitude = parcel$$2 .readDouble();
            nearMeSwipe = nearMeSwipe$$0;
        }
        return nearMeSwipe;
    }

    public static final class Creator$$16
        implements Parcelable.Creator<NearMeModel$$Parcelable>
    {


        public NearMeModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new NearMeModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public NearMeModel$$Parcelable[] newArray(int size) {
            return new NearMeModel$$Parcelable[size];
        }

    }

}
