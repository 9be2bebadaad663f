package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK: the affiliate (taoke) ids of a page.
 */
public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
