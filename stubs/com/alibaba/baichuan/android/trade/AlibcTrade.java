package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for the closed Alibaba Baichuan trade SDK's page opener. Neither the Taobao app nor
 * the SDK's own trade pages are here, so openByUrl opens the URL in the app's own web screen
 * (WebActivity, started by class name with its "url" extra) and returns 0; if the page cannot be
 * opened it reports the failure through the callback and returns -1. No purchase is ever made,
 * so onTradeSuccess is never called. The show, taoke and track parameters only matter to the
 * Taobao side and are not used.
 */
public class AlibcTrade {
    public static final int ERROR_CODE = -1;

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback tradeCallback) {
        if (activity == null || TextUtils.isEmpty(url)) {
            if (tradeCallback != null) {
                tradeCallback.onFailure(ERROR_CODE, "no activity or url");
            }
            return ERROR_CODE;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "com.teldalix.app.android.activity.WebActivity");
        intent.putExtra("url", url);
        try {
            activity.startActivity(intent);
            return 0;
        } catch (RuntimeException e) {
            if (tradeCallback != null) {
                tradeCallback.onFailure(ERROR_CODE, String.valueOf(e.getMessage()));
            }
            return ERROR_CODE;
        }
    }
}
