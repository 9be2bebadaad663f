/*
 * Handles the two buttons of AuthBankActivity according to the type it was built with: 0 requests
 * a verification code, and 1 submits the activity's params.
 */
package com.teldalix.app.android.activity

import android.view.View
import app.account.AccountStore

class ButtonClickListener(private val type: Int, private val activity: AuthBankActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                activity.binding.confirmButton.text = "正在获取..."
                // Locks the name field until onBaseResult or updateCountdown unlocks it.
                activity.binding.nameEnabled = false
                val mobile = AccountStore.getInstance(activity).loadAccount().mobile
                activity.presenter.showToast(mobile)
            }
            1 -> {
                activity.presenter.onSubmitSuccess(activity.params)
            }
            else -> throw NullPointerException()
        }
    }

}
