package com.norvatro.android;

import httpconfig.HttpConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;

import httpcontent.ContentType;

import imagecache.ImageCache;

import appcore.ActivityTracker;
import appcore.AppConfig;
import appcore.AppState;

import com.norvatro.framework.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

import apphelper.ActivityWatcher;

import apputil.AppUtils;
import apputil.ProcessUtil;
import apputil.PushManager;

import logging.Logger;

import urlconfig.AgreementUrls;

import logcallback.LogListener;

import netclient.LogManager;
import netclient.NetworkClient;

import serviceloader.ModuleProvider;
import serviceloader.ServiceRegistry;

/**
 * 应用入口
 */
public class ThisApplication extends BaseApplication {
    /**
     * 应用token
     */
    public static String getAppToken() {
        return "YOUR_APP_TOKEN";
    }

    public static long getVersionCode() {
        return 99L;
    }

    /**
     * Built lazily by getImageCache, never in onCreate.
     */
    private ImageCache imageCache;


    @Override
    public void onCreate() {
        super.onCreate();

        // Runs in every process, before the main-process check. AppUtils is therefore ready for
        // getChannel below.
        AppUtils.init(this);

        // 仅在主进程中初始化
        if (ProcessUtil.isMainProcess(getApplicationContext())) {

            initServices();

            PushManager.getInstance().init(this, new PushManager.PushListener() {
                @Override
                public void onLog(String tag, String message) {
                    Logger.info(tag, message);
                }
            });
            AppState.init();
            AppConfig.init();
            ActivityTracker.getInstance().init();

            // Only pre-initialisation happens here. The channel is passed as its String.valueOf
            // form.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", String.valueOf(AppUtils.getChannel()));
            // Both started and resumed refresh the tracker, and resumed also notifies
            // ActivityWatcher. The other callbacks do nothing.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    ActivityTracker.getInstance().refresh();
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    ActivityTracker.getInstance().refresh();
                    ActivityWatcher.getInstance().onActivityResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });

            // Registered last, after all other main-process setup.
            ServiceRegistry.register(ModuleProvider.class);
        }
    }

    private void initServices() {
        //初始化http配置
        NetworkClient.getInstance().init(new HttpConfig() {
            @Override
            public ArrayMap<String, Object> getCommonParams() {
                // No common parameters are added to requests.
                return null;
            }

            @Override
            public String getBaseUrl() {
                return AgreementUrls.getBaseUrl();
            }

            @Override
            public long getConnectTimeout() {
                // Connect timeout is 10 and read/write timeouts are 20, in whatever unit
                // HttpConfig uses.
                return 10;
            }

            @Override
            public long getReadTimeout() {
                return 20;
            }

            @Override
            public long getWriteTimeout() {
                return 20;
            }
        }, ContentType.FORM);
        // Every request carries User-Agent "Android".
        NetworkClient.getInstance().addHeader("User-Agent", "Android");
        //初始化log配置
        LogManager.getInstance().setListener(new LogListener() {
            @Override
            public void onDebug(String tag, String msg) {
                Logger.debug(tag, msg);
            }

            @Override
            public void onInfo(String tag, String msg) {
                Logger.info(tag, msg);
            }

            @Override
            public void onError(String tag, String msg) {
                Logger.error(tag, msg);
            }
        });
        // Network logging copies the Logger switch once at startup. Later changes to Logger are
        // not picked up here.
        LogManager.getInstance().setEnabled(Logger.isEnabled());
    }


    /**
     * One cache per application object. The context must belong to this app, because
     * getApplicationContext is cast to ThisApplication. There is no locking: two first calls on
     * different threads may each build a cache, and the last write wins.
     */
    public static ImageCache getImageCache(Context context) {
        ThisApplication app = (ThisApplication) context.getApplicationContext();
        ImageCache cache = app.imageCache;
        if (cache == null) {
            cache = app.createImageCache();
            app.imageCache = cache;
        }
        return cache;
    }

    private ImageCache createImageCache() {
        // 500 * 1024 * 1024 = 524,288,000, which still fits in an int.
        return new ImageCache.ImageCacheBuilder(this)
                .setCacheSize(500 * 1024 * 1024)
                .setCacheCount(50)
                .build();
    }
}
