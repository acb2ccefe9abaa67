/*
 * Writes a NotificationItemModel into an Android Parcel and reads it back, using the same identity
 * scheme as the other model wrappers. The static write and read take the caller's
 * IdentityCollection, so NotificationModel's wrapper can pass its own collection for each list
 * item. writeToParcel and createFromParcel start a new collection instead. Fields go out as date,
 * systemId, read, errorMessage, errorCode, plantName and must be read back in that order, since a
 * Parcel holds no field names.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.NotificationItemModel>
{

    public static final Creator$$17 CREATOR = new NotificationItemModel$$Parcelable.Creator$$17();
    private com.landalio.solar.d.models.NotificationItemModel notificationItemModel$$0;

    public NotificationItemModel$$Parcelable(com.landalio.solar.d.models.NotificationItemModel notificationItemModel$$0) {
        this.notificationItemModel$$0 = notificationItemModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means back-references only span this one parcel write.
        write(notificationItemModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.landalio.solar.d.models.NotificationItemModel notificationItemModel$$1, Parcel parcel$$1, int parcelableFlags$$1, IdentityCollection identitys$$1) {
        // When the item was already written in this collection, as when the same item appears
        // twice in one list, only its key is stored.
        int identity$$0 = identitys$$1 .getKey(notificationItemModel$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identitys$$1 .put(notificationItemModel$$1));
            parcel$$1 .writeString(notificationItemModel$$1.date);
            parcel$$1 .writeString(notificationItemModel$$1.systemId);
            // The boolean is written as the int 1 for true and 0 for false.
            parcel$$1 .writeInt(notificationItemModel$$1.read?1:0);
            parcel$$1 .writeString(notificationItemModel$$1.errorMessage);
            parcel$$1 .writeString(notificationItemModel$$1.errorCode);
            parcel$$1 .writeString(notificationItemModel$$1.plantName);
        }
    }

    public com.landalio.solar.d.models.NotificationItemModel getParcel() {
        return notificationItemModel$$0;
    }

    public static com.landalio.solar.d.models.NotificationItemModel read(Parcel parcel$$2, IdentityCollection identitys$$2) {
        int identity$$2 = parcel$$2 .readInt();
        com.landalio.solar.d.models.NotificationItemModel notificationItemModel;
        if (identitys$$2 .containsKey(identity$$2)) {
            // A reserved key belongs to an object whose fields are still being read, so reaching
            // it again would mean a reference loop.
            if (identitys$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            notificationItemModel = ((com.landalio.solar.d.models.NotificationItemModel) identitys$$2 .get(identity$$2));
        } else {
            int key$$3 = identitys$$2 .reserve();
            com.landalio.solar.d.models.NotificationItemModel notificationItemModel$$0 = new com.landalio.solar.d.models.NotificationItemModel();
            identitys$$2 .put(key$$3, notificationItemModel$$0);
            notificationItemModel$$0.date = parcel$$2 .readString();
            notificationItemModel$$0.systemId = parcel$$2 .readString();
            // Any stored value other than 1 reads back as false.
            notificationItemModel$$0.read = (parcel$$2 .readInt()==1);
            notificationItemModel$$0.errorMessage = parcel$$2 .readString();
            notificationItemModel$$0.errorCode = parcel$$2 .readString();
            notificationItemModel$$0.plantName = parcel$$2 .readString();
            notificationItemModel = notificationItemModel$$0;
        }
        return notificationItemModel;
    }

    public static final class Creator$$17
        implements Parcelable.Creator<NotificationItemModel$$Parcelable>
    {


        public NotificationItemModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            // The new IdentityCollection mirrors writeToParcel, so keys start over for each
            // parcel.
            return new NotificationItemModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public NotificationItemModel$$Parcelable[] newArray(int size) {
            return new NotificationItemModel$$Parcelable[size];
        }

    }

}
