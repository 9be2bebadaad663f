package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the delivery side of the closed Tencent XG push service (there is no push server
 * here). It sends the app's own package the broadcasts the push service would send, which the
 * app's XGPushBaseReceiver subclass (declared for ACTION_PUSH_MESSAGE and ACTION_FEEDBACK) turns
 * into onRegisterResult and onTextMessage. deliverTextMessage is how a message is pushed to the
 * app (a test, or whatever plays the server, calls it).
 */
public final class XGPushDelivery {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_FEEDBACK_TYPE = "feedback_type";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_ACCOUNT = "account";

    public static final int FEEDBACK_REGISTER = 1;

    private XGPushDelivery() {
    }

    /** Sends a registration result (errorCode 0 is success) to the app's receiver. */
    public static void deliverRegisterResult(Context context, int errorCode, String token, String account) {
        Intent intent = new Intent(ACTION_FEEDBACK);
        intent.putExtra(EXTRA_FEEDBACK_TYPE, FEEDBACK_REGISTER);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_ACCOUNT, account);
        send(context, intent);
    }

    /** Pushes a text message (customContent is the JSON the sender attached, or null). */
    public static void deliverTextMessage(Context context, String title, String content, String customContent) {
        Intent intent = new Intent(ACTION_PUSH_MESSAGE);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_CUSTOM_CONTENT, customContent);
        send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
