/*
 * Sends a GraphModel through an Android Parcel as an identity int, the nested current value, now,
 * limit, index, hash and startDate, and read takes them back in the same order. The nested value
 * goes through ChartModel$$Parcelable with the same IdentityCollection, so shared instances are
 * written once per parcel and read back as one object. limit is a long and index an int, and each
 * side must use matching widths or every later value shifts.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GraphModel$$Parcelable
    implements Parcelable, ParcelWrapper<GraphModel>
{

  public static final Creator$$14 CREATOR = new Creator$$14();

  private GraphModel graphModel$$0;

  public GraphModel$$Parcelable(GraphModel graphModel$$2) {
    graphModel$$0 = graphModel$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh collection per top-level write; nested calls below share it.
    GraphModel$$Parcelable.write(graphModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GraphModel graphModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    long flags$$1;
    int flags$$2;
    // -1 means unseen; any other value is the identity of an earlier copy, sent alone.
    int identity = identityMap$$0 .getKey(graphModel$$1);
    if (identity != (-1)) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(graphModel$$1));
      // The shared map and flags are passed down so the nested value joins the same identity
      // tracking.
      ChartModel$$Parcelable.write(graphModel$$1 .current, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(graphModel$$1 .now);
      flags$$1 = graphModel$$1 .limit;
      // limit is written with writeLong and index with writeInt; read must use readLong then
      // readInt in this order to stay aligned.
      parcel$$1 .writeLong(flags$$1);
      flags$$2 = graphModel$$1 .index;
      parcel$$1 .writeInt(flags$$2);
      parcel$$1 .writeString(graphModel$$1 .hash);
      parcel$$1 .writeString(graphModel$$1 .startDate);
    }
  }

  public GraphModel getParcel() {
    return graphModel$$0;
  }

  public static GraphModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    GraphModel graphModel$$4;
    long flags$$2;
    int flags$$3;
    int identity$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        // A reserved identity is one still being filled further up this read, so a loop back to it
        // stops reading.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      graphModel$$4 = ((GraphModel) identityMap$$1 .get(identity$$0));
    } else {
      // Storing the instance under its reservation before reading current lets a nested reference
      // back to this model resolve to it.
      int reservation$$0 = identityMap$$1 .reserve();
      graphModel$$4 = new GraphModel();
      identityMap$$1 .put(reservation$$0, graphModel$$4);
      ChartModel current$$1 = ChartModel$$Parcelable.read(parcel$$2, identityMap$$1);
      graphModel$$4 .current = current$$1;
      String now$$1 = parcel$$2 .readString();
      graphModel$$4 .now = now$$1;
      flags$$2 = parcel$$2 .readLong();
      graphModel$$4 .limit = flags$$2;
      flags$$3 = parcel$$2 .readInt();
      graphModel$$4 .index = flags$$3;
      String hash$$1 = parcel$$2 .readString();
      graphModel$$4 .hash = hash$$1;
      String startDate$$1 = parcel$$2 .readString();
      graphModel$$4 .startDate = startDate$$1;
    }
    return graphModel$$4;
  }

  public static final class Creator$$14
      implements Parcelable.Creator<GraphModel$$Parcelable>
  {


    public GraphModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection per unparcel mirrors writeToParcel.
      return new GraphModel$$Parcelable(GraphModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public GraphModel$$Parcelable[] newArray(int size) {
      return new GraphModel$$Parcelable[size] ;
    }

  }

}
