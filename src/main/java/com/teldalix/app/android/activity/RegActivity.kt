/*
 * Drives a screen where a user types an inviter code, looks up the matching inviter through a
 * presenter, previews them, and then submits or leaves. checkInviterCode either resets the form or
 * asks the presenter for the inviter. The presenter answers through onInviter, which stores
 * inviteCode and inviterId only when the reply still matches the current input. submitInviter
 * relies on that stored id, so it must follow a successful lookup, and onInviteResult closes the
 * screen once the submit succeeds.
 */
package com.teldalix.app.android.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.InviterEntity
import com.teldalix.app.android.presenter.RegPresenterImpl
import com.teldalix.live.sale.R
import app.callback.InviteListener
import app.callback.RegPresenter
import app.databinding.BaseInviteBinding
import app.listener.InviterEditorActionListener
import app.listener.InviterTextWatcher
import base.BaseActivity
import common.util.imageLoader
import common.util.toast
import com.bumptech.glide.request.RequestOptions
import unnamed.RegClickListener

class RegActivity: BaseActivity<BaseInviteBinding, RegPresenter>(), InviteListener {

    /**
     * Set only together with inviterId by a reply that still matches the input, and cleared
     * whenever the input or the reply is rejected.
     */
    var inviteCode: String? = null
    private var inviterId: String? = null

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_reg
    }

    override fun initPresenter(): RegPresenter {
        return RegPresenterImpl(this)
    }

    /**
     * The empty body means this screen does nothing when asked to check login.
     */
    override fun checkLogin() {
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        // The black status bar is set only below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        // Each clickable view gets the same listener class with a distinct index from 0 to 5, plus
        // this activity.
        binding.backgroundImage.setOnClickListener(RegClickListener(0, this))
        binding.inviter.setOnEditorActionListener(InviterEditorActionListener(this));
        binding.hintText.setOnClickListener (RegClickListener(1, this))
        binding.skipButton.setOnClickListener (RegClickListener(2, this))
        binding.inviteButton.setOnClickListener (RegClickListener(3, this))
        binding.inviteCodeBinding.icon.setOnClickListener (RegClickListener(4, this))
        binding.inviter.addTextChangedListener(InviterTextWatcher(this))
        binding.inviteCodeBinding.label.setOnClickListener(RegClickListener(5, this))

    }

    internal fun submitInviter() {
        // Throws NullPointerException if no inviter was bound, so a successful onInviter must come
        // first.
        presenter.setInviter(inviterId!!);
    }

    internal fun checkInviterCode() {
        // Trimming before measuring means "  ABCD1234 " counts as 8 characters and is looked up as
        // ABCD1234.
        val code = binding.inviter.text.trim().toString()
        val length = code.length
        // Only codes of 8 to 11 characters are looked up; anything else clears the inviter
        if (8 > length || 11 < length) {
            inviteCode = null
            inviterId = null
            binding.inviterInfo.visibility = View.INVISIBLE
            binding.setInputEnabled(false)
            binding.hintLayout.visibility = View.VISIBLE
        } else {
            // onInviter compares the code it receives with the current input, so a reply for an
            // earlier code is ignored.
            presenter.getInviter(code)
        }
    }

    override fun onInviter(data: InviterEntity, code : String) {
        // A result for a code that no longer matches the input is stale and changes nothing
        if (code != binding.inviter.text.trim().toString()) return
        if (data.isSuccess) {
            val inputCode = binding.inviter.text.trim().toString()
            if (code == inputCode) {
                var nick = data.nick
                var header = data.header
                // A reply is accepted when at least one of nick and header is non-empty; if both
                // are null or empty, it falls through to the rejection below.
                if (!(nick.isNullOrEmpty() && header.isNullOrEmpty())) {
                    binding.setInputEnabled(true)
                    inviteCode = code
                    inviterId = data.id
                    binding.inviterNick.text = data.nick
                    imageLoader(this).load(data.header)
                    .placeholder(R.drawable.avatar).apply(RequestOptions.circleCropTransform()).into(binding.inviterAvatar)
                    binding.inviterInfo.visibility = View.VISIBLE
                    binding.hintLayout.visibility = View.GONE
                    // Returning here skips the reset below, which keeps the bound inviter.
                    return
                }
            }
        }

        // A failed response shows its own message, while a successful one that had no nick and
        // header shows the fixed text.
        if (!data.isSuccess) {
            toast(data.message)
        } else {
            toast("邀请码无效")
        }

        // Clearing both fields keeps submitInviter from using an inviter bound for an earlier
        // code.
        inviteCode = null
        inviterId = null
        binding.hintLayout.visibility = View.VISIBLE
        binding.inviterInfo.visibility = View.INVISIBLE
        binding.setInputEnabled(false)
    }

    override fun onInviteResult(entity: BaseEntity) {
        // A failed submit leaves the screen open and shows no message here.
        if (entity.isSuccess) {
            finish()
        }
    }

    companion object {
        /** The screen's binding, for the Java click listener. */
        @JvmStatic
        fun bindingOf(activity: RegActivity): BaseInviteBinding = activity.binding

        /** Binds the looked-up inviter, for the Java click listener. */
        @JvmStatic
        fun submitInviter(activity: RegActivity) = activity.submitInviter()
    }

}
