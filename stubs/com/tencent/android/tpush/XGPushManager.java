package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the closed Tencent XG push SDK's registration. There is no push server, so the
 * device token is made here: 40 hex digits generated once per install and kept in the
 * preferences file "xg_push_stand_in", as the real service keeps one token per device.
 * registerPush hands the token to the callback's onSuccess (flag 0) and sends the registration
 * result to the app's receiver through XGPushDelivery. An account registration carries the
 * account along; registering without one drops the account.
 */
public class XGPushManager {
    private static final String PREFS = "xg_push_stand_in";
    private static final String KEY_TOKEN = "token";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        registerPush(context, null, callback);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String token = token(app);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        XGPushDelivery.deliverRegisterResult(app, 0, token, account);
    }

    private static synchronized String token(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString())
                    .replace("-", "").substring(0, 40);
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
