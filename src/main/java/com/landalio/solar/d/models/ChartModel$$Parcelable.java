/*
 * Flattens a ChartModel into an Android Parcel and rebuilds it from one, so the model can be
 * handed around as a Parcelable. write emits an identity key and then every field in a fixed
 * order, passing nested chart data, totals, x entries and weather entries to their own writers.
 * read consumes the same sequence in the same order. Both sides share one IdentityCollection per
 * top-level call, so an instance met twice is written once and afterwards referenced only by its
 * key. Any change to the field order in write must be mirrored in read, or every value after the
 * change is misread.
 */
package com.landalio.solar.d.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

    public class ChartModel$$Parcelable implements Parcelable, ParcelWrapper<ChartModel>
    {
        /**
         * Model held by this wrapper; getParcel returns it and writeToParcel serializes it.
         */
        private ChartModel chartModel;
        /**
         * Parcelable requires a public static CREATOR field, which the framework uses to rebuild
         * the wrapper from a Parcel.
         */
        public static final Creator$$4 CREATOR;

        public ChartModel$$Parcelable(final ChartModel chartModel) {
            this.chartModel = chartModel;
        }

        public static void write(final ChartModel chartModel, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
            // Checks whether this exact instance was already written during the current top-level
            // write; -1 means it has not been seen yet.
            final int keyIfPresent = identityMap.getKey(chartModel);
            if (keyIfPresent != -1) {
                // A repeated instance is written as its key alone, so read can return the object
                // it already built instead of building a duplicate.
                parcel.writeInt(keyIfPresent);
            }
            else {
                // put registers the instance and returns a new key, which is written ahead of the
                // fields so read can recognize that key if it appears again.
                parcel.writeInt(identityMap.put(chartModel));
                // a size of -1 marks a null list
                if (chartModel.generation == null) {
                    parcel.writeInt(-1);
                }
                else {
                    // An empty list writes 0 and reads back as an empty ArrayList, which is
                    // distinct from null; a list of three entries writes 3 followed by three
                    // nested records.
                    parcel.writeInt(chartModel.generation.size());
                    final Iterator<ChartDataModel> iterator = chartModel.generation.iterator();
                    while (iterator.hasNext()) {
                        ChartDataModel$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
                    }
                }
                // writeString accepts null, so date, error and status round-trip as null when
                // absent.
                parcel.writeString(chartModel.date);
                final ChartModel chartModel2 = chartModel;
                final ChartDataModel chartDataModel = chartModel2.maxTemperature;
                final Parcel parcel2 = parcel;
                final int flags2 = flags;
                final IdentityCollection identityMap2 = identityMap;
                // maxTemperature has no size prefix or null marker of its own here;
                // ChartDataModel$$Parcelable.write handles the value as it is.
                ChartDataModel$$Parcelable.write(chartDataModel, parcel2, flags2, identityMap2);
                // plantSize is a primitive double and is written raw, with no null marker.
                parcel.writeDouble(chartModel.plantSize);
                if (chartModel.guarantee == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(chartModel.guarantee.size());
                    final Iterator<ChartDataModel> iterator2 = chartModel.guarantee.iterator();
                    while (iterator2.hasNext()) {
                        ChartDataModel$$Parcelable.write(iterator2.next(), parcel, flags, identityMap);
                    }
                }
                if (chartModel.consumption == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(chartModel.consumption.size());
                    final Iterator<ChartDataModel> iterator3 = chartModel.consumption.iterator();
                    while (iterator3.hasNext()) {
                        ChartDataModel$$Parcelable.write(iterator3.next(), parcel, flags, identityMap);
                    }
                }
                parcel.writeString(chartModel.error);
                final ChartModel chartModel3 = chartModel;
                final TotalModel total = chartModel3.totalGeneration;
                final Parcel parcel3 = parcel;
                final int flags3 = flags;
                final IdentityCollection identityMap3 = identityMap;
                // The three TotalModel fields sit at separate points in the stream:
                // totalGeneration after error, then totalConsumption and profit after weather.
                // read takes them from the same positions.
                TotalModel$$Parcelable.write(total, parcel3, flags3, identityMap3);
                if (chartModel.temperature == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(chartModel.temperature.size());
                    final Iterator<ChartDataModel> iterator4 = chartModel.temperature.iterator();
                    while (iterator4.hasNext()) {
                        ChartDataModel$$Parcelable.write(iterator4.next(), parcel, flags, identityMap);
                    }
                }
                if (chartModel.x == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(chartModel.x.size());
                    final Iterator<XModel> iterator5 = chartModel.x.iterator();
                    while (iterator5.hasNext()) {
                        // The same identityMap is passed down to the writer for each nested entry,
                        // so an instance shared across any of these lists is stored only once.
                        XModel$$Parcelable.write(iterator5.next(), parcel, flags, identityMap);
                    }
                }
                if (chartModel.weather == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(chartModel.weather.size());
                    final Iterator<WeatherModel> iterator6 = chartModel.weather.iterator();
                    while (iterator6.hasNext()) {
                        WeatherModel$$Parcelable.write(iterator6.next(), parcel, flags, identityMap);
                    }
                }
                final ChartModel chartModel4 = chartModel;
                final TotalModel total2 = chartModel4.totalConsumption;
                final Parcel parcel4 = parcel;
                final int flags4 = flags;
                final IdentityCollection identityMap4 = identityMap;
                TotalModel$$Parcelable.write(total2, parcel4, flags4, identityMap4);
                final ChartModel chartModel5 = chartModel;
                final TotalModel total3 = chartModel5.profit;
                final Parcel parcel5 = parcel;
                final int flags5 = flags;
                final IdentityCollection identityMap5 = identityMap;
                TotalModel$$Parcelable.write(total3, parcel5, flags5, identityMap5);
                // status is the last field, and read also ends on it, so any field appended here
                // must be appended in read as well.
                parcel.writeString(chartModel.status);
            }
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        public int describeContents() {
            return 0;
        }

        @Override
        public ChartModel getParcel() {
            return this.chartModel;
        }

        /**
         * Reads one ChartModel record, starting with its identity key. A key that is already known
         * returns the object built earlier; otherwise a new model is filled field by field in the
         * order write used. For example, if the same ChartModel was written twice, the second
         * record is just its key, and read returns the same instance.
         */
        public static ChartModel read(final Parcel parcel, final IdentityCollection identityMap) {
            final int identity = parcel.readInt();
            ChartModel result;
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    // A reserved key belongs to an object whose slot was claimed but is not
                    // finished, so meeting it again is a loop that cannot be resolved and read
                    // aborts.
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
                result = (ChartModel)identityMap.get(identity);
            }
            else {
                // The key is reserved and the empty model registered before any field is read, so
                // a nested record that refers back to this model by key resolves to the object
                // under construction.
                final int reserve = identityMap.reserve();
                final ChartModel model = new ChartModel();
                identityMap.put(reserve, model);
                final int generationSize = parcel.readInt();
                ArrayList<ChartDataModel> generation;
                // A negative size is the null marker from write, so the field becomes null instead
                // of the empty list the constructor set up.
                if (generationSize < 0) {
                    generation = null;
                }
                else {
                    // The list is sized to the stored count, so it does not grow while it is being
                    // filled.
                    generation = new ArrayList<ChartDataModel>(generationSize);
                    for (int i = 0; i < generationSize; ++i) {
                        generation.add(ChartDataModel$$Parcelable.read(parcel, identityMap));
                    }
                }
                model.generation = generation;
                model.date = parcel.readString();
                // Order must match write: generation, date, maxTemperature and plantSize come
                // before guarantee.
                model.maxTemperature = ChartDataModel$$Parcelable.read(parcel, identityMap);
                model.plantSize = parcel.readDouble();
                final int guaranteeSize = parcel.readInt();
                ArrayList<ChartDataModel> guarantee;
                if (guaranteeSize < 0) {
                    guarantee = null;
                }
                else {
                    guarantee = new ArrayList<ChartDataModel>(guaranteeSize);
                    for (int j = 0; j < guaranteeSize; ++j) {
                        guarantee.add(ChartDataModel$$Parcelable.read(parcel, identityMap));
                    }
                }
                model.guarantee = guarantee;
                final int consumptionSize = parcel.readInt();
                ArrayList<ChartDataModel> consumption;
                if (consumptionSize < 0) {
                    consumption = null;
                }
                else {
                    consumption = new ArrayList<ChartDataModel>(consumptionSize);
                    for (int k = 0; k < consumptionSize; ++k) {
                        consumption.add(ChartDataModel$$Parcelable.read(parcel, identityMap));
                    }
                }
                model.consumption = consumption;
                model.error = parcel.readString();
                // totalGeneration follows error here, exactly as in write.
                model.totalGeneration = TotalModel$$Parcelable.read(parcel, identityMap);
                final int temperatureSize = parcel.readInt();
                ArrayList<ChartDataModel> temperature;
                if (temperatureSize < 0) {
                    temperature = null;
                }
                else {
                    temperature = new ArrayList<ChartDataModel>(temperatureSize);
                    for (int l = 0; l < temperatureSize; ++l) {
                        temperature.add(ChartDataModel$$Parcelable.read(parcel, identityMap));
                    }
                }
                model.temperature = temperature;
                final int xSize = parcel.readInt();
                ArrayList<XModel> x;
                if (xSize < 0) {
                    x = null;
                }
                else {
                    x = new ArrayList<XModel>(xSize);
                    for (int m = 0; m < xSize; ++m) {
                        x.add(XModel$$Parcelable.read(parcel, identityMap));
                    }
                }
                model.x = x;
                final int weatherSize = parcel.readInt();
                ArrayList<WeatherModel> weather;
                if (weatherSize < 0) {
                    weather = null;
                }
                else {
                    weather = new ArrayList<WeatherModel>(weatherSize);
                    for (int o = 0; o < weatherSize; ++o) {
                        weather.add(WeatherModel$$Parcelable.read(parcel, identityMap));
                    }
                }
                model.weather = weather;
                // totalConsumption and then profit follow weather, matching write.
                model.totalConsumption = TotalModel$$Parcelable.read(parcel, identityMap);
                model.profit = TotalModel$$Parcelable.read(parcel, identityMap);
                model.status = parcel.readString();
                result = model;
            }
            return result;
        }

        public void writeToParcel(final Parcel parcel, final int flags) {
            // Each top-level write starts a fresh IdentityCollection, so deduplication covers only
            // this one model tree.
            write(this.chartModel, parcel, flags, new IdentityCollection());
        }

        static {
            // Created once when the class loads, so CREATOR is in place before the framework reads
            // it.
            CREATOR = new Creator$$4();
        }

        public static final class Creator$$4 implements android.os.Parcelable.Creator<ChartModel$$Parcelable>
        {
            public ChartModel$$Parcelable createFromParcel(final Parcel parcel) {
                // A fresh IdentityCollection matches the fresh one writeToParcel started with, so
                // the keys line up from the first record.
                return new ChartModel$$Parcelable(ChartModel$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public ChartModel$$Parcelable[] newArray(final int size) {
                // Required by Parcelable.Creator; returns an array of the given size with every
                // slot null.
                return new ChartModel$$Parcelable[size];
            }
        }
    }
