/*
 * Flattens a UserModel into an Android Parcel and rebuilds it. writeToParcel and the Creator each
 * create an IdentityCollection, which write and read pass on to DataModel$$Parcelable and
 * EmailReport$$Parcelable for the nested co2Reduction and emailReport objects. An object reached
 * twice within one parcel is therefore written once and read back as one shared instance. The
 * field sequence in write differs from the declaration order, and read must follow it exactly.
 */
package com.landalio.solar.d.models;

public class UserModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.landalio.solar.d.models.UserModel>
{

    private com.landalio.solar.d.models.UserModel userModel$$1;
    /**
     * Found by the name CREATOR as a static field when Android unparcels this wrapper.
     */
    public static final Creator$$22 CREATOR = new Creator$$22();

    public UserModel$$Parcelable(com.landalio.solar.d.models.UserModel userModel)
    {
        this.userModel$$1 = userModel;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.landalio.solar.d.models.UserModel getParcel()
    {
        return this.userModel$$1;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // Numbering restarts for every top-level write, so the same user written inside two
        // separate wrappers is stored in full twice.
        com.landalio.solar.d.models.UserModel$$Parcelable.write(this.userModel$$1, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.landalio.solar.d.models.UserModel userModel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
    {
        // -1 means this user has not yet been written into this parcel.
        int identity = identityMap.getKey(userModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The assigned number goes first, since read takes the first int of each entry as its
            // identity.
            parcel.writeInt(identityMap.put(userModel));
            parcel.writeString(userModel.uid);
            parcel.writeString(userModel.firstName);
            parcel.writeString(userModel.lastName);
            parcel.writeString(userModel.organization);
            parcel.writeString(userModel.fullName);
            parcel.writeString(userModel.userType);
            // Nested objects share identityMap, so their numbers come from the same sequence as
            // the user's.
            com.landalio.solar.d.models.DataModel$$Parcelable.write(userModel.co2Reduction, parcel, flags, identityMap);
            com.landalio.solar.d.models.EmailReport$$Parcelable.write(userModel.emailReport, parcel, flags, identityMap);
            // isActive is stored as 1 or 0, and read maps only 1 back to true.
            parcel.writeInt(userModel.isActive ? 1 : 0);
            parcel.writeString(userModel.username);
        }
    }

    public static com.landalio.solar.d.models.UserModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        com.landalio.solar.d.models.UserModel userModel;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // Putting the empty user into its reserved slot before the nested objects are read
            // lets a nested reference back to this user resolve to it.
            int reservation = identityMap.reserve();
            userModel = new com.landalio.solar.d.models.UserModel();
            identityMap.put(reservation, userModel);
            userModel.uid = parcel.readString();
            userModel.firstName = parcel.readString();
            userModel.lastName = parcel.readString();
            userModel.organization = parcel.readString();
            userModel.fullName = parcel.readString();
            userModel.userType = parcel.readString();
            userModel.co2Reduction = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            userModel.emailReport = com.landalio.solar.d.models.EmailReport$$Parcelable.read(parcel, identityMap);
            userModel.isActive = parcel.readInt() == 1;
            userModel.username = parcel.readString();
        } else {
            // Throws when the number is reserved but holds no instance yet, because no object
            // exists to return and reading cannot continue.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userModel = ((com.landalio.solar.d.models.UserModel) identityMap.get(identity));
        }
        return userModel;
    }

    public static final class Creator$$22
        implements android.os.Parcelable.Creator<com.landalio.solar.d.models.UserModel$$Parcelable>
    {

        public com.landalio.solar.d.models.UserModel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // A fresh collection here matches the fresh one that writeToParcel creates, so the
            // identity numbers line up.
            return new com.landalio.solar.d.models.UserModel$$Parcelable(com.landalio.solar.d.models.UserModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public com.landalio.solar.d.models.UserModel$$Parcelable[] newArray(int size)
        {
            return new com.landalio.solar.d.models.UserModel$$Parcelable[size];
        }
    }
}
