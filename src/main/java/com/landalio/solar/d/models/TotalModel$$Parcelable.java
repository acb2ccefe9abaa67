/*
 * Flattens a TotalModel's two strings into an Android Parcel and rebuilds it, using the
 * identity-numbered scheme the other model wrappers use. writeToParcel and the Creator each start
 * a fresh IdentityCollection, which the static write and read share with any enclosing model that
 * passes its own collection in. An instance met again within one parcel is stored only as its
 * number and read back as the same object. write stores suffix before value, and read must take
 * them in that order.
 */
package com.landalio.solar.d.models;

public class TotalModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.landalio.solar.d.models.TotalModel>
{

    private com.landalio.solar.d.models.TotalModel totalModel$$1;
    /**
     * Android locates this static field by the name CREATOR when rebuilding the wrapper.
     */
    public static final Creator$$21 CREATOR = new Creator$$21();

    public TotalModel$$Parcelable(com.landalio.solar.d.models.TotalModel totalModel)
    {
        this.totalModel$$1 = totalModel;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.landalio.solar.d.models.TotalModel getParcel()
    {
        return this.totalModel$$1;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        com.landalio.solar.d.models.TotalModel$$Parcelable.write(this.totalModel$$1, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.landalio.solar.d.models.TotalModel totalModel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
    {
        // -1 means this instance has not yet been written into this parcel; otherwise only its
        // number goes out.
        int identity = identityMap.getKey(totalModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The number goes ahead of the strings because read takes the first int of each entry
            // as its identity; Parcel's string encoding keeps a null string null.
            parcel.writeInt(identityMap.put(totalModel));
            parcel.writeString(totalModel.suffix);
            parcel.writeString(totalModel.value);
        }
    }

    public static com.landalio.solar.d.models.TotalModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        com.landalio.solar.d.models.TotalModel totalModel;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // The new instance is put into its reserved slot before the strings are read, so a
            // later lookup of this number within the same parcel finds it.
            int reservation = identityMap.reserve();
            com.landalio.solar.d.models.TotalModel created = new com.landalio.solar.d.models.TotalModel();
            identityMap.put(reservation, created);
            created.suffix = parcel.readString();
            created.value = parcel.readString();
            totalModel = created;
        } else {
            // Rejects a number that was reserved but never given an instance, since no object
            // exists yet to return.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            totalModel = ((com.landalio.solar.d.models.TotalModel) identityMap.get(identity));
        }
        return totalModel;
    }

    public static final class Creator$$21
        implements android.os.Parcelable.Creator<com.landalio.solar.d.models.TotalModel$$Parcelable>
    {

        public com.landalio.solar.d.models.TotalModel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // A fresh collection for each top-level read matches the fresh one that writeToParcel
            // uses.
            return new com.landalio.solar.d.models.TotalModel$$Parcelable(com.landalio.solar.d.models.TotalModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public com.landalio.solar.d.models.TotalModel$$Parcelable[] newArray(int size)
        {
            return new com.landalio.solar.d.models.TotalModel$$Parcelable[size];
        }
    }
}
