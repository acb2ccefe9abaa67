/*
 * Moves a GraphEntry through an Android Parcel as an identity int followed by icon, temperature,
 * the nested x value, label, type and percent, in that order, which read repeats step for step.
 * The nested value is handled by XModel$$Parcelable with the same IdentityCollection and flags, so
 * an instance shared by several entries is sent once and comes back shared within one parcel. The
 * enum travels by its name, so read depends on that name still existing in GraphType.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalio.solar.d.enums.GraphType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GraphEntry$$Parcelable
    implements Parcelable, ParcelWrapper<GraphEntry>
{

  public static final Creator$$13 CREATOR = new Creator$$13();

  private GraphEntry graphEntry$$0;

  public GraphEntry$$Parcelable(GraphEntry graphEntry$$2) {
    graphEntry$$0 = graphEntry$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts its own collection; nested writes below reuse it.
    GraphEntry$$Parcelable.write(graphEntry$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GraphEntry graphEntry$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    GraphType type$$1;
    String name$$0;
    // -1 means not yet written; otherwise only the earlier identity is sent and the fields are
    // skipped.
    int identity = identityMap$$0 .getKey(graphEntry$$1);
    if (identity != (-1)) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(graphEntry$$1));
      parcel$$1 .writeString(graphEntry$$1 .icon);
      parcel$$1 .writeString(graphEntry$$1 .temperature);
      // The shared identity map is passed down so the nested value takes part in the same
      // reference tracking as this entry.
      XModel$$Parcelable.write(graphEntry$$1 .x, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(graphEntry$$1 .label);
      type$$1 = graphEntry$$1 .type;
      // A null type is written as a null string, which read turns back into null.
      if (type$$1 == null) {
        name$$0 = null;
      } else {
        name$$0 = type$$1 .name();
      }
      parcel$$1 .writeString(name$$0);
      parcel$$1 .writeString(graphEntry$$1 .percent);
    }
  }

  public GraphEntry getParcel() {
    return graphEntry$$0;
  }

  public static GraphEntry read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    GraphEntry graphEntry$$4;
    String name$$1;
    GraphType type$$3;
    int identity$$0 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$0)) {
      if (identityMap$$1 .isReserved(identity$$0)) {
        // Reached when an identity refers back to an object whose reading has not finished, which
        // this reader cannot resolve.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      graphEntry$$4 = ((GraphEntry) identityMap$$1 .get(identity$$0));
    } else {
      // The entry is stored under its reservation before its fields are read, so a nested value
      // referring back to this entry finds it.
      int reservation$$0 = identityMap$$1 .reserve();
      graphEntry$$4 = new GraphEntry();
      identityMap$$1 .put(reservation$$0, graphEntry$$4);
      String icon$$1 = parcel$$2 .readString();
      graphEntry$$4 .icon = icon$$1;
      String temperature$$1 = parcel$$2 .readString();
      graphEntry$$4 .temperature = temperature$$1;
      // The nested read consumes its own identity int and fields, so it must sit at the same
      // position as the nested write.
      XModel x$$1 = XModel$$Parcelable.read(parcel$$2, identityMap$$1);
      graphEntry$$4 .x = x$$1;
      String label$$1 = parcel$$2 .readString();
      graphEntry$$4 .label = label$$1;
      name$$1 = parcel$$2 .readString();
      if (name$$1 == null) {
        type$$3 = null;
      } else {
        // Enum.valueOf throws IllegalArgumentException when the name matches no GraphType
        // constant, for example after a constant is renamed between write and read.
        type$$3 = Enum.valueOf(GraphType.class, name$$1);
      }
      graphEntry$$4 .type = type$$3;
      String percent$$1 = parcel$$2 .readString();
      graphEntry$$4 .percent = percent$$1;
    }
    return graphEntry$$4;
  }

  public static final class Creator$$13
      implements Parcelable.Creator<GraphEntry$$Parcelable>
  {


    public GraphEntry$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new collection per unparcel keeps identities local to this one parcel.
      return new GraphEntry$$Parcelable(GraphEntry$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    public GraphEntry$$Parcelable[] newArray(int size) {
      return new GraphEntry$$Parcelable[size] ;
    }

  }

}
