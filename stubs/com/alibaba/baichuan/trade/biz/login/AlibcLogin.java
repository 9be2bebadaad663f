package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK's Taobao sign-in. The sign-in service is not
 * reachable, so init succeeds with nobody signed in: the user id and nick it reports are empty.
 */
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void init(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onSuccess(0, "", "");
        }
    }
}
