/*
 * Builds an invite poster from the stored account (avatar, nick, invite code and a QR code of the
 * invite URL), scales it to fit the screen and lets the user save or share it. A one-shot global
 * layout listener sizes the poster once the parent has a nonzero size, and every child size is a
 * fraction of the poster's computed width and height. captureContainer draws the laid-out
 * container into containerBitmap once, and all later actions reuse that bitmap. The content click
 * saves it to the media store after a permission request, the footer shares it as an image and the
 * header shares the invite URL. Both bitmaps are recycled in onDestroy.
 */
package com.teldalix.app.android.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import com.teldalix.app.android.util.UiUtils
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import app.account.Account
import app.account.AccountStore
import base.BaseActivity
import app.callback.BaseListener
import app.callback.Presenter
import app.databinding.ToolbarBaseBinding
import com.teldalix.app.android.presenter.EmptyPresenterImpl
import app.ui.ShareDialog
import com.teldalix.live.sale.R

class InviteActivity : BaseActivity<ToolbarBaseBinding, Presenter>(), BaseListener {

    /**
     * Created in onCreated and used only by the save click.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * Cached render of binding.container. It is null until captureContainer runs and is then
     * reused for every save and share, so later view changes do not reach it.
     */
    private var containerBitmap: Bitmap? = null

    private var qrBitmap: Bitmap? = null

    override fun initPresenter(): Presenter {
        return EmptyPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_invite
    }

    private lateinit var account: Account

    override fun onCreated(bundle: Bundle?) {
        // Below API 23 (M) the status bar is forced to black; from M on, the window's own color is
        // kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        rxPermissions = RxPermissions(this)

        binding.toolbar.title.text = "分享好友"

        val accountService = AccountStore.getInstance(this)
        account = accountService.loadAccount();
        // Kept in a field so it can be recycled in onDestroy once the activity finishes.
        qrBitmap = UiUtils.createQr(account.inviteUrl, 100, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, null, 0f)

        val glide = UiUtils.glide(this)
        // Glide circle-crops the avatar and shows R.drawable.avatar until it loads.
        glide.load(account.avatar).placeholder(R.drawable.avatar).apply(RequestOptions.circleCropTransform()).into(binding.avatar)
        binding.subtitle.text = account.nick
        binding.qrcode.setImageBitmap(qrBitmap)
        binding.label.text = account.inviteCode

        val parentView = binding.container.parent as View
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs on each layout pass until the parent has a nonzero size, then removes
                // itself so the sizing happens only once.
                if (parentView.width > 0 && parentView.height > 0) {
                    parentView.viewTreeObserver.removeGlobalOnLayoutListener(this)

                    var width = 0
                    var height = 0

                    // fit the 75:124 poster into the parent view
                    if (parentView.width > parentView.height * 75 / 124) {
                        height = parentView.height
                        width = height * 75 / 124
                    } else {
                        width = parentView.width
                        height = width * 124 / 75

                    }

                    val lpContainer = binding.container.layoutParams
                    lpContainer.width = width
                    lpContainer.height = height

                    val lpBanner = binding.banner.layoutParams as ViewGroup.MarginLayoutParams
                    // The banner is 56/75 of the poster width and centered by its left margin.
                    // With width 967 it is 722 wide, with a left margin of (967-722)/2 = 122.
                    lpBanner.width = width * 56 / 75
                    lpBanner.height = height * 7 / 62
                    lpBanner.leftMargin = (width - lpBanner.width) / 2
                    lpBanner.bottomMargin = height * 21 / 248

                    val lpQrcode = binding.qrcode.layoutParams
                    // The QR code is a square whose side equals the banner height, height*7/62,
                    // which is 180 for height 1600.
                    lpQrcode.width = height * 7 / 62
                    lpQrcode.height = height * 7 / 62

                    val lpRoot = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    lpRoot.width = width * 56 / 75
                    // binding.root is 56/75 of the width wide and 16/75 of the width tall, and the
                    // avatar is a square with side equal to that height.
                    lpRoot.height = width * 16 / 75

                    val lpIcon = binding.avatar.layoutParams
                    lpIcon.height = lpRoot.height
                    lpIcon.width = lpRoot.height

                    lpRoot.leftMargin = (width - lpRoot.width) / 2
                    lpRoot.topMargin = height * 19 / 71

                    val lpLabel = binding.avatar.layoutParams as ViewGroup.MarginLayoutParams
                    lpLabel.rightMargin = (width * 30 / 750)

                    // Requests a new layout pass so the edited params take effect.
                    binding.container.requestLayout()
                }
            }
        })

        binding.content.setOnClickListener {
            // The poster is rendered first, and permission is asked only if a bitmap exists.
            captureContainer()
            if (containerBitmap != null) {
                // RxPermissions.request emits a single true only when every listed permission is
                // granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
                    if (granted) {
                        // insertImage returns the saved image's URI string, or null when the
                        // insert fails.
                        val result = MediaStore.Images.Media.insertImage(contentResolver, containerBitmap, "示例应用", "分享海报")
                        if (result != null) {
                            UiUtils.showToast(this, "保存成功")
                        } else {
                            UiUtils.showToast(this, "保存失败")
                        }
                    } else {
                        UiUtils.showToast(this, "保存失败")
                    }
                }
            } else {
                UiUtils.showToast(this, "保存失败")
            }
        }

        binding.footer.setOnClickListener(ShareClickListener(0, this))

        binding.header.setOnClickListener(ShareClickListener(1, this))
    }

    /**
     * Bitmaps are recycled only when finishing, and only once the screen is gone, because the QR
     * view draws its bitmap until then.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isFinishing) {
            if (containerBitmap != null) {
                containerBitmap!!.recycle()
            }

            if (qrBitmap != null) {
                qrBitmap!!.recycle()
            }
        }
    }

    /**
     * Draws the container at its current size into an RGB_565 bitmap, which has no alpha and uses
     * 2 bytes per pixel. createBitmap needs a width and height above zero, so this must run after
     * layout. Once a bitmap is cached, this does nothing.
     */
    private fun captureContainer() {
        if (containerBitmap == null) {
            val width = binding.container.width
            val bitmap = Bitmap.createBitmap(width, binding.container.height, Bitmap.Config.RGB_565)
            containerBitmap = bitmap
            val canvas = Canvas(bitmap)
            binding.container.draw(canvas)
        }
    }

    /**
     * index 0 shares the captured poster as an image, and index 1 shares the invite link with
     * fixed texts and a thumbnail.
     */
    private class ShareClickListener(private val index: Int, private val activity: InviteActivity) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    activity.captureContainer()
                    if (activity.containerBitmap != null) {
                        val dialog = ShareDialog(activity)
                        dialog.setContentView(R.layout.share_dialog)
                        dialog.shareImage = activity.containerBitmap
                        dialog.show()
                    } else {
                        UiUtils.showToast(activity, "生成图片失败")
                    }
                }

                1 -> {
                    val dialog = ShareDialog(activity)
                    dialog.setContentView(R.layout.share_dialog)
                    dialog.webpageUrl = activity.account.inviteUrl
                    dialog.shareText = "示例应用邀请您一起开启红人创业新纪元，让短视频带货不再成为您的烦恼！ "
                    dialog.shareDescription = "打开创业钥匙>"
                    dialog.shareTitle = "点击这里帮您搞定一切>"
                    // The cast requires share_logo to resolve to a BitmapDrawable.
                    val icon = ResourcesCompat.getDrawable(activity.resources, R.drawable.share_logo, null) as BitmapDrawable
                    // extractThumbnail scales and center-crops the logo to 200x200.
                    dialog.thumbnail = ThumbnailUtils.extractThumbnail(icon.bitmap, 200, 200)
                    dialog.show()
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

}
