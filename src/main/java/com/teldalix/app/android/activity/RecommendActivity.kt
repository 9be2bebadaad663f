/*
 * Shows an analysis report made of an animated chart with one to five labels over it, a line of
 * tags, a list of goods cards, and the user's avatar and name in the footer. The presenter from
 * initPresenter is called from onCreated, onNewIntent, the click listeners and the retry actions.
 * The overridden callbacks onAnalysis, onIndexGoods and onUserDetail then update the bound views.
 * The from extra picks the start: 1, the default, plays a waiting animation and calls
 * presenter.onFinish(), while any other value draws the chart and tags straight from the cats and
 * tags extras. Failures go through showNoNetError, whose retry calls the presenter again.
 */
package com.teldalix.app.android.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.GlideApp
import app.account.AccountStore
import base.BaseActivity
import app.callback.HomeDataListener
import app.callback.SplashView
import app.databinding.ActivityOrderBinding
import app.databinding.GoodsCardBindingBase
import app.listener.GlideLoadListener
import app.listener.ProductClickListener
import app.network.ServerConfig
import com.teldalix.app.android.entity.AnalysisResult
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.RecommendPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import com.bumptech.glide.request.RequestOptions
import androidx.databinding.DataBindingUtil

class RecommendActivity : BaseActivity<ActivityOrderBinding, SplashView>(), HomeDataListener {

    /**
     * 16dp in pixels; each chart label is this tall, and half of it is subtracted from a label's
     * top so the label's middle sits on its point.
     */
    private val gapPx = UiUtils.dp2px(16f)

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.commonToolbar.title.text = "我的带货数据分析"
        // The waiting animation keeps a 75:46 width-to-height ratio, e.g. 1080px wide gives 1080 *
        // 46 / 75 = 662px high.
        binding.toolbarInclude.gif.layoutParams.height = resources.displayMetrics.widthPixels * 46 / 75
        // The chart view gets the same height that the label positions in showChart are scaled to.
        binding.statusIcon.layoutParams.height = chartHeight
        binding.toolbarInclude.result.setOnClickListener(ClickDispatcher(0, this))
        // from defaults to 1 when the extra is missing, so only an explicit other value takes the
        // second branch; missing cats or tags lists become empty, which hides the chart and the
        // tag line.
        if (intent.getIntExtra("from", 1) == 1) {
            UiUtils.glide(this).asDrawable().load(R.drawable.analysis).into(binding.toolbarInclude.gif)
            UiUtils.glide(this).asGif().load(R.drawable.done).listener(GlideLoadListener()).into(binding.toolbarInclude.done)
            // On this path the chart and tags are filled later, by onAnalysis.
            presenter.onFinish()
        } else {
            binding.toolbarInclude.root.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            val tags = intent.getStringArrayListExtra("tags")
            val category = intent.getStringArrayListExtra("cats")
            showChart(category ?: emptyList())
            showTags(tags ?: emptyList())
            presenter.onProgress(0)
        }
        binding.footerLayout.setOnClickListener(ClickDispatcher(1, this))
        binding.backLayout.setOnClickListener(ClickDispatcher(2, this))
        presenter.onBegin()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        UiUtils.log("recommend activity onNewIntent ${intent?.extras}")
        // Replacing the stored intent makes later reads of intent, such as the from checks in
        // onUserDetail, see the new extras.
        setIntent(intent)
        intent?.let {
            val tags = it.getStringArrayListExtra("tags")
            val category = it.getStringArrayListExtra("cats")
            binding.toolbarInclude.root.visibility = View.GONE
            showChart(category ?: emptyList())
            showTags(tags ?: emptyList())
            // As in onCreated, onIndexGoods retries a failure of this call with the same call.
            presenter.onProgress(0)
        }
    }

    /**
     * Handles three outcomes: success with a result shows the finished state and draws the chart
     * and tags; success without one opens a web page; failure shows the error view with a retry.
     */
    override fun onAnalysis(result: AnalysisResult) {
        if (result.isSuccess) {
            if (result.hasResult) {
                binding.toolbarInclude.statusText.text = "根据您的账号内容，已为您生成报告"
                binding.toolbarInclude.gif.visibility = View.GONE
                binding.toolbarInclude.done.visibility = View.VISIBLE
                binding.toolbarInclude.result.visibility = View.VISIBLE
                binding.toolbarInclude.hintText.visibility = View.VISIBLE
                showChart(result.category)
                showTags(result.tags)
            } else {
                startActivity(Intent(this, WebActivity::class.java).also {
                    it.putExtra("noOps", true)
                    it.putExtra("url", ServerConfig.getBaseUrl(this) + "/action/setting/fans.html?platform=2&from=register#edit")
                })
            }
        } else {
            // The retry hides the error view, restores the scroll view and calls
            // presenter.onFinish() again.
            showNoNetError {
                binding.noNet.errorLayout.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                presenter.onFinish()
            }
            UiUtils.showToast(this, result.message)
        }
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_recommend
    }

    override fun initPresenter(): SplashView {
        return RecommendPresenterImpl(this)
    }

    /**
     * Each call replaces the error layout's click listener, so a tap runs only the latest action,
     * and that action must hide the error view itself.
     */
    fun showNoNetError(action: () -> Unit) {
        binding.noNet.errorLayout.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.noNet.errorLayout.setOnClickListener(InvokeClickListener(action))
    }

    /**
     * On success it rebuilds the goods cards from scratch; on failure it shows the error view with
     * a retry of onProgress(0).
     */
    override fun onIndexGoods(list: IndexGoodsList) {
        if (list.isSuccess) {
            binding.toolbarInclude.root.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            // A missing data block or goods list gives an empty list, which leaves the container
            // empty.
            val goodsList = list.data?.goods ?: mutableListOf()
            // Clearing first keeps repeated responses, such as after onNewIntent or a retry, from
            // stacking duplicate cards.
            binding.goodsContainer.removeAllViews()
            val inflater = LayoutInflater.from(this@RecommendActivity)
            goodsList.forEachIndexed { index, item ->
                val goodsBinding = DataBindingUtil.inflate<GoodsCardBindingBase>(inflater, R.layout.index_goods_v2, null, false)

                goodsBinding.name.text = "\u3000\u3000 ".plus(item.title)
                goodsBinding.earn.text = "赚¥".plus(item.earn)
                GlideApp.with(this).load(item.pictUrl).error(R.drawable.goods_placeholder).placeholder(R.drawable.goods_placeholder).centerCrop().into(goodsBinding.goodsImage)

                goodsBinding.price.text = "券后¥".plus(item.salePrice)
                goodsBinding.root.setOnClickListener(ProductClickListener(this, item))


                GlideApp.with(this).load(item.sourceIcon).into(goodsBinding.platformIcon)
                goodsBinding.grass.text = "种草".plus(item.videoCount)
                goodsBinding.daren.text = "达人".plus(item.authorCount)

                // The list gets 16dp above the first card and 30dp below the last; each card has
                // 7dp on its other sides, so neighbours sit 14dp apart, and a lone card gets both
                // 16dp on top and 30dp below.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                if (index == 0) {
                    layoutParams.topMargin = UiUtils.dp2px(16f)
                } else {
                    layoutParams.topMargin = UiUtils.dp2px(7f)
                }
                layoutParams.leftMargin = UiUtils.dp2px(18f)
                layoutParams.rightMargin = UiUtils.dp2px(18f)
                if (index == goodsList.size - 1) {
                    layoutParams.bottomMargin = UiUtils.dp2px(30f)
                } else {
                    layoutParams.bottomMargin = UiUtils.dp2px(7f)
                }
                binding.goodsContainer.addView(goodsBinding.root, layoutParams)
            }
        } else {
            showNoNetError {
                binding.noNet.errorLayout.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                presenter.onProgress(0)
            }
            UiUtils.showToast(this, list.message)
        }
    }

    override fun onUserDetail(detail: UserDetail) {
        // The stored account is the fallback: its avatar is used unless the request succeeds, and
        // its nick fills the footer on failure.
        val account = AccountStore.getInstance(this@RecommendActivity).loadAccount()
        var avatar: String? = account.avatar
        if (detail.isSuccess) {
            // The account is updated from the response and saved before the header fields are
            // read.
            val acc = detail.updateAccount(account)
            AccountStore.getInstance(this@RecommendActivity).saveAccount(acc)
            // from, default 1, picks douyinHeader and douyinNick when it is 1, and kuaishouHeader
            // and kuaishouNick otherwise.
            avatar = if (intent.getIntExtra("from", 1) == 1) detail.douyinHeader else detail.kuaishouHeader
            binding.footerText.text = if (intent.getIntExtra("from", 1) == 1) detail.douyinNick else detail.kuaishouNick
        } else {
            binding.footerText.text = account.nick
        }
        // The avatar is cropped to a circle, with the avatar drawable shown while it loads and on
        // error.
        UiUtils.glide(this).load(avatar).placeholder(R.drawable.avatar).error(R.drawable.avatar).apply(RequestOptions.circleCropTransform()).into(binding.closeIcon)
    }

    /**
     * The label starts INVISIBLE rather than GONE, so it still takes part in layout and gets the
     * nonzero width that DelayedShowListener waits for before revealing it.
     */
    fun createLabel(label: String, gravity: Int): TextView {
        return TextView(this).also {
            it.text = label
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            it.setTextColor(Color.BLACK)
            it.gravity = gravity
            it.includeFontPadding = false
            it.visibility = View.INVISIBLE
            it.viewTreeObserver.addOnGlobalLayoutListener(DelayedShowListener(it))
        }
    }

    /**
     * Places a label of the given width and gapPx height, measured in pixels from the chart's
     * top-left corner.
     */
    fun createChartParams(width: Int, leftMargin: Int, top: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(width, gapPx).also {
            it.gravity = Gravity.TOP or Gravity.LEFT
            it.leftMargin = leftMargin
            it.topMargin = top
        }
    }

    /**
     * Draws the chart for one to five entries: it loads the GIF for that entry count, clears the
     * old labels, and places one label per entry at spots fixed for that count.
     */
    fun showChart(data: List<String>) {
        if (data.isEmpty()) {
            // An empty list hides the whole chart container and leaves its old labels in place.
            binding.statusIcon.parent.let { it as View }.visibility = View.GONE
            return
        }
        binding.statusIcon.parent.let { it as View }.visibility = View.VISIBLE
        UiUtils.glide(this).asGif().load(gifFrames[data.size - 1]).listener(ChartLoadListener()).into(binding.statusIcon)
        var group = binding.statusIcon.parent as ViewGroup
        // Labels of an earlier chart go; the chart image is the group's first child.
        group.removeViews(1, group.childCount - 1)
        val screenWidth = resources.displayMetrics.widthPixels
        // Label positions are scaled from a 750px-wide design to the screen width and chart height
        if (data.size == 1) {
            // Right-aligned labels start at the left edge, with a width that ends at their point,
            // so their text ends there; left-aligned labels start at their point and run to the
            // right screen edge.
            val firstLabel = createLabel(data[0], Gravity.RIGHT)
            // With screenWidth = 1080 and chartHeight = 720, the width is 1080 * 180 / 750 = 259 and
            // the top is 720 * 107 / 500 = 154, minus gapPx / 2.
            group.addView(firstLabel, createChartParams(screenWidth * 180 / 750, 0, chartHeight * 107 / 500 - gapPx / 2))
        } else if (data.size == 2) {
            val firstLabel = createLabel(data[0], Gravity.LEFT)
            val secondLabel = createLabel(data[1], Gravity.RIGHT)
            // With screenWidth = 1080, this label starts at 1080 * 568 / 750 = 817 and is 263
            // wide; with chartHeight = 720 and gapPx = 48, its top is 144 - 24 = 120.
            group.addView(firstLabel, createChartParams(screenWidth - screenWidth * 568 / 750, screenWidth * 568 / 750, chartHeight * 100 / 500 - gapPx / 2))
            group.addView(secondLabel, createChartParams(screenWidth * 180 / 750, 0, chartHeight * 106 / 500 - gapPx / 2))
        } else if (data.size == 3) {
            val firstLabel = createLabel(data[0], Gravity.LEFT)
            val secondLabel = createLabel(data[1], Gravity.RIGHT)
            val thirdLabel = createLabel(data[2], Gravity.RIGHT)
            group.addView(firstLabel, createChartParams(screenWidth - screenWidth * 568 / 750, screenWidth * 568 / 750, chartHeight * 102 / 500 - gapPx / 2))
            group.addView(secondLabel, createChartParams(screenWidth * 170 / 750, 0, chartHeight * 394 / 500 - gapPx / 2))
            group.addView(thirdLabel, createChartParams(screenWidth * 202 / 750, 0, chartHeight * 86 / 500 - gapPx / 2))
        } else if (data.size == 4) {
            val firstLabel = createLabel(data[0], Gravity.LEFT)
            val secondLabel = createLabel(data[1], Gravity.LEFT)
            val thirdLabel = createLabel(data[2], Gravity.RIGHT)
            val fourthLabel = createLabel(data[3], Gravity.RIGHT)
            group.addView(firstLabel, createChartParams(screenWidth - screenWidth * 566 / 750, screenWidth * 566 / 750, chartHeight * 102 / 500 - gapPx / 2))
            group.addView(secondLabel, createChartParams(screenWidth - screenWidth * 520 / 750, screenWidth * 520 / 750, chartHeight * 426 / 500 - gapPx / 2))
            group.addView(thirdLabel, createChartParams(screenWidth * 138 / 750, 0, chartHeight * 180 / 500 - gapPx / 2))
            group.addView(fourthLabel, createChartParams(screenWidth * 204 / 750, 0, chartHeight * 86 / 500 - gapPx / 2))
        } else {
            val firstLabel = createLabel(data[0], Gravity.LEFT)
            val secondLabel = createLabel(data[1], Gravity.LEFT)
            val thirdLabel = createLabel(data[2], Gravity.RIGHT)
            val fourthLabel = createLabel(data[3], Gravity.RIGHT)
            val fifthLabel = createLabel(data[4], Gravity.RIGHT)
            group.addView(firstLabel, createChartParams(screenWidth - screenWidth * 576 / 750, screenWidth * 576 / 750, chartHeight * 102 / 500 - gapPx / 2))
            group.addView(secondLabel, createChartParams(screenWidth - screenWidth * 570 / 750, screenWidth * 570 / 750, chartHeight * 405 / 500 - gapPx / 2))
            group.addView(thirdLabel, createChartParams(screenWidth * 152 / 750, 0, chartHeight * 385 / 500 - gapPx / 2))
            group.addView(fourthLabel, createChartParams(screenWidth * 136 / 750, 0, chartHeight * 181 / 500 - gapPx / 2))
            group.addView(fifthLabel, createChartParams(screenWidth * 202 / 750, 0, chartHeight * 86 / 500 - gapPx / 2))
        }
    }

    fun showTags(data: List<String>) {
        if (data.isEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            // All tags go on one line, joined by the separator character.
            binding.titleText.text = data.joinToString("、")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Two thirds of the device screen width, e.g. 1080 gives 720; it is set during construction,
     * so it is ready before onCreated reads it.
     */
    private val chartHeight = Resources.getSystem().displayMetrics.widthPixels * 2 / 3

    /**
     * Chart GIFs for one to five entries, in order; showChart picks one by entry count minus one.
     */
    private val gifFrames = arrayOf(
        R.drawable.gif_case1,
        R.drawable.gif_case2,
        R.drawable.gif_case3,
        R.drawable.gif_case4,
        R.drawable.gif_case5
    )
}
