/*
 * Routes callback intents to one of two dispatchers and starts authorization either in an
 * installed external app or in a web authorize activity. handleIntent reads the request type from
 * the intent extras and passes the bundle and callback to the dispatcher chosen for that type.
 * authorize checks four things in order: the app is installed, its authorize activity resolves and
 * is exported, it declares a platform SDK version of at least 1, and one of its signature digests
 * matches a fixed value. Only when all four pass does it launch that app; otherwise it opens the
 * web activity.
 */
package app.auth.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;

import app.auth.listener.AuthListener;
import common.util.PackageUtils;
import sdk.base.BaseComponent;
import sdk.callback.AuthDispatchable;
import sdk.callback.ResponseCallback;
import sdk.dispatch.AuthDispatcher;
import sdk.dispatch.DispatcherRegistry;
import app.intent.ShareLauncher;
import app.intent.result.ShareResultHandler;
import app.intent.auth.AuthTarget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 授权管理类
 */
public class AuthManager implements AuthListener {
    public Context context;
    public ShareLauncher launcher;
    /**
     * The keys are dispatcher slots, not request types: handleIntent sends types 3 and 4 to key 2
     * and every other type to key 1.
     */
    public Map<Integer, AuthDispatchable> dispatchers = new HashMap<>(2);
    
    public AuthManager(Context ctx, ShareLauncher l, DispatcherRegistry r) {
        context = ctx;
        launcher = l;
        // Both slots must be filled here, because handleIntent calls get(1) or get(2) and uses the
        // result without a null check.
        dispatchers.put(1, new ShareResultHandler());
        dispatchers.put(2, new AuthDispatcher());
    }

    /** 
    * @description 接收回调的Intent，根据Intent里面的类型参数交给对应的处理器。
    */
    public boolean handleIntent(Intent intent, ResponseCallback cb) {
        // Without a callback nothing can be reported, so the intent is not looked at.
        if (cb == null) {
            return false;
        } else if(intent == null) {
            cb.onIntent(intent);
            return false;
        } else {
            Bundle args = intent.getExtras();
            if (args == null) {
                cb.onIntent(intent);
                return false;
            } else {
                // getInt yields 0 for an absent key, so 0 means the primary key was missing and
                // the alternate key is tried; if both are missing the type stays 0.
                int type = args.getInt("_bytedance_params_type");
                if (type == 0) {
                    type = args.getInt("_aweme_open_sdk_params_type");
                }
                // Types 1 and 2 go to key 1, types 3 and 4 go to key 2, and every other type,
                // including 0, falls back to key 1. For example, an alternate-key value of 3
                // reaches AuthDispatcher.
                return type != 1 && type != 2 ?
                    (type != 3 && type != 4 ?
                    dispatchers.get(1).dispatch(type, args, cb) :
                    dispatchers.get(2).dispatch(type, args, cb)) :
                    dispatchers.get(1).dispatch(type, args, cb);
            }
        }
    }

    /** 
     * 抖音已安装、支持授权且签名匹配时通过抖音授权，否则使用网页授权
     */
    public boolean authorize(AuthTarget target) {
        boolean canUseAweme = false;
        if(target == null) {
            return false;
        }
        BaseComponent ctx = new AuthContext(context);
        if (PackageUtils.isAppInstalled(ctx.context, "com.ss.android.ugc.aweme")) {//获取抖音是否安装（包名是"com.ss.android.ugc.aweme"）
            boolean supportAuth;
            if (ctx.context != null && !TextUtils.isEmpty("com.ss.android.ugc.aweme")
                    && PackageUtils.isAppInstalled(ctx.context, "com.ss.android.ugc.aweme")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.ss.android.ugc.aweme",
                        PackageUtils.buildComponentClassName("com.ss.android.ugc.aweme", "openauthorize.AwemeAuthorizedActivity")));
                // A null result here means the activity cannot be resolved, which later makes
                // supportAuth false.
                ActivityInfo info = intent.resolveActivityInfo(ctx.context.getPackageManager(),
                        PackageManager.MATCH_DEFAULT_ONLY);
                Context appContext = ctx.context;
                // -1 means the version is unknown; it stays -1 if the activity or its metadata is
                // missing or the lookup throws, which fails the check of at least 1 below.
                int sdkVersion = -1;
                if (appContext != null && !TextUtils.isEmpty("com.ss.android.ugc.aweme")
                        && PackageUtils.isAppInstalled(ctx.context, "com.ss.android.ugc.aweme")) {
                    try {
                        ComponentName name = new ComponentName("com.ss.android.ugc.aweme",
                                PackageUtils.buildComponentClassName("com.ss.android.ugc.aweme", "openauthorize.AwemeAuthorizedActivity"));
                        ActivityInfo activityInfo = ctx.context.getPackageManager()
                                .getActivityInfo(name, PackageManager.GET_META_DATA);
                        if (activityInfo != null && activityInfo.metaData != null) {
                            sdkVersion = activityInfo.metaData.getInt("BD_PLATFORM_SDK_VERSION", -1);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // All three conditions must hold: the activity resolves, it is exported so other
                // apps may start it, and its declared SDK version is 1 or higher. For example, a
                // metadata value of 0 turns off app authorization.
                supportAuth = info != null && info.exported && sdkVersion >= 1;
            } else {
                supportAuth = false;
            }
            if (supportAuth) {
                // 校验抖音的签名
                Context appContext = ctx.context;
                boolean signatureMatched = false;
                if (!TextUtils.isEmpty("com.ss.android.ugc.aweme")
                        && !TextUtils.isEmpty("aea615ab910015038f73c47e45d21466") && appContext != null) {
                    // A match with any one digest in the list is enough, and case is ignored, so
                    // an upper-case hex digest also matches; a null or empty list leaves the match
                    // false.
                    List<String> signatures = PackageUtils.getSignatureMd5List(appContext, "com.ss.android.ugc.aweme");
                    if (signatures != null && signatures.size() > 0) {
                        Iterator<String> iterator = signatures.iterator();
                        while (iterator.hasNext()) {
                            if ("aea615ab910015038f73c47e45d21466".equalsIgnoreCase(iterator.next())) {
                                signatureMatched = true;
                                break;
                            }
                        }
                    }
                }
                if (signatureMatched) {
                    canUseAweme = true;
                }
            }
        }
        // Either branch returns the launcher's own result as the result of authorize.
        if (canUseAweme) {
            return launcher.launchComponent(target, "com.ss.android.ugc.aweme", "openauthorize.AwemeAuthorizedActivity",
                    "douyinapi.DouYinEntryActivity",
                    "opensdk-china-external", "0.0.2.0");
        } else {
            // 网页授权
            return launcher.launchActivity(DouYinWebAuthorizeActivity.class, target);
        }
    }
}
