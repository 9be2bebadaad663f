package com.tencent.stat;

import android.app.Application;

/**
 * Stand-in for the closed Tencent MTA statistics SDK: records nothing, so no activity callbacks
 * are registered.
 */
public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
