/*
 * Parcels a NotificationModel with its paging numbers and its list of NotificationItemModel
 * objects, and rebuilds it from a Parcel. Each list item goes through
 * NotificationItemModel$$Parcelable's static write and read with the same IdentityCollection, so
 * identities are tracked across the whole model. The write order is startIndex, stop, pageIndex,
 * endIndex, length, then the list size and its items. read must consume the values in exactly that
 * order.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.landalio.solar.d.models.NotificationModel>
{

    public static final Creator$$18 CREATOR = new NotificationModel$$Parcelable.Creator$$18();
    private com.landalio.solar.d.models.NotificationModel notificationModel$$1;

    public NotificationModel$$Parcelable(com.landalio.solar.d.models.NotificationModel notificationModel$$1) {
        this.notificationModel$$1 = notificationModel$$1;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh IdentityCollection shared by the model and all its
        // items.
        write(notificationModel$$1, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.landalio.solar.d.models.NotificationModel notificationModel$$2, Parcel parcel$$1, int parcelableFlags$$1, IdentityCollection identitys$$1) {
        int identity$$0 = identitys$$1 .getKey(notificationModel$$2);
        // A model already written in this collection is stored as its key alone.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identitys$$1 .put(notificationModel$$2));
            parcel$$1 .writeInt(notificationModel$$2.startIndex);
            // stop is written as 1 or 0 and read back as true only for 1.
            parcel$$1 .writeInt(notificationModel$$2.stop?1:0);
            parcel$$1 .writeInt(notificationModel$$2.pageIndex);
            parcel$$1 .writeInt(notificationModel$$2.endIndex);
            parcel$$1 .writeInt(notificationModel$$2.length);
            // A null list is marked by a size of -1, which read turns back into null. An empty
            // list writes size 0, so null and empty stay distinct.
            if (notificationModel$$2.list == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(notificationModel$$2.list.size());
                // Each item shares identitys$$1, so a list holding the same item instance twice
                // writes its fields once and only its key the second time.
                for (com.landalio.solar.d.models.NotificationItemModel notificationItemModel$$2 : notificationModel$$2.list) {
                    NotificationItemModel$$Parcelable.write(notificationItemModel$$2, parcel$$1, parcelableFlags$$1, identitys$$1);
                }
            }
        }
    }

    public com.landalio.solar.d.models.NotificationModel getParcel() {
        return notificationModel$$1;
    }

    public static com.landalio.solar.d.models.NotificationModel read(Parcel parcel$$2, IdentityCollection identitys$$2) {
        int identity$$2 = parcel$$2 .readInt();
        com.landalio.solar.d.models.NotificationModel notificationModel;
        if (identitys$$2 .containsKey(identity$$2)) {
            // A reserved key here means the model refers back to itself before it was finished,
            // which cannot be resolved.
            if (identitys$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            notificationModel = ((com.landalio.solar.d.models.NotificationModel) identitys$$2 .get(identity$$2));
        } else {
            int key$$3 = identitys$$2 .reserve();
            com.landalio.solar.d.models.NotificationModel notificationModel$$0 = new com.landalio.solar.d.models.NotificationModel();
            identitys$$2 .put(key$$3, notificationModel$$0);
            notificationModel$$0.startIndex = parcel$$2 .readInt();
            notificationModel$$0.stop = (parcel$$2 .readInt()==1);
            notificationModel$$0.pageIndex = parcel$$2 .readInt();
            notificationModel$$0.endIndex = parcel$$2 .readInt();
            notificationModel$$0.length = parcel$$2 .readInt();
            java.util.List<com.landalio.solar.d.models.NotificationItemModel> list$$0;
            // This is the size that write put before the items: -1 gives null, 0 gives an empty
            // ArrayList, and 3 reads three items.
            int length$$0 = parcel$$2 .readInt();
            if (length$$0 < 0) {
                list$$0 = null;
            } else {
                // Sizing the ArrayList to the count avoids regrowth while the items are added.
                list$$0 = new ArrayList<com.landalio.solar.d.models.NotificationItemModel>(length$$0);
                for (int i$$0 = 0;
                        i$$0 < length$$0; i$$0++)
                {
                    // Items are read with the same identity collection, so a key-only entry
                    // resolves to the item instance read earlier and shared references are
                    // restored.
                    com.landalio.solar.d.models.NotificationItemModel notificationItemModel$$3  =  NotificationItemModel$$Parcelable.read(parcel$$2, identitys$$2);
                    list$$0 .add(notificationItemModel$$3);
                }
            }
            notificationModel$$0.list = list$$0;
            notificationModel = notificationModel$$0;
        }
        return notificationModel;
    }

    public static final class Creator$$18
        implements Parcelable.Creator<NotificationModel$$Parcelable>
    {


        public NotificationModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new NotificationModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public NotificationModel$$Parcelable[] newArray(int size) {
            return new NotificationModel$$Parcelable[size];
        }

    }

}
