package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: the callback of AlibcLogin.init.
 */
public interface AlibcLoginCallback {
    void onSuccess(int code, String openId, String nick);

    void onFailure(int code, String msg);
}
