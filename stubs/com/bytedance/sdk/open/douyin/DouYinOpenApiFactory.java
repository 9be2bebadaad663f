package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import app.auth.AppKey;
import app.auth.handler.AuthManager;
import app.intent.ShareLauncher;
import sdk.dispatch.DispatcherRegistry;

/**
 * Stand-in for the closed Douyin open SDK's API factory. init keeps the app's client key (the
 * project's AppKey plays the SDK's config); create builds the API for an activity from the
 * project's copy of the SDK's authorise and dispatch code (AuthManager with a ShareLauncher), or
 * returns null, as the SDK does, before init.
 */
public class DouYinOpenApiFactory {
    private static AppKey sConfig;

    public static boolean init(AppKey config) {
        if (config == null || config.key == null || config.key.isEmpty()) {
            return false;
        }
        sConfig = config;
        return true;
    }

    public static AuthManager create(Activity activity) {
        if (sConfig == null) {
            return null;
        }
        return new AuthManager(activity, new ShareLauncher(activity, sConfig.key),
                new DispatcherRegistry(activity, "douyinapi.DouYinEntryActivity"));
    }
}
