/*
 * Wraps an EmailReport so it can cross an Android Parcel, sending its three flags as ints of 1 or
 * 0 and rebuilding them on the way back. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which other wrappers can also call
 * with a collection they share. Every object is tagged with an int identity first, so an instance
 * met twice in one parcel is written once and read back as the same object. read must consume ints
 * in exactly the order write produced them.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailReport$$Parcelable
    implements Parcelable, ParcelWrapper<EmailReport>
{

  /**
   * Android looks up this field when unparcelling, so it has to stay public, static and named
   * CREATOR.
   */
  public static final Creator$$11 CREATOR = new Creator$$11();

  private EmailReport emailReport$$0;

  public EmailReport$$Parcelable(EmailReport emailReport$$2) {
    emailReport$$0 = emailReport$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    EmailReport$$Parcelable.write(emailReport$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(EmailReport emailReport$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int flags$$1;
    // getKey gives -1 for an instance not yet in the collection; any other value means it was
    // already written earlier in this parcel, so only that identity int goes out and no fields
    // follow.
    int identity = identityMap$$0 .getKey(emailReport$$1);
    if (identity != (-1)) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(emailReport$$1));
      // Each boolean becomes 1 or 0, and read treats only 1 as true, so any other int would come
      // back as false.
      flags$$1 = (emailReport$$1 .daily?1 :0);
      parcel$$1 .writeInt(flags$$1);
      flags$$1 = (emailReport$$1 .monthly?1 :0);
      parcel$$1 .writeInt(flags$$1);
      flags$$1 = (emailReport$$1 .yearly?1 :0);
      parcel$$1 .writeInt(flags$$1);
    }
  }

  public EmailReport getParcel() {
    return emailReport$$0;
  }

  public static EmailReport read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    EmailReport emailReport$$4;
    boolean flags$$2;
    int identity$$0 = parcel$$2 .readInt();
    // A known identity that is still reserved belongs to an object whose fields are still being
    // read further up this same read, so the loop cannot be resolved and reading stops with an
    // exception.
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      emailReport$$4 = ((EmailReport) identityMap$$1 .get(identity$$0));
    } else {
      // The slot is reserved and then filled with the new instance before any field is read, so a
      // later reference to this identity in the same parcel returns this object.
      int reservation$$0 = identityMap$$1 .reserve();
      emailReport$$4 = new EmailReport();
      identityMap$$1 .put(reservation$$0, emailReport$$4);
      int dailyConverted$$0 = parcel$$2 .readInt();
      flags$$2 = (dailyConverted$$0 == 1);
      emailReport$$4 .daily = flags$$2;
      int monthlyConverted$$0 = parcel$$2 .readInt();
      flags$$2 = (monthlyConverted$$0 == 1);
      emailReport$$4 .monthly = flags$$2;
      int yearlyConverted$$0 = parcel$$2 .readInt();
      flags$$2 = (yearlyConverted$$0 == 1);
      emailReport$$4 .yearly = flags$$2;
    }
    return emailReport$$4;
  }

  public static final class Creator$$11
      implements Parcelable.Creator<EmailReport$$Parcelable>
  {


    public EmailReport$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new EmailReport$$Parcelable(EmailReport$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public EmailReport$$Parcelable[] newArray(int size) {
      return new EmailReport$$Parcelable[size] ;
    }

  }

}
