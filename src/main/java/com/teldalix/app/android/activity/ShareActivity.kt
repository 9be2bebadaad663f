/*
 * Builds a product share screen. It requests share data with the user and item IDs from the
 * intent, and onShareInfo fills a poster view (title, prices, a QR code of the share URL, a coupon
 * line) plus scrolling strips of image and video cards. The image button draws the poster into a
 * bitmap for a ShareDialog, and the text button shows the share text. The hint button gets storage
 * permission, fetches the selected video's page, pulls a playAddr out of it and downloads that
 * file with a progress dialog. shareText, firstImageUrl and selectedVideo are set in onShareInfo,
 * so these actions depend on it having run.
 */
package com.teldalix.app.android.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.listener.DownloadDialogDismissListener
import app.listener.ImageSelectClickListener
import app.listener.ShareConfirmClickListener
import app.listener.VideoOpenClickListener
import app.listener.VideoSelectClickListener
import base.BaseActivity
import app.callback.PayView
import app.callback.ShareListener
import app.databinding.PosterCardBindingBase
import app.databinding.SharePosterBindingBase
import app.ui.ShareDialog
import app.network.ObservableToMainTransformer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teldalix.app.android.entity.ShareInfo
import com.teldalix.app.android.presenter.SharePresenterImpl
import com.teldalix.live.sale.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.security.MessageDigest
import m.v.AppUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task
import com.teldalix.app.android.util.UiUtils

/**
 * 创建分享
 */
class ShareActivity : BaseActivity<SharePosterBindingBase, PayView>(), ShareListener {
  /**
   * Both IDs are read with !! in onCreated, so opening the screen without the "userId" or "itemId"
   * extra throws at once.
   */
  lateinit var userId: String
  lateinit var itemId: String
  /**
   * Card width: screen width minus 42dp, divided by 3.78, so a little under four cards show per
   * row. For example, a 1080px screen at 3x density gives (1080 - 126) / 3.78 = 252px.
   */
  private val itemWidth by lazy {
    val availableWidth = resources.displayMetrics.widthPixels - UiUtils.dp2px(42f)
    (availableWidth / 3.78f).toInt()
  }

  override fun getDataBindingContentViewId(): Int = R.layout.activity_share

  /*每项的高度*/
  private val itemHeight by lazy { (itemWidth * 110f / 88f).toInt() }
  private val permissionHelper by lazy { RxPermissions(this) }
  /**
   * Set only when a successful ShareInfo arrives, and it is the text encoded into qrCodeBitmap.
   */
  lateinit var qrcode: String
  var shareText = ""
  var qrCodeBitmap: Bitmap? = null
  var downloadDisposable: Disposable? = null
  var videoPageDisposable: Disposable? = null
  var progressText: TextView? = null
  var progressBar: ProgressBar? = null
  var progressDialog: Dialog? = null
  var firstImageUrl = ""
  var selectedImageIndex: Int = 0
  /**
   * Points to the first video each time the video strip is built. While it is null, a tap on the
   * hint button starts no permission request or download.
   */
  var selectedVideo: ShareInfo.Video? = null
  var selectedVideoIndex: Int = 0
  override fun onCreated(savedInstanceState: Bundle?) {
    binding.toolbar.title.text = "创建分享"
    userId = intent.getStringExtra("userId")!!
    itemId = intent.getStringExtra("itemId")!!
    // The retry tap hides the error layout and requests the data again 100ms later.
    binding.noNet.errorLayout.setOnClickListener {
      it.visibility = View.GONE
     it.postDelayed({
       presenter.onPayResult(userId, itemId)
     },100)
    }
    presenter.onPayResult(userId, itemId)
    binding.shareImage.setOnClickListener { view ->
      UiUtils.glide(this).asBitmap().load(firstImageUrl).listener(object : RequestListener<Bitmap> {
        override fun onResourceReady(
          resource: Bitmap,
          model: Any,
          target: Target<Bitmap>,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          binding.canvasImage.setImageBitmap(resource)
          view.post { showShareImageDialog() }
          // Returning true tells Glide the listener handled the result, so the target is not set a
          // second time.
          return true
        }

        override fun onLoadFailed(
          e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
        ): Boolean {
          binding.canvasImage.setImageResource(R.drawable.goods_placeholder)
          view.post(Runnable {
            showShareImageDialog()
          })
          return true
        }
      }).placeholder(R.drawable.goods_placeholder).into(binding.canvasImage)
    }
    binding.shareText.setOnClickListener {
      val dialog = ShareDialog(this@ShareActivity)
      dialog.setContentView(R.layout.share_dialog)
      dialog.shareDescription = shareText
      dialog.shareText = shareText
      dialog.show()
    }
    binding.hint.setOnClickListener { view ->
      view.isEnabled = false
      selectedVideo?.let {
        permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted: Boolean ->
              if (granted) {
                val url = it.url
                // A video with a null url is fetched as an empty address and ends in the error
                // path of downloadVideo.
                downloadVideo(url ?: "")
              } else view.isEnabled = true
            }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // A video page request or download still running ends with the screen.
    videoPageDisposable?.dispose()
    downloadDisposable?.dispose()
    // The QR view draws the bitmap until the screen is gone, so it is recycled only here, and only
    // when finishing.
    if (isFinishing) {
      qrCodeBitmap?.recycle()
      qrCodeBitmap = null
    }
  }

  /**
   * Copies shareText to the clipboard before showing the dialog, so the text can be pasted after
   * the WeChat button opens the app.
   */
  private fun showDownloadCompleteDialog() {
    run {
      val dialog = Dialog(
        this@ShareActivity, R.style.CustomDialog
      )
      dialog.setCanceledOnTouchOutside(true)
      dialog.setCancelable(true)
      val dialogInfoView = LayoutInflater.from(this@ShareActivity).inflate(R.layout.download_complete, null, false)
      UiUtils.copyText(this, shareText)
      dialogInfoView.findViewById<View>(R.id.to_wx)!!
        .setOnClickListener {
          val iwxapi = WXAPIFactory.createWXAPI(this, WX_APPID, false)
          if (iwxapi.isWXAppInstalled) {
            iwxapi.openWXApp()
          } else {
            UiUtils.showToast(this@ShareActivity, "您还没有安装微信")
          }
          dialog.dismiss()
        }
      dialogInfoView.findViewById<View>(R.id.close)!!.setOnClickListener {
        dialog.dismiss()
      }
      dialog.setContentView(dialogInfoView)

      val window = dialog.window
      window?.run {
        attributes?.run {
          // The dialog is 72dp narrower than the screen.
          width = this@ShareActivity.run { resources.displayMetrics.widthPixels - UiUtils.dp2px(72f) }
          height = ViewGroup.LayoutParams.WRAP_CONTENT
          gravity = Gravity.CENTER
          verticalMargin = 0.08f
        }
      }
      dialog.show()
    }
  }

  override fun initPresenter(): PayView {
    return SharePresenterImpl(this)
  }


  /**
   * One progress dialog is created lazily and reused, but its content is inflated again on each
   * call. progressBar and progressText are rebound so progress updates reach the visible views,
   * and the counter starts at 0%.
   */
  fun showDownloadProgress(url: String) {
    if (progressDialog == null) {
      progressDialog = Dialog(
        this@ShareActivity, R.style.CustomDialog
      )
    }
    progressDialog!!.setCanceledOnTouchOutside(false)
    // Back and outside taps are ignored, so only the close button, through
    // DownloadDialogDismissListener, dismisses the dialog while downloading.
    progressDialog!!.setCancelable(false)
    val dialogInfoView = LayoutInflater.from(this@ShareActivity).inflate(R.layout.download_progress, null, false)
    progressBar = dialogInfoView.findViewById(R.id.progress_bar)
    progressText = dialogInfoView.findViewById(R.id.progress_text)
    progressBar?.progress = 0
    progressText?.text = "0%"
    dialogInfoView.findViewById<View>(R.id.close)!!.setOnClickListener(DownloadDialogDismissListener(progressDialog!!, this))
    progressDialog!!.setContentView(dialogInfoView)

    val window = progressDialog!!.window
    window?.run {
      attributes?.run {
        width = UiUtils.dp2px(186f)
        // The dialog is square: height equals the 186dp width.
        height = this.width
        gravity = Gravity.CENTER
        dimAmount = 0f
      }
    }
    progressDialog!!.show()
    // The file name is the MD5 of the URL as 32 lowercase hex characters plus ".mp4", so the same
    // address always maps to the same file name in Downloads.
    val fileName = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") {
      "%02x".format(it)
    } + ".mp4"
    val downloadTask = Task(
      url, saveName = fileName, savePath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
      ).path
    )
    // Progress callbacks run on the main thread. The percent is truncated, so 42.9 shows as "42%".
    downloadDisposable =
        downloadTask.download().observeOn(AndroidSchedulers.mainThread()).subscribe({ downloadProgress ->
          progressBar?.progress = downloadProgress.percent.toInt()
          progressText?.text = downloadProgress.percent.toInt().toString() + "%"
        }, { throwable ->
          UiUtils.showToast(this, "下载发生错误")
          // The failing URL is reported as the exception message, with the cause attached.
          CrashReport.postCatchedException(java.lang.Exception(url, throwable))
          progressDialog?.dismiss()
        }, {
          progressDialog?.dismiss()
          val mimeTypeFilter = arrayOf(
            "video/mp4"
          )
          // Registers the finished file with the media scanner so gallery apps list it as a
          // video/mp4.
          MediaScannerConnection.scanFile(
            this, arrayOf(
                downloadTask.file().absolutePath
            ), mimeTypeFilter, null
          )
          showDownloadCompleteDialog()
        })
  }

  /**
   * Fetches the video page with a blocking OkHttp execute inside map. A null body becomes an empty
   * page, and the result is handled after ObservableToMainTransformer.
   */
  private fun downloadVideo(url: String) {
    val requestBuilder = Request.Builder()
    requestBuilder.url(url)
    requestBuilder.get()
    videoPageDisposable = Observable.just(url).map {
      val okhttpClient = OkHttpClient()
      val response = okhttpClient.newCall(requestBuilder.build()).execute()
      var result = response.body?.string()
      AppUtils.logVerbose(
        "response " + response.code + " " + response.isSuccessful + " " + response.request.method + " " + response.request.body
      )
      result ?: ""
    }.compose(ObservableToMainTransformer.instance())
        .subscribe({
          var playAddr = this.extractPlayAddr(it)
          AppUtils.logVerbose("download url get $playAddr")
          // An empty playAddr means the page held no play address, which is reported as a deleted
          // video.
          if (playAddr.isEmpty()) UiUtils.showToast(this, "视频已被删除")
          else {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // Downloads directly only on Wi-Fi. Otherwise a dialog asks first and hands playAddr
            // to ShareConfirmClickListener.
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) showDownloadProgress(playAddr)
            else {
              AlertDialog.Builder(this).apply {
                setMessage("当前为非Wi-Fi环境，下载视频可能产生流量")
                setNegativeButton("取消", null)
                setPositiveButton("确定", ShareConfirmClickListener(this@ShareActivity, playAddr))
                show()
              }
            }
          }
          // Re-enables the hint button on both the success and error paths.
          binding.hint.isEnabled = true
        }) {
          UiUtils.showToast(this, "下载出错了")
          CrashReport.postCatchedException(java.lang.Exception(url, it))
          binding.hint.isEnabled = true
        }
  }

  /**
   * Copies the share text first, then renders binding.canvas at its current size into an RGB_565
   * bitmap, which has no alpha. The poster must already be laid out, since Bitmap.createBitmap
   * throws on a zero width or height.
   */
  private fun showShareImageDialog() {
    val dialog = ShareDialog(this@ShareActivity)
    UiUtils.copyText(this, shareText)
    dialog.defaultTitle = "商品口令已帮您复制，可直接粘贴"
    dialog.refreshTitle()
    dialog.setContentView(R.layout.share_dialog)
    val bitmap = Bitmap.createBitmap(binding.canvas.width, binding.canvas.height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    binding.canvas.draw(canvas)
    dialog.shareImage = bitmap
    dialog.show()
  }

  private fun extractPlayAddr(page: String): String {
    // Uses only the first match and takes the text between its first and last quote. For example,
    // a page containing playAddr: "abc" yields abc, and a page with no match yields an empty
    // string.
    val match = "playAddr: \"([^\"]*)\"".toRegex().find(page)
    var playAddr = ""
    match?.value?.run {
      playAddr = substring(indexOf("\"") + 1, this.lastIndexOf("\""))
    }
    return playAddr
  }

  override fun onShareInfo(result: ShareInfo) {
    // A failed result swaps the content for the error layout, whose tap retries the request.
    if (!result.isSuccess) {
      binding.noNet.errorLayout.visibility = View.VISIBLE
      binding.content.visibility = View.GONE
    } else {
      qrcode = result.shareUrl
      // Encodes the share URL as a QR bitmap and shows it only if one was produced.
      qrCodeBitmap = UiUtils.createQr(qrcode, 160, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, null, 0f)
      qrCodeBitmap?.run {
        binding.canvasQrcode.setImageBitmap(this)
      }
      shareText = result.shareText
      binding.noNet.errorLayout.visibility = View.GONE
      binding.content.visibility = View.VISIBLE
      // The video strip appears only when there are videos and videoType is 1.
      val hasVideo = result.videos.isNotEmpty() && result.videoType == 1
      binding.isVisible = hasVideo
      (binding.shareImage.layoutParams as ViewGroup.MarginLayoutParams).run {
        // With videos, the image button gets 9dp on both sides. Without videos, it gets no left
        // margin and 14dp on the right.
        if (hasVideo) {
          leftMargin = UiUtils.dp2px(9f)
          rightMargin = leftMargin
        } else {
          leftMargin = 0
          rightMargin = UiUtils.dp2px(14f)
        }
      }
      binding.title.text = result.title
      binding.code.text = result.shareCode
      binding.price.text = result.priceText
      binding.salePrice.text = result.salePrice
      binding.oriPrice.text = "¥" + result.oriPrice
      // The original price is drawn struck through.
      binding.oriPrice.paint.isStrikeThruText = true
      binding.canvasTitle.text = result.title
      UiUtils.glide(this).load(result.sourceIcon).into(binding.canvasLogo)
      val images = result.images
      // Clears old cards so a repeated result rebuilds the strip instead of appending to it.
      binding.imageContainer.removeAllViews()
      val inflater = LayoutInflater.from(this)
      images.forEachIndexed { index, it ->
        val binding: PosterCardBindingBase =
          DataBindingUtil.inflate(inflater, R.layout.poster_item, null, false)
        val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        // The first card gets an 18dp left margin and the rest get 8dp. The last card also gets
        // 18dp on the right, so a single card has 18dp on both sides.
        if (index == 0) {
          layoutParams.leftMargin = UiUtils.dp2px(18f)
        } else {
          layoutParams.leftMargin = UiUtils.dp2px(8f)
        }
        // Only the first card starts selected.
        binding.root.isSelected = index == 0

        if (index == images.size - 1) {
          layoutParams.rightMargin = UiUtils.dp2px(18f)
        }
        this@ShareActivity.binding.imageContainer.addView(binding.root, layoutParams)
        var url = it.trim().toString()
        if (url.startsWith("//")) {
          url = "https:$url"
        }
        // The first image becomes the picture that the share-image button loads into the poster.
        if (index == 0) {
          selectedImageIndex = 0
          firstImageUrl = url
        }
        UiUtils.glide(this).load(url).placeholder(R.drawable.goods_placeholder).into(binding.posterImage)
        binding.root.setOnClickListener(ImageSelectClickListener(index, url, this, inflater, images))
      }

      if (hasVideo) {
        val videoType = result.videoType
        val videos = result.videos
        this.binding.videoContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        videos.forEachIndexed { index, it ->
          val binding: PosterCardBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.poster_item, null, false)
          (binding.play.parent as View).visibility = View.VISIBLE
          val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
          if (index == 0) {
            layoutParams.leftMargin = UiUtils.dp2px(18f)
          } else {
            layoutParams.leftMargin = UiUtils.dp2px(8f)
          }
          binding.root.isSelected = index == 0
          if (index == 0) {
            selectedVideoIndex = 0
            selectedVideo = it
          }

          if (index == videos.size - 1) {
            layoutParams.rightMargin = UiUtils.dp2px(18f)
          }
          this@ShareActivity.binding.videoContainer.addView(binding.root, layoutParams)
          // A null cover loads an empty address, so the placeholder stays.
          val url = it.cover ?: ""
          UiUtils.glide(this).asDrawable().load(url).placeholder(R.drawable.goods_placeholder).into(binding.posterImage)
          binding.root.setOnClickListener(VideoSelectClickListener(index, it, this, inflater, videos, videoType))
          binding.play.setOnClickListener(VideoOpenClickListener(it, this, inflater, videos, videoType))
        }
      }
      // The coupon text is highlighted only when couponAmount parses to a number above zero. "5"
      // gives the red 5元 line, while "0" or "abc" fall back to the plain purchase hint.
      if (result.couponAmount.isNotEmpty()
        && try {
          result.couponAmount.toDouble() > 0
        } catch (e: Exception) {
          false
        }
      ) {
        binding.canvasCoupon.text =
          Html.fromHtml("长按二维码，领取<font color=\"#FF4048\">${result.couponAmount}元</font>优惠券")
      } else {
        binding.canvasCoupon.text = "长按二维码，购买商品"
      }
    }
  }
}
