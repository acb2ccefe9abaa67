/*
 * Application class that, in onCreate, initialises the ThreeTen date library, a process-wide
 * BehaviorSubject, Stetho, and Crashlytics with a Timber tree, then copies four theme colours into
 * static fields. It also keeps the application context in a static field that SolarDPreferences
 * and other static code read through getAppContext. It builds one analytics Tracker lazily and
 * checks location permissions. Its static members are filled in only once onCreate has run.
 */
package com.landalio.solar.d.apps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.PermissionChecker;

import com.landalio.solar.d.R;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.fabric.sdk.android.Fabric;

import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class SolarD extends MultiDexApplication {

    public static final String NOTIFICATION = "solar.d.notification";
    /**
     * Status when user has logged in success
     */
    public static final String LOGGED_IN = "LOGGED_IN";

    /**
     * Status when user has not logged in
     */
    public static final String NOT_LOGGED_IN = "NOT_LOGGED_IN";

    /**
     * Status when user has logged in fail
     */
    public static final String FAILED = "FAILED";

    /**
     * Status when user has some errors
     */
    public static final String ERROR = "ERROR";

    static final String TAG = SolarD.class.getSimpleName();

    /**
     * These stay -1 until initApp reads the colour resources, so code that reads them before
     * onCreate gets -1.
     */
    public static int COLOR_PRIMARY = -1;
    public static int COLOR_PRIMARY_DARK = -1;
    public static int COLOR_GENERATION = -1;
    public static int COLOR_CONSUMPTION = -1;

    /**
     * Null until initBehaviorSubject runs; a BehaviorSubject replays its latest value to each new
     * subscriber.
     */
    public static BehaviorSubject<String> subject = null;

    /**
     * disableHtmlEscaping writes characters such as < and = literally instead of as unicode
     * escapes, and serializeNulls writes null fields as JSON null instead of leaving them out.
     */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /**
     * Gets the default {@link Tracker} for this application.
     *
     * @return Tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Built on the first call only; the method is synchronized so two concurrent first calls
        // on this instance don't both create a tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // To enable debug logging use: adb shell setprop log.tag.GAv4 DEBUG
            analytics.setLocalDispatchPeriod(1500);

            mTracker = analytics.newTracker(R.xml.solar_d_tracker);
            mTracker.enableAutoActivityTracking(true);
            mTracker.enableExceptionReporting(true);
            mTracker.enableAdvertisingIdCollection(true);
        }
        return mTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before initApp so that getAppContext is non-null for anything that runs during
        // setup.
        mContext = getApplicationContext();
        initApp();
    }

    private static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    private void initApp() {
        AndroidThreeTen.init(this);
        initBehaviorSubject();

        // Stetho plugin
        Stetho.initializeWithDefaults(this);

        // Init crashlytics
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
        // From here on, every Timber log call also reaches this tree.
        Timber.plant(new CrashlyticsTree());

        // Load color from resources
        COLOR_PRIMARY = getResources().getColor(R.color.colorPrimary);
        COLOR_PRIMARY_DARK = getResources().getColor(R.color.colorPrimaryDark);
        COLOR_GENERATION = getResources().getColor(R.color.graph_generation);
        COLOR_CONSUMPTION = getResources().getColor(R.color.graph_consumtion);
    }

    /**
     * Initialize the RxBus variable
     */
    public static void initBehaviorSubject() {
        // Calling this again replaces the subject, and subscribers of the old one don't see values
        // emitted on the new one.
        subject = BehaviorSubject.create();
    }

    /**
     * Requests unsubscription of the RxBus on a new thread.
     */
    public static void unsubscribeBehaviorSubject() {
        if (subject != null) {
            subject.unsubscribeOn(Schedulers.newThread());
        }
    }

    private static final String TRACK_ID = "YOUR_TRACKING_ID";

    private static Tracker mTracker;

    public static boolean havePermissionLocation(Context context){
        // Returns true only when both fine and coarse location are granted; if either is missing
        // it returns false.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }
}
