package com.kepler.jd.Listener;

/**
 * Stand-in for the closed JD Kepler SDK: told the status of KeplerApiManager.openJDUrlPage for a
 * URL (the stand-in reports only a failure to open, as KeplerApiManager.OPEN_FAILED).
 */
public interface OpenAppAction {
    void onStatus(int status, String url);
}
