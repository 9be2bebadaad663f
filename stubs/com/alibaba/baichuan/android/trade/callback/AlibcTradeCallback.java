package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: the outcome of AlibcTrade.openByUrl.
 */
public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
