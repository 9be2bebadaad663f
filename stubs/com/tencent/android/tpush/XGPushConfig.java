package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the closed Tencent XG push SDK's settings. The stand-in writes no log of its own
 * and reports to no server, so the debug switch and the install channel are accepted and not
 * used.
 */
public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }
}
