/*
 * Receives the outcome of an Alibaba trade call and only writes the failure code and message, or
 * the success result, to the Android log.
 */
package app.common;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public final class AppTradeCallback implements AlibcTradeCallback {
	
	@Override
	public void onFailure(int code, String msg) {
		Log.i("AppUtil", "taobao " + code + " " + msg);
	}
	
	@Override
	public void onTradeSuccess(AlibcTradeResult result) {
		Log.i("AppUtil", "taobao " + result);
	}
	
}
