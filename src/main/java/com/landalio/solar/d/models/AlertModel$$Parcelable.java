/*
 * Wraps an AlertModel so it can travel in an Android Parcel. write emits an identity id followed
 * by the message and two flags, and read consumes that same sequence in the same order to rebuild
 * the alert. Both share an IdentityCollection with any enclosing model, so an alert already seen
 * in the same pass is written and restored as a bare id.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlertModel$$Parcelable implements Parcelable, ParcelWrapper<AlertModel> {

    private AlertModel alertModel$$0;

    public AlertModel$$Parcelable(AlertModel alertModel$$2) {
        alertModel$$0 = alertModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(alertModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * If the alert was already written in this pass, only its existing id goes out; otherwise put
     * assigns a new id and the fields follow it.
     */
    public static void write(AlertModel alertModel$$1, Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityCollection$$0) {
        int existingId$$0 = identityCollection$$0.getKey(alertModel$$1);
        if (existingId$$0 != -1) {
            parcel$$1.writeInt(existingId$$0);
        } else {
            int id$$0 = identityCollection$$0.put(alertModel$$1);
            parcel$$1.writeInt(id$$0);
            parcel$$1.writeString(alertModel$$1.message);
            // Booleans travel as ints: 1 for true and 0 for false.
            parcel$$1.writeInt(alertModel$$1.isShow ? 1 : 0);
            parcel$$1.writeInt(alertModel$$1.isSuccess ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AlertModel getParcel() {
        return alertModel$$0;
    }

    public static final Creator$$0 CREATOR = new Creator$$0();

    public static AlertModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        AlertModel alertModel$$2;
        int id$$1 = parcel$$3.readInt();
        // An id already in the collection means the alert was restored earlier in this pass, so
        // the same instance is reused; a still-reserved id means its construction has not
        // finished.
        if (identityCollection$$1.containsKey(id$$1)) {
            if (identityCollection$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            alertModel$$2 = (AlertModel)identityCollection$$1.get(id$$1);
        } else {
            int reservedId$$0 = identityCollection$$1.reserve();
            alertModel$$2 = new AlertModel();
            // Registering the new instance under the reserved id before reading fields lets later
            // references to this id resolve to it.
            identityCollection$$1.put(reservedId$$0, alertModel$$2);
            alertModel$$2.message = parcel$$3.readString();
            // Only exactly 1 reads as true; any other stored int gives false.
            alertModel$$2.isShow = parcel$$3.readInt() == 1;
            alertModel$$2.isSuccess = parcel$$3.readInt() == 1;
        }
        return alertModel$$2;
    }

    public static final class Creator$$0 implements Parcelable.Creator<AlertModel$$Parcelable> {

        @Override
        public AlertModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new AlertModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AlertModel$$Parcelable[] newArray(int size) {
            return new AlertModel$$Parcelable[size];
        }
    }
}
