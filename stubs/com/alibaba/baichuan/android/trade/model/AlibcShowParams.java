package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: display options of AlibcTrade.openByUrl.
 */
public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;

    public OpenType getOpenType() {
        return openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }
}
