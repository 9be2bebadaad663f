package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the closed Tencent XG push SDK's receiver base. The app declares its subclass for
 * the actions XGPushDelivery.ACTION_PUSH_MESSAGE and ACTION_FEEDBACK; onReceive turns the
 * broadcast that XGPushDelivery sends into onTextMessage or onRegisterResult. Other intents are
 * ignored.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (XGPushDelivery.ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(
                    intent.getStringExtra(XGPushDelivery.EXTRA_TITLE),
                    intent.getStringExtra(XGPushDelivery.EXTRA_CONTENT),
                    intent.getStringExtra(XGPushDelivery.EXTRA_CUSTOM_CONTENT)));
        } else if (XGPushDelivery.ACTION_FEEDBACK.equals(action)
                && intent.getIntExtra(XGPushDelivery.EXTRA_FEEDBACK_TYPE, 0)
                == XGPushDelivery.FEEDBACK_REGISTER) {
            onRegisterResult(context, intent.getIntExtra(XGPushDelivery.EXTRA_ERROR_CODE, 0),
                    new XGPushRegisterResult(intent.getStringExtra(XGPushDelivery.EXTRA_TOKEN),
                            intent.getStringExtra(XGPushDelivery.EXTRA_ACCOUNT)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    /**
     * This stub's onReceive never calls this or the tag and notification callbacks below, unlike
     * the XG SDK, whose receiver base calls them for unregister, tag and notification events.
     */
    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
