/*
 * Flattens a whole AppStateModel tree into an Android Parcel and rebuilds it. write emits an
 * identity id, then each sub-model through its own $$Parcelable helper and each list as a count
 * followed by its elements; read consumes the same sequence in the same order. One
 * IdentityCollection is threaded through every nested call, so an object that appears twice in the
 * tree is written once and restored as a single shared instance. A null list is encoded as a count
 * of -1.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppStateModel$$Parcelable implements Parcelable, ParcelWrapper<AppStateModel> {

    private AppStateModel appStateModel$$0;

    public AppStateModel$$Parcelable(AppStateModel appStateModel$$2) {
        appStateModel$$0 = appStateModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each call starts from an empty collection, so identity ids are scoped to this one
        // parcel.
        write(appStateModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Order: app, notification, graphMonthly, graphFiltered, nearme, graphYearly, plants, admin,
     * customers, user, dashboard, graphDaily, rewards.
     */
    public static void write(AppStateModel appStateModel$$1, Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityCollection$$0) {
        // A key other than -1 means this state object was already written in the current pass, so
        // only its id is emitted and the fields are skipped.
        int existingId$$0 = identityCollection$$0.getKey(appStateModel$$1);
        if (existingId$$0 != -1) {
            parcel$$1.writeInt(existingId$$0);
        } else {
            int id$$0 = identityCollection$$0.put(appStateModel$$1);
            parcel$$1.writeInt(id$$0);
            // Sub-models go out in the order listed above, not in field declaration order. read
            // mirrors this sequence one for one, so any change here needs the same change there,
            // or every later value lands in the wrong field.
            AppModel$$Parcelable.write(appStateModel$$1.app, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            NotificationModel$$Parcelable.write(appStateModel$$1.notification, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            GraphModel$$Parcelable.write(appStateModel$$1.graphMonthly, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            ChartModel$$Parcelable.write(appStateModel$$1.graphFiltered, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            // A null list is marked with -1 so read can tell it apart from an empty list, which is
            // written as 0 followed by no elements.
            if (appStateModel$$1.nearme == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(appStateModel$$1.nearme.size());
                // Elements follow one another with no separators; the leading count tells read how
                // many to consume.
                for (NearMeModel nearMeModel$$0 : appStateModel$$1.nearme) {
                    NearMeModel$$Parcelable.write(nearMeModel$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
                }
            }
            GraphModel$$Parcelable.write(appStateModel$$1.graphYearly, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            if (appStateModel$$1.plants == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(appStateModel$$1.plants.size());
                for (PlantModel plantModel$$0 : appStateModel$$1.plants) {
                    PlantModel$$Parcelable.write(plantModel$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
                }
            }
            // admin and user are both UserModel and are written at different points; if they hold
            // the same instance, the second write emits only its id.
            UserModel$$Parcelable.write(appStateModel$$1.admin, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            if (appStateModel$$1.customers == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(appStateModel$$1.customers.size());
                for (CustomerModel customerModel$$0 : appStateModel$$1.customers) {
                    CustomerModel$$Parcelable.write(customerModel$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
                }
            }
            UserModel$$Parcelable.write(appStateModel$$1.user, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            DashboardModel$$Parcelable.write(appStateModel$$1.dashboard, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            // graphDaily is written last among the graphs, even though AppStateModel declares it
            // first.
            GraphModel$$Parcelable.write(appStateModel$$1.graphDaily, parcel$$1, parcelableFlags$$0, identityCollection$$0);
            if (appStateModel$$1.rewards == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(appStateModel$$1.rewards.size());
                for (RewardModel rewardModel$$0 : appStateModel$$1.rewards) {
                    RewardModel$$Parcelable.write(rewardModel$$0, parcel$$1, parcelableFlags$$0, identityCollection$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AppStateModel getParcel() {
        return appStateModel$$0;
    }

    public static final Creator$$2 CREATOR = new Creator$$2();

    public static AppStateModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        AppStateModel appStateModel$$2;
        // This is the id that write emitted first; a known id means the state was restored earlier
        // in this pass.
        int id$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(id$$1)) {
            // isReserved marks an id whose object is still being built; meeting it again means a
            // loop, and reading stops with an exception.
            if (identityCollection$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            appStateModel$$2 = (AppStateModel)identityCollection$$1.get(id$$1);
        } else {
            int reservedId$$0 = identityCollection$$1.reserve();
            appStateModel$$2 = new AppStateModel();
            // The new state is registered under its reserved id before any nested reads, so later
            // references to that id in the parcel resolve to this instance.
            identityCollection$$1.put(reservedId$$0, appStateModel$$2);
            AppModel appModel = AppModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.app = appModel;
            NotificationModel notificationModel = NotificationModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.notification = notificationModel;
            GraphModel graphModel = GraphModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.graphMonthly = graphModel;
            ChartModel chartModel = ChartModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.graphFiltered = chartModel;
            // The count decides the list's form: a negative count gives null, 0 gives an empty
            // list, and 3, for example, gives an ArrayList sized for 3 filled by three NearMeModel
            // reads.
            int int$$0 = parcel$$3.readInt();
            ArrayList<NearMeModel> list0;
            if (int$$0 < 0) {
                list0 = null;
            } else {
                list0 = new ArrayList<NearMeModel>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    NearMeModel nearMeModel = NearMeModel$$Parcelable.read(parcel$$3, identityCollection$$1);
                    list0.add(nearMeModel);
                }
            }
            // This assignment replaces the field's initial empty list, so a parcel written with a
            // null nearme restores it as null.
            appStateModel$$2.nearme = list0;
            GraphModel graphModel0 = GraphModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.graphYearly = graphModel0;
            // Plants use the same count scheme as nearme; each element read shares the collection,
            // so a plant referenced twice in this parcel comes back as one object.
            int int$$2 = parcel$$3.readInt();
            ArrayList<PlantModel> list1;
            if (int$$2 < 0) {
                list1 = null;
            } else {
                list1 = new ArrayList<PlantModel>(int$$2);
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    PlantModel plantModel = PlantModel$$Parcelable.read(parcel$$3, identityCollection$$1);
                    list1.add(plantModel);
                }
            }
            appStateModel$$2.plants = list1;
            // admin is read before customers and user after them, matching the order in write.
            UserModel userModel = UserModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.admin = userModel;
            int int$$4 = parcel$$3.readInt();
            ArrayList<CustomerModel> list2;
            if (int$$4 < 0) {
                list2 = null;
            } else {
                list2 = new ArrayList<CustomerModel>(int$$4);
                for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                    CustomerModel customerModel = CustomerModel$$Parcelable.read(parcel$$3, identityCollection$$1);
                    list2.add(customerModel);
                }
            }
            appStateModel$$2.customers = list2;
            UserModel userModel0 = UserModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.user = userModel0;
            DashboardModel dashboardModel = DashboardModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.dashboard = dashboardModel;
            GraphModel graphModel1 = GraphModel$$Parcelable.read(parcel$$3, identityCollection$$1);
            appStateModel$$2.graphDaily = graphModel1;
            int int$$6 = parcel$$3.readInt();
            ArrayList<RewardModel> list3;
            if (int$$6 < 0) {
                list3 = null;
            } else {
                list3 = new ArrayList<RewardModel>(int$$6);
                for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
                    RewardModel rewardModel = RewardModel$$Parcelable.read(parcel$$3, identityCollection$$1);
                    list3.add(rewardModel);
                }
            }
            appStateModel$$2.rewards = list3;
        }
        return appStateModel$$2;
    }

    public static final class Creator$$2 implements Parcelable.Creator<AppStateModel$$Parcelable> {

        @Override
        public AppStateModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Android reaches this through CREATOR to rebuild the wrapper; the fresh collection
            // matches the fresh one used in writeToParcel.
            return new AppStateModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AppStateModel$$Parcelable[] newArray(int size) {
            return new AppStateModel$$Parcelable[size];
        }
    }
}
