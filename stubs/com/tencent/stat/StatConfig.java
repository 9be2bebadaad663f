package com.tencent.stat;

/**
 * Stand-in for the closed Tencent MTA statistics SDK: records nothing, so its settings are
 * accepted and dropped.
 */
public class StatConfig {
    public static void setInstallChannel(String channel) {
    }

    public static void setDebugEnable(boolean enable) {
    }
}
