/*
 * Lets an XModel cross an Android Parcel as a key plus its label and value strings. write and read
 * share one scheme through an IdentityCollection. The first time an instance appears it gets a new
 * key, written ahead of its two fields; any later appearance writes only that key. Reading a known
 * key returns the object already rebuilt, and reading a new key builds and registers one before
 * filling its fields.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class XModel$$Parcelable
    implements Parcelable, ParcelWrapper<XModel>
{

    /**
     * Android looks this field up by name to rebuild the wrapper.
     */
    public final static Creator$$24 CREATOR = new Creator$$24();
    private XModel xModel$$0;

    public XModel$$Parcelable(XModel xModel$$2) {
        xModel$$0 = xModel$$2;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(xModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(XModel xModel$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(xModel$$1);
        // Any key other than -1 means this object is already in the stream, so only the reference
        // is written.
        if (key$$0 != -1) {
            parcel$$2 .writeInt(key$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(xModel$$1));
            // label then value, the same order read uses.
            parcel$$2 .writeString(xModel$$1 .label);
            parcel$$2 .writeString(xModel$$1 .value);
        }
    }

    public int describeContents() {
        return  0;
    }

    public XModel getParcel() {
        return xModel$$0;
    }

    public static XModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        XModel xModel$$3;
        int key$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // The key exists but its object is still being built, so deserialization cannot go on
            // and throws.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            xModel$$3 = ((XModel) identityMap$$1 .get(key$$1));
        } else {
            // The slot is reserved and filled before the fields are read, so the object is known
            // under its key from then on.
            int realKey$$0 = identityMap$$1 .reserve();
            xModel$$3 = new XModel();
            identityMap$$1 .put(realKey$$0, xModel$$3);
            xModel$$3 .label = parcel$$3 .readString();
            xModel$$3 .value = parcel$$3 .readString();
        }
        return xModel$$3;
    }

    public final static class Creator$$24
        implements Parcelable.Creator<XModel$$Parcelable>
    {


        public XModel$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each parcel starts with an empty identity map, so its keys never meet those of
            // another parcel.
            return new XModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        public XModel$$Parcelable[] newArray(int size) {
            return new XModel$$Parcelable[size] ;
        }

    }

}
