package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 *AppLovin SDK。外部消费者应该使用SdkInstance.getInstance（）获取appLovinSdk。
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
        // 先获取上下文的引用 metadata 信息
        final Bundle metaData = AccessibilityDelegateBase.getApplicationMetaData(context);

        // 获得appLovin SDK Key 从该引用 metadata 信息中；没有 metadata 时为 null
        String sdkKey = (null != metaData) ? metaData.getString("applovin.sdk.key") : null;
        // If metadata exists but has no key, the key becomes empty; without metadata it stays
        // null.
        if (null != metaData && null == sdkKey) {
            sdkKey = "";
        }

        //初始化SDK设置
        final SdkSettings sdkSettings = new SdkSettings();

        //详细日志开关
        final Bundle verboseMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        // Each setting rereads the application metadata, and missing metadata yields the defaults.
        sdkSettings.verboseLogging = (verboseMetaData != null && verboseMetaData.getBoolean("applovin.sdk.verbose_logging", false));

        //广告刷新秒数
        final Bundle refreshMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        // A missing value gives -100, which differs from SdkSettings' own default of -1.
        sdkSettings.adRefreshSeconds = (long) ((refreshMetaData != null) ? refreshMetaData.getInt("applovin.sdk.ad_refresh_seconds", -100) : -100);

        //自动预加载广告尺寸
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
        //自动预加载广告类型
        final Bundle typesMetaData = AccessibilityDelegateBase.getApplicationMetaData(context);
        String autoPreloadTypes;
        if (typesMetaData != null && (autoPreloadTypes = typesMetaData.getString("applovin.sdk.auto_preload_ad_types")) != null) {
            //nothing
        } else {
            //默认两种类型加载
            autoPreloadTypes = AdType.REGULAR.getLabel() + "," + AdType.VIDEO.getLabel();
        }
        sdkSettings.autoPreloadTypes = autoPreloadTypes;
        //返回或创建appLovin SDK实例
        return getOrCreateInstance(sdkKey, sdkSettings, context);
    }

    //返回或创建appLovin SDK实例
    public static SdkInstance getOrCreateInstance(String sdkKey, SdkSettings settings, Context context) {
        // Lookup and append happen under one lock, so concurrent callers can't create two
        // instances for one key.
        synchronized (lock) {
            //已经创建过实例，直接返回旧的实例即可
            if (instances.length == 1 && instances[0].getSdkKey().equals(sdkKey)) {
                return instances[0];
            }
            //遍历当前实例列表，查找是否存在匹配的SDK key，有则返回
            for (final SdkInstance instance : instances) {
                if (instance.getSdkKey().equals(sdkKey)) {
                    return instance;
                }
            }
            //没有查找到匹配实例，为其创建新的，同时初始化广告SDK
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
            // 加入列表中存储
            final SdkInstance[] modifiedInstances = new SdkInstance[instances.length + 1];
            System.arraycopy(instances, 0, modifiedInstances, 0, instances.length);
            modifiedInstances[instances.length] = newInstance;
            instances = modifiedInstances;
            return newInstance;
        }
    }
}
