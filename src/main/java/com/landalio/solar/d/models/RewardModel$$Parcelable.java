/*
 * Wraps a RewardModel so it can travel in a Parcel: write puts an identity number and then the
 * fields, read rebuilds the object from them, and CREATOR is how Android reads the wrapper back.
 * An IdentityCollection tracks the objects already handled in one pass, so an instance met twice
 * is written in full once, later only as its identity number, and read back as the same object.
 * writeToParcel and createFromParcel each start a new IdentityCollection.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RewardModel$$Parcelable
    implements Parcelable, ParcelWrapper<RewardModel>
{

  public static final Creator$$20 CREATOR = new Creator$$20();

  private RewardModel rewardModel$$0;

  public RewardModel$$Parcelable(RewardModel rewardModel$$2) {
    rewardModel$$0 = rewardModel$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    RewardModel$$Parcelable.write(rewardModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RewardModel rewardModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass; then put assigns it a new
    // identity, which goes ahead of its fields.
    int identity = identityMap$$0 .getKey(rewardModel$$1);
    if (identity != (-1)) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(rewardModel$$1));
      // price is written before title, so read takes them in that same order.
      parcel$$1 .writeString(rewardModel$$1 .price);
      parcel$$1 .writeString(rewardModel$$1 .title);
    }
  }

  public RewardModel getParcel() {
    return rewardModel$$0;
  }

  public static RewardModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    RewardModel rewardModel$$4;
    int identity$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      rewardModel$$4 = ((RewardModel) identityMap$$1 .get(identity$$0));
    } else {
      // The new object is stored under its identity before its fields are read, so a later
      // reference to the same identity in this pass resolves to this instance.
      int reservation$$0 = identityMap$$1 .reserve();
      rewardModel$$4 = new RewardModel();
      identityMap$$1 .put(reservation$$0, rewardModel$$4);
      String price$$1 = parcel$$2 .readString();
      rewardModel$$4 .price = price$$1;
      String title$$1 = parcel$$2 .readString();
      rewardModel$$4 .title = title$$1;
    }
    return rewardModel$$4;
  }

  public static final class Creator$$20
      implements Parcelable.Creator<RewardModel$$Parcelable>
  {


    public RewardModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new RewardModel$$Parcelable(RewardModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public RewardModel$$Parcelable[] newArray(int size) {
      return new RewardModel$$Parcelable[size] ;
    }

  }

}
