/*
 * Flattens a CustomerModel into a Parcel and rebuilds it. write puts out an identity key, then
 * credential, subtitle, fullName, index and status in that order, and read consumes them in the
 * same order. A shared IdentityCollection lets an instance seen twice in one pass be stored once
 * and then referenced by its key.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

    public class CustomerModel$$Parcelable implements Parcelable, ParcelWrapper<CustomerModel>
    {
        private CustomerModel customerModel;
        public static final Creator$$5 CREATOR;

        public CustomerModel$$Parcelable(final CustomerModel customerModel) {
            this.customerModel = customerModel;
        }

        public static void write(final CustomerModel customerModel, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
            // -1 means the instance has not been written yet in this pass; a known instance emits
            // only its key.
            final int keyIfPresent = identityMap.getKey(customerModel);
            if (keyIfPresent != -1) {
                parcel.writeInt(keyIfPresent);
            }
            else {
                // Registers the instance and writes its new key before the fields; the field order
                // here must match read.
                parcel.writeInt(identityMap.put(customerModel));
                parcel.writeString(customerModel.credential);
                parcel.writeString(customerModel.subtitle);
                parcel.writeString(customerModel.fullName);
                // index is a primitive int and is written raw, with no null marker.
                parcel.writeInt(customerModel.index);
                parcel.writeString(customerModel.status);
            }
        }

        public int describeContents() {
            return 0;
        }

        public CustomerModel getParcel() {
            return this.customerModel;
        }

        /**
         * A key that is already present returns the earlier object; a key that is reserved but not
         * yet filled means a loop, and read throws.
         */
        public static CustomerModel read(final Parcel parcel, final IdentityCollection identityMap) {
            final int identity = parcel.readInt();
            CustomerModel result;
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                result = (CustomerModel)identityMap.get(identity);
            }
            else {
                // The model is registered under its reserved key before its fields are read,
                // matching ChartModel$$Parcelable.
                final int reserve = identityMap.reserve();
                final CustomerModel model = new CustomerModel();
                identityMap.put(reserve, model);
                model.credential = parcel.readString();
                model.subtitle = parcel.readString();
                model.fullName = parcel.readString();
                model.index = parcel.readInt();
                model.status = parcel.readString();
                result = model;
            }
            return result;
        }

        public void writeToParcel(final Parcel parcel, final int flags) {
            // A fresh IdentityCollection per top-level write keeps keys local to this one
            // customer.
            write(this.customerModel, parcel, flags, new IdentityCollection());
        }

        static {
            // Created once when the class loads, so CREATOR is in place before the framework reads
            // it.
            CREATOR = new Creator$$5();
        }

        public static final class Creator$$5 implements android.os.Parcelable.Creator<CustomerModel$$Parcelable>
        {
            public CustomerModel$$Parcelable createFromParcel(final Parcel parcel) {
                // Starts a fresh IdentityCollection to match the one writeToParcel used.
                return new CustomerModel$$Parcelable(CustomerModel$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public CustomerModel$$Parcelable[] newArray(final int size) {
                return new CustomerModel$$Parcelable[size];
            }
        }
    }
