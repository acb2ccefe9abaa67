/*
 * Flattens a PlantModel into an Android Parcel and rebuilds it, so the plant can travel through
 * Intents and Bundles via Parceler's wrapper interface. writeToParcel and the Creator each start a
 * fresh IdentityCollection. The static write and read then walk the plant's fields in one fixed
 * sequence and pass each DataModel field to DataModel$$Parcelable with that same collection. The
 * collection numbers every object the first time it is seen, so an object reached twice within one
 * parcel is stored once and comes back as one shared instance.
 */
package com.landalio.solar.d.models;

public class PlantModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.landalio.solar.d.models.PlantModel>
{

    /**
     * The wrapped plant, set once by the constructor and handed back unchanged by getParcel.
     */
    private com.landalio.solar.d.models.PlantModel plantModel$$1;
    /**
     * Android looks up this static field by the name CREATOR when unparcelling the wrapper, so its
     * name and static final modifiers must stay.
     */
    public static final Creator$$19 CREATOR = new Creator$$19();

    public PlantModel$$Parcelable(com.landalio.solar.d.models.PlantModel plantModel)
    {
        this.plantModel$$1 = plantModel;
    }

    /**
     * 0 tells Android the flattened data holds no file descriptors or other special objects.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.landalio.solar.d.models.PlantModel getParcel()
    {
        return this.plantModel$$1;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // A new IdentityCollection for each top-level write means numbering restarts in every
        // parcel, so a plant written inside two separate wrappers is stored in full twice.
        com.landalio.solar.d.models.PlantModel$$Parcelable.write(this.plantModel$$1, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The sequence below does not follow the field declaration order. A new field must go at the
     * matching position in both write and read, or every later value is read from the wrong place.
     */
    public static void write(com.landalio.solar.d.models.PlantModel plantModel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap)
    {
        // -1 means this plant has not yet been written into this parcel. Otherwise only its number
        // is stored, and read resolves that number to the instance it built earlier.
        int identity = identityMap.getKey(plantModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the number, which is written ahead of the fields because read takes the
            // first int of every entry as its identity.
            parcel.writeInt(identityMap.put(plantModel));
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.orientation, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.plantSize, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.arrayTilt, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.latitude, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.warrantyExpireDate, parcel, flags, identityMap);
            parcel.writeInt(plantModel.index);
            parcel.writeLong(plantModel.yesterdayGeneration);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.azimuth, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.dateInstalled, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.panelPower, parcel, flags, identityMap);
            parcel.writeLong(plantModel.monthlyGeneration);
            parcel.writeLong(plantModel.lifetimeGeneration);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.panelNumber, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.price, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.totalGeneration, parcel, flags, identityMap);
            parcel.writeString(plantModel.imageUrl);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.name, parcel, flags, identityMap);
            // checked is stored as an int, 1 for true and 0 for false; read turns only 1 back into
            // true.
            parcel.writeInt(plantModel.checked ? 1 : 0);
            parcel.writeLong(plantModel.yearlyGeneration);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.inverterNumber, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.inverterSize, parcel, flags, identityMap);
            com.landalio.solar.d.models.DataModel$$Parcelable.write(plantModel.longitude, parcel, flags, identityMap);
        }
    }

    /**
     * Returns either a new plant filled from the parcel or, when the leading number is already in
     * this collection, the instance built for it earlier.
     */
    public static com.landalio.solar.d.models.PlantModel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap)
    {
        com.landalio.solar.d.models.PlantModel plantModel;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // Reserving a slot and putting the still-empty plant into it before any field is read
            // lets a nested reference back to this plant resolve to it instead of recursing.
            int reservation = identityMap.reserve();
            // The no-argument constructor starts checked at true, but the stored flag read below
            // always replaces it.
            plantModel = new com.landalio.solar.d.models.PlantModel();
            identityMap.put(reservation, plantModel);
            // Fields are read back in the order write() stored them
            plantModel.orientation = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.plantSize = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.arrayTilt = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.latitude = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.warrantyExpireDate = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.index = parcel.readInt();
            plantModel.yesterdayGeneration = parcel.readLong();
            plantModel.azimuth = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.dateInstalled = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.panelPower = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.monthlyGeneration = parcel.readLong();
            plantModel.lifetimeGeneration = parcel.readLong();
            plantModel.panelNumber = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.price = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.totalGeneration = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.imageUrl = parcel.readString();
            plantModel.name = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.checked = parcel.readInt() == 1;
            plantModel.yearlyGeneration = parcel.readLong();
            plantModel.inverterNumber = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.inverterSize = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
            plantModel.longitude = com.landalio.solar.d.models.DataModel$$Parcelable.read(parcel, identityMap);
        } else {
            // Fires for a number that is reserved but has no instance yet. The put above fills
            // this plant's slot at once, so a reference back to it does not reach this check.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            plantModel = ((com.landalio.solar.d.models.PlantModel) identityMap.get(identity));
        }
        return plantModel;
    }

    public static final class Creator$$19
        implements android.os.Parcelable.Creator<com.landalio.solar.d.models.PlantModel$$Parcelable>
    {

        public com.landalio.solar.d.models.PlantModel$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            // Each top-level read uses its own fresh collection, matching writeToParcel, so the
            // identity numbers in the parcel line up from the start.
            return new com.landalio.solar.d.models.PlantModel$$Parcelable(com.landalio.solar.d.models.PlantModel$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        /**
         * Android calls this when unparcelling a typed array of wrappers; its entries start as
         * null.
         */
        public com.landalio.solar.d.models.PlantModel$$Parcelable[] newArray(int size)
        {
            return new com.landalio.solar.d.models.PlantModel$$Parcelable[size];
        }
    }
}
