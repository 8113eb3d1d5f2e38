package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The AppLovin SDK. Outside callers get it through SdkInstance.getInstance().
 *
 *
 */
public abstract class SdkInstance {
    private static final Object lock = new Object();
    /**
     * Holds one instance per SDK key; the array is replaced, never edited, and only while holding
     * lock.
     */
    private static SdkInstance[] instances = new SdkInstance[0];

    protected abstract void initialize(String sdkKey, SdkSettings settings, Context from);

    public abstract String getSdkKey();

    public abstract boolean isEnabled();

    public abstract AdService getAdService();

    public abstract SdkLogger getLogger();

    /**
     * A null context is rejected before any metadata is read.
     */
    public static SdkInstance getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("No context specified");
        }
        // First read the application's metadata
        final Bundle metaData = AccessibilityDelegateBase.getApplicationMetaData(context);

        // The AppLovin SDK key from that metadata; null when there is no metadata
        String sdkKey = (null != metaData) ? metaData.getString("applovin.sdk.key") : null;
        // If metadata exists but has no key, the key becomes empty; without metadata it stays
        // null.
        if (null != metaData && null == sdkKey) {
            sdkKey = "";
        }

        // The SDK settings
        final SdkSettings sdkSettings = new SdkSettings();

        // Verbose logging switch
        final Bundle verboseMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        // Each setting rereads the application metadata, and missing metadata yields the defaults.
        sdkSettings.verboseLogging = (verboseMetaData != null && verboseMetaData.getBoolean("applovin.sdk.verbose_logging", false));

        // Ad refresh seconds
        final Bundle refreshMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        // A missing value gives -100, which differs from SdkSettings' own default of -1.
        sdkSettings.adRefreshSeconds = (long) ((refreshMetaData != null) ? refreshMetaData.getInt("applovin.sdk.ad_refresh_seconds", -100) : -100);

        // Ad sizes to preload
        final Bundle sizesMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        String autoPreloadSizes;
        // Assigned inside the condition; "BANNER,INTER" is used when the metadata or the key is
        // missing.
        if (sizesMetaData != null && (autoPreloadSizes = sizesMetaData.getString("applovin.sdk.auto_preload_ad_sizes")) != null) {
            //nothing
        } else {
            autoPreloadSizes = "BANNER,INTER";
        }
        sdkSettings.autoPreloadSizes = autoPreloadSizes;
        // Ad types to preload
        final Bundle typesMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        String autoPreloadTypes;
        if (typesMetaData != null && (autoPreloadTypes = typesMetaData.getString("applovin.sdk.auto_preload_ad_types")) != null) {
            //nothing
        } else {
            // By default both types are preloaded
            autoPreloadTypes = AdType.REGULAR.getLabel() + "," + AdType.VIDEO.getLabel();
        }
        sdkSettings.autoPreloadTypes = autoPreloadTypes;
        // Return or create the AppLovin SDK instance
        return getOrCreateInstance(sdkKey, sdkSettings, context);
    }

    // Returns or creates the AppLovin SDK instance
    public static SdkInstance getOrCreateInstance(String sdkKey, SdkSettings settings, Context context) {
        // Lookup and append happen under one lock, so concurrent callers can't create two
        // instances for one key.
        synchronized (lock) {
            // An instance was already created: return it
            if (instances.length == 1 && instances[0].getSdkKey().equals(sdkKey)) {
                return instances[0];
            }
            // Look through the instances for one with a matching SDK key, and return it
            for (final SdkInstance instance : instances) {
                if (instance.getSdkKey().equals(sdkKey)) {
                    return instance;
                }
            }
            // None matched: create a new one and initialize the ad SDK
            SdkInstance newInstance = null;
            try {
                // Any Throwable is logged with its cause, then rethrown as a RuntimeException
                // without that cause attached.
                newInstance = new SdkInstanceImpl();
                // Receives the application context rather than the caller's context.
                newInstance.initialize(sdkKey, settings, context.getApplicationContext());
            } catch (Throwable th) {
                Log.e("AppLovinSdk", "Failed to create AppLovin SDK. Try cleaning application data and starting the applion again.", th);
                throw new RuntimeException("Unable to create AppLovin SDK");
            }
            // Store it in the list
            final SdkInstance[] modifiedInstances = new SdkInstance[instances.length + 1];
            System.arraycopy(instances, 0, modifiedInstances, 0, instances.length);
            modifiedInstances[instances.length] = newInstance;
            instances = modifiedInstances;
            return newInstance;
        }
    }
}
