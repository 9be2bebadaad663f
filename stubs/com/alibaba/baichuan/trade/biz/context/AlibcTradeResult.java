package com.alibaba.baichuan.trade.biz.context;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: a trade result. The stand-in never makes a
 * purchase, so it never creates one; the type exists for AlibcTradeCallback.
 */
public class AlibcTradeResult {
}
