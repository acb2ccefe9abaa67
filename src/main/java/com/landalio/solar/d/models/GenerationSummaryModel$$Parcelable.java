/*
 * Carries a GenerationSummaryModel across an Android Parcel as a leading identity int followed by
 * four longs. The static write and read do the work and take an IdentityCollection, so an instance
 * already sent in the same parcel is written only as its identity and read back as the same
 * object. The longs go out in the order yesterday, yearly, monthly, lifetime, which differs from
 * the declaration order; read uses the same order, and a change on one side must be copied to the
 * other or values land in the wrong totals.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenerationSummaryModel$$Parcelable
    implements Parcelable, ParcelWrapper<GenerationSummaryModel>
{

  public static final Creator$$12 CREATOR = new Creator$$12();

  private GenerationSummaryModel generationSummaryModel$$0;

  public GenerationSummaryModel$$Parcelable(GenerationSummaryModel generationSummaryModel$$2) {
    generationSummaryModel$$0 = generationSummaryModel$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection per top-level write means shared instances are only tracked within this one
    // parcel.
    GenerationSummaryModel$$Parcelable.write(generationSummaryModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GenerationSummaryModel generationSummaryModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    long flags$$1;
    // -1 marks an instance not yet written; any other value is its earlier identity, written alone
    // with no fields.
    int identity = identityMap$$0 .getKey(generationSummaryModel$$1);
    if (identity != (-1)) {
      parcel$$1 .writeInt(identity);
    } else {
      // put assigns and returns the identity, which is written before the fields so read knows
      // which slot they fill.
      parcel$$1 .writeInt(identityMap$$0 .put(generationSummaryModel$$1));
      flags$$1 = generationSummaryModel$$1 .yesterdayGeneration;
      parcel$$1 .writeLong(flags$$1);
      flags$$1 = generationSummaryModel$$1 .yearlyGeneration;
      parcel$$1 .writeLong(flags$$1);
      flags$$1 = generationSummaryModel$$1 .monthlyGeneration;
      parcel$$1 .writeLong(flags$$1);
      flags$$1 = generationSummaryModel$$1 .lifetimeGeneration;
      parcel$$1 .writeLong(flags$$1);
    }
  }

  public GenerationSummaryModel getParcel() {
    return generationSummaryModel$$0;
  }

  public static GenerationSummaryModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    GenerationSummaryModel generationSummaryModel$$4;
    long flags$$2;
    // The first int is always an identity; whether four longs follow depends on whether read has
    // already seen it.
    int identity$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$0)) {
      // A reserved identity is one whose instance is still being filled, so a reference back to it
      // cannot be resolved and reading stops.
      if (identityMap$$1 .isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      generationSummaryModel$$4 = ((GenerationSummaryModel) identityMap$$1 .get(identity$$0));
    } else {
      // The new instance is stored under its reservation before its longs are read, matching the
      // identity write put out first.
      int reservation$$0 = identityMap$$1 .reserve();
      generationSummaryModel$$4 = new GenerationSummaryModel();
      identityMap$$1 .put(reservation$$0, generationSummaryModel$$4);
      flags$$2 = parcel$$2 .readLong();
      generationSummaryModel$$4 .yesterdayGeneration = flags$$2;
      flags$$2 = parcel$$2 .readLong();
      generationSummaryModel$$4 .yearlyGeneration = flags$$2;
      flags$$2 = parcel$$2 .readLong();
      generationSummaryModel$$4 .monthlyGeneration = flags$$2;
      flags$$2 = parcel$$2 .readLong();
      generationSummaryModel$$4 .lifetimeGeneration = flags$$2;
    }
    return generationSummaryModel$$4;
  }

  public static final class Creator$$12
      implements Parcelable.Creator<GenerationSummaryModel$$Parcelable>
  {


    public GenerationSummaryModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection per unparcel matches the fresh one used in writeToParcel, so identities
      // from other parcels never mix in.
      return new GenerationSummaryModel$$Parcelable(GenerationSummaryModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public GenerationSummaryModel$$Parcelable[] newArray(int size) {
      return new GenerationSummaryModel$$Parcelable[size] ;
    }

  }

}
