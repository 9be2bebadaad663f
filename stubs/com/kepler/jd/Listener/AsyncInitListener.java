package com.kepler.jd.Listener;

/**
 * Stand-in for the closed JD Kepler SDK: the callback of KeplerApiManager.asyncInitSdk.
 */
public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
