package app.listener

import android.webkit.ValueCallback
import m.v.w

/**
 * JS answer of the agreement tick on the service login page; polling ends here, the user submits the
 * login form.
 */
class AccountCenterSubmitCallback(private val task: AgreementCheckTask) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        w.c("agreement checked $value")
    }
}
