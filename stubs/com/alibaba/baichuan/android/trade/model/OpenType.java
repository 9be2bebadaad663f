package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: how a page opens (in the Taobao app or in
 * an H5 page; the stand-in always uses the app's own web screen).
 */
public enum OpenType {
    Auto,
    Native
}
