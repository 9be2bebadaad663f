package com.bytedance.sdk.open.douyin.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.intent.auth.AccountEvent;
import app.intent.auth.AuthTarget;
import common.util.PackageUtils;

/**
 * Stand-in for the closed Douyin open SDK's web sign-in screen, which AuthManager opens when the
 * Douyin app is absent. The Douyin sign-in page is not reachable from here and the stand-in signs
 * nobody in by itself: it answers at once with a cancelled response (error code -2). Only when
 * the launching intent carries EXTRA_AUTH_CODE (what the user's sign-in on the page would yield;
 * a test puts it there) does it answer with success and that code. The response carries the
 * request's state and goes, as the SDK sends it, in an Intent to the caller's entry activity:
 * the request's entry if it names one, else the caller package's "douyinapi.DouYinEntryActivity".
 * Like the SDK's own, this activity must be declared in the app manifest.
 */
public class DouYinWebAuthorizeActivity extends Activity {
    public static final String EXTRA_AUTH_CODE = "stand_in_auth_code";
    public static final int ERROR_CODE_CANCEL = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            AuthTarget request = new AuthTarget(extras);
            String authCode = extras.getString(EXTRA_AUTH_CODE);
            AccountEvent response = new AccountEvent();
            response.state = request.state;
            if (TextUtils.isEmpty(authCode)) {
                response.errorCode = ERROR_CODE_CANCEL;
                response.errorMsg = "cancelled";
            } else {
                response.errorCode = 0;
                response.authCode = authCode;
                response.grantedPermissions = request.scope;
            }
            answer(request, response);
        }
        finish();
    }

    private void answer(AuthTarget request, AccountEvent response) {
        String callerPackage = request.getCallerPackage();
        if (TextUtils.isEmpty(callerPackage)) {
            return;
        }
        String entry = TextUtils.isEmpty(request.entry)
                ? PackageUtils.buildComponentClassName(callerPackage, "douyinapi.DouYinEntryActivity")
                : request.entry;
        Bundle bundle = new Bundle();
        response.writeToBundle(bundle);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(callerPackage, entry));
        intent.putExtras(bundle);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            // The caller has no such entry activity: there is nobody to answer.
        }
    }
}
