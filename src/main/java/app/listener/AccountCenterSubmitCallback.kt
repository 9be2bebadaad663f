package app.listener

import android.webkit.ValueCallback
import com.teldalix.app.android.util.UiUtils

/**
 * JS answer of the agreement tick on the service login page; polling ends here, the user submits the
 * login form.
 */
class AccountCenterSubmitCallback(private val task: AgreementCheckTask) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        UiUtils.log("agreement checked $value")
    }
}
