package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * Stand-in for the closed JD Kepler SDK (shipped only as a downloaded AAR). The JD shop service
 * is not reachable from here: initialisation has nothing to set up and reports success through
 * the listener; openJDUrlPage opens the URL in the app's own web screen (WebActivity, started by
 * class name with its "url" extra) instead of the JD app, or reports OPEN_FAILED through the
 * OpenAppAction. No purchase is ever made.
 */
public class KeplerApiManager {
    /** Status given to OpenAppAction when the page could not be opened. */
    public static final int OPEN_FAILED = -1;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
                                    AsyncInitListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /**
     * timeout (in seconds for the real SDK's JD-app check) has nothing to wait for here.
     */
    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                              OpenAppAction action, int timeout) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (action != null) {
                action.onStatus(OPEN_FAILED, url);
            }
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.teldalix.app.android.activity.WebActivity");
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (action != null) {
                action.onStatus(OPEN_FAILED, url);
            }
        }
    }
}
