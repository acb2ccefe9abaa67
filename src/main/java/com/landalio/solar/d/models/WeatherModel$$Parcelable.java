/*
 * Wraps a WeatherModel so it can cross an Android Parcel, copying five string fields in one fixed
 * order. write tracks every instance in an IdentityCollection: an instance seen before in the same
 * pass is written as its integer key alone, and a new one as a fresh key followed by icon, time,
 * label, suffix and value. read mirrors this. A known key returns the object already rebuilt; a
 * new key creates the object and registers it, then fills the strings. CREATOR is the entry point
 * Android calls, and it starts each parcel with an empty identity map.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WeatherModel$$Parcelable
    implements Parcelable, ParcelWrapper<WeatherModel>
{

    /**
     * Android finds this public static field by name when it recreates the wrapper from a parcel.
     */
    public static final Creator$$23 CREATOR = new Creator$$23();
    private WeatherModel weatherModel$$0;

    public WeatherModel$$Parcelable(WeatherModel weatherModel$$2) {
        weatherModel$$0 = weatherModel$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(weatherModel$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(WeatherModel weatherModel$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass.
        int key$$0 = identityMap$$0 .getKey(weatherModel$$1);
        // A repeat instance costs one int, so a shared reference is written once and rebuilt as
        // the same object.
        if (key$$0 != -1) {
            parcel$$2 .writeInt(key$$0);
        } else {
            // The new key goes out before the fields, because read takes the key first to decide
            // whether fields follow.
            parcel$$2 .writeInt(identityMap$$0 .put(weatherModel$$1));
            // This order must match read exactly; reordering one line shifts every later string
            // into the wrong field.
            parcel$$2 .writeString(weatherModel$$1 .icon);
            parcel$$2 .writeString(weatherModel$$1 .time);
            parcel$$2 .writeString(weatherModel$$1 .label);
            parcel$$2 .writeString(weatherModel$$1 .suffix);
            parcel$$2 .writeString(weatherModel$$1 .value);
        }
    }

    public int describeContents() {
        return  0;
    }

    public WeatherModel getParcel() {
        return weatherModel$$0;
    }

    public static WeatherModel read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        WeatherModel weatherModel$$3;
        int key$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A reserved key has no finished object yet, so this read stops here instead of
            // returning a half-built instance.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            weatherModel$$3 = ((WeatherModel) identityMap$$1 .get(key$$1));
        } else {
            // The object is registered before its fields are read, so a later reference to this
            // key in the same stream resolves to it.
            int realKey$$0 = identityMap$$1 .reserve();
            weatherModel$$3 = new WeatherModel();
            identityMap$$1 .put(realKey$$0, weatherModel$$3);
            weatherModel$$3 .icon = parcel$$4 .readString();
            weatherModel$$3 .time = parcel$$4 .readString();
            weatherModel$$3 .label = parcel$$4 .readString();
            weatherModel$$3 .suffix = parcel$$4 .readString();
            weatherModel$$3 .value = parcel$$4 .readString();
        }
        return weatherModel$$3;
    }

    public final static class Creator$$23
        implements Parcelable.Creator<WeatherModel$$Parcelable>
    {


        public WeatherModel$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A fresh map per parcel keeps keys from different parcels apart.
            return new WeatherModel$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        public WeatherModel$$Parcelable[] newArray(int size) {
            return new WeatherModel$$Parcelable[size] ;
        }

    }

}
