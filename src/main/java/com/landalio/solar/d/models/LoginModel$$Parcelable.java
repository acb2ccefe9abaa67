/*
 * Passes a LoginModel through an Android Parcel as an identity int followed by message and status
 * strings. The static write and read share an IdentityCollection so a repeated instance is written
 * as its identity alone and read back as the same object. message is written before status, the
 * reverse of the declaration order, and read follows the same order.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginModel$$Parcelable
    implements Parcelable, ParcelWrapper<LoginModel>
{

  public static final Creator$$15 CREATOR = new Creator$$15();

  private LoginModel loginModel$$0;

  public LoginModel$$Parcelable(LoginModel loginModel$$2) {
    loginModel$$0 = loginModel$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts its own identity collection.
    LoginModel$$Parcelable.write(loginModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(LoginModel loginModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this instance has not been written yet; otherwise only its earlier identity is
    // sent.
    int identity = identityMap$$0 .getKey(loginModel$$1);
    if (identity != (-1)) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(loginModel$$1));
      // read takes the strings back in this order, so both sides must change together.
      parcel$$1 .writeString(loginModel$$1 .message);
      parcel$$1 .writeString(loginModel$$1 .status);
    }
  }

  public LoginModel getParcel() {
    return loginModel$$0;
  }

  public static LoginModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    LoginModel loginModel$$4;
    int identity$$0 = parcel$$2 .readInt();
    // An identity seen before is either finished, and returned as is, or still reserved, which
    // signals a loop and stops reading.
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      loginModel$$4 = ((LoginModel) identityMap$$1 .get(identity$$0));
    } else {
      // The instance is stored under its reservation before its strings are read.
      int reservation$$0 = identityMap$$1 .reserve();
      loginModel$$4 = new LoginModel();
      identityMap$$1 .put(reservation$$0, loginModel$$4);
      String message$$1 = parcel$$2 .readString();
      loginModel$$4 .message = message$$1;
      String status$$1 = parcel$$2 .readString();
      loginModel$$4 .status = status$$1;
    }
    return loginModel$$4;
  }

  public static final class Creator$$15
      implements Parcelable.Creator<LoginModel$$Parcelable>
  {


    public LoginModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection per unparcel keeps identities local to this parcel.
      return new LoginModel$$Parcelable(LoginModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public LoginModel$$Parcelable[] newArray(int size) {
      return new LoginModel$$Parcelable[size] ;
    }

  }

}
