/*
 * Carries an AppModel across an Android Parcel by writing an identity id, three ints, a nested
 * alert, a flag, a string, a nested login and another flag, then reading them back in that exact
 * sequence. The nested writes and reads go through AlertModel$$Parcelable and
 * LoginModel$$Parcelable with the same IdentityCollection. One collection therefore tracks every
 * object in the tree, and a shared instance is restored as one object.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppModel$$Parcelable implements Parcelable, ParcelWrapper<AppModel> {

    private AppModel appModel$$0;

    public AppModel$$Parcelable(AppModel appModel$$2) {
        appModel$$0 = appModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so ids only have meaning within
        // one parcel write.
        write(appModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AppModel appModel$$1, Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityCollection$$0) {
        int existingId$$0 = identityCollection$$0.getKey(appModel$$1);
        if (existingId$$0 != -1) {
            parcel$$1.writeInt(existingId$$0);
        } else {
            int id$$0 = identityCollection$$0.put(appModel$$1);
            parcel$$1.writeInt(id$$0);
            // This field order differs from the declaration order in AppModel, and read must
            // consume fields in exactly this order because Parcel values carry no names. Adding a
            // field in one method but not the other shifts every later read.
            parcel$$1.writeInt(appModel$$1.currentPlantInMap);
            parcel$$1.writeInt(appModel$$1.currentCustomer);
            parcel$$1.writeInt(appModel$$1.currentPlant);
            // Passing the same collection means an alert object already written elsewhere in this
            // tree is emitted as its id alone.
            AlertModel$$Parcelable.write(appModel$$1.alert, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            parcel$$1.writeInt(appModel$$1.isReady ? 1 : 0);
            parcel$$1.writeString(appModel$$1.now);
            LoginModel$$Parcelable.write(appModel$$1.login, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            parcel$$1.writeInt(appModel$$1.isHideConsumption ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AppModel getParcel() {
        return appModel$$0;
    }

    public static final Creator$$1 CREATOR = new Creator$$1();

    public static AppModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        AppModel appModel$$2;
        int id$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(id$$1)) {
            if (identityCollection$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            appModel$$2 = (AppModel)identityCollection$$1.get(id$$1);
        } else {
            int reservedId$$0 = identityCollection$$1.reserve();
            appModel$$2 = new AppModel();
            // The instance is registered under its id before the nested reads, so any later
            // occurrence of the same id in this parcel resolves to this object.
            identityCollection$$1.put(reservedId$$0, appModel$$2);
            appModel$$2.currentPlantInMap = parcel$$3.readInt();
            appModel$$2.currentCustomer = parcel$$3.readInt();
            appModel$$2.currentPlant = parcel$$3.readInt();
            AlertModel alertModel = AlertModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appModel$$2.alert = alertModel;
            appModel$$2.isReady = parcel$$3.readInt() == 1;
            appModel$$2.now = parcel$$3.readString();
            LoginModel loginModel = LoginModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appModel$$2.login = loginModel;
            appModel$$2.isHideConsumption = parcel$$3.readInt() == 1;
        }
        return appModel$$2;
    }

    public static final class Creator$$1 implements Parcelable.Creator<AppModel$$Parcelable> {

        @Override
        public AppModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AppModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AppModel$$Parcelable[] newArray(int size) {
            return new AppModel$$Parcelable[size];
        }
    }
}
