package com.alibaba.baichuan.android.trade.callback;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: the callback of AlibcTradeSDK.asyncInit.
 */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
