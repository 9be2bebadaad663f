/*
 * Logs the result of the asynchronous Kepler SDK initialization at error level under the Kepler
 * tag, with a configuration hint on failure.
 */
package com.teldalix.app.android

import android.util.Log
import com.kepler.jd.Listener.AsyncInitListener

class KeplerInitListener : AsyncInitListener {
    override fun onSuccess() {
        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ")
    }

    override fun onFailure() {
        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致")
    }
}
