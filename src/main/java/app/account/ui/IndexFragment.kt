/*
 * Drives the home screen: a user header, a banner carousel, goods cards and a paged article list
 * with pull-to-refresh and load-more. IndexPresenterImpl fetches each part, and the results come
 * back through the show* callbacks, which fill the views. initViews must run first, because it
 * inflates headerBinding, sets the adapter's header row and requests the first page of articles.
 * The callbacks, listeners and lifecycle hooks share the paging state (page, pageSize,
 * isRefreshing), along with bannerLoaded and goodsCount. Banner auto-scroll is started when data
 * arrives or the fragment is shown again, and stopped on pause, hide, detach and destroy.
 */
package app.account.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import app.GlideApp
import app.account.AccountStore
import app.callback.Presenter
import app.callback.IndexPresenter
import app.databinding.GoodsCardBindingBase
import app.databinding.HomeBindingBase
import app.databinding.UserProfileBindingBase
import app.ui.CircleNavigator
import app.ui.list.ArticleAdapter
import com.bumptech.glide.request.RequestOptions
import com.teldalix.app.android.entity.ArticleBean
import com.teldalix.app.android.entity.ArticleList
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.IndexEntity
import com.teldalix.app.android.entity.IndexGoodsBean
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.IndexPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import unnamed.IndexClickListener

class IndexFragment : BaseFragment<UserProfileBindingBase, IndexPresenter>(), IndexPresenter.IndexView {

    override fun onInitData() {
        setLightStatusBar(Color.BLACK)
        // The banner list is requested only until one load succeeds, while menus and the index
        // block are requested on every call.
        if (!bannerLoaded) presenter.loadBanner()
        presenter.loadMenus()
        presenter.loadIndex()
        context?.let { showUserInfo(it) }
        startBannerScroll()
    }
    /**
     * The adapter is built lazily from the root view's context, so it must first be used only
     * after the binding exists.
     */
    internal val adapter: ArticleAdapter by lazy { ArticleAdapter(binding.root!!.context) }
    private lateinit var headerBinding: HomeBindingBase
    /**
     * Read by showArticles to decide whether to finish a refresh or a load-more, and whether to
     * restart paging at 1.
     */
    @JvmField var isRefreshing = false
    private var bannerLoaded = false
    /**
     * Number of goods last bound by showIndex, so the cards are rebuilt only when that count
     * changes.
     */
    var goodsCount = 0
    /**
     * Next page to request: it starts at 1 and is advanced after each successful article load, so
     * it is 2 once the first page has arrived.
     */
    var page = 1
    @JvmField var pageSize = 20

    override fun createPresenter(): IndexPresenter = IndexPresenterImpl(this)

    /** Failures reach the show* callbacks as unsuccessful entities, which show them. */
    override fun onError(t: Throwable?) {
    }

    fun startBannerScroll() {
        // headerBinding is set only in initViews when an activity is attached, so both scroll
        // helpers are no-ops before that.
        if (!::headerBinding.isInitialized) {
            return
        }
        val count = headerBinding.banner.adapter?.count
        // A null adapter or a single page never auto-scrolls.
        if (count != null && count > 1) {
            headerBinding.banner.startAutoScroll()
        }
    }

    fun stopBannerScroll() {
        if (!::headerBinding.isInitialized) {
            return
        }
        headerBinding.banner.stopAutoScroll()
    }

    override fun onDestroy() {
        stopBannerScroll()
        super.onDestroy()
    }

    override fun onDetach() {
        stopBannerScroll()
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopBannerScroll()
        } else {
            startBannerScroll()
        }
    }

    override fun onPause() {
        super.onPause()
        stopBannerScroll()
    }

    override fun showBanners(bannerList: BannerList) {
        if (bannerList.isSuccess) {
            bannerLoaded = true
            // Copied into a mutable list so it can be tripled for the loop without touching the
            // response.
            val banners = bannerList.data?.list?.toMutableList()
            if (banners.isNullOrEmpty()) {
                headerBinding.bannerParent.visibility = View.GONE
            } else {
                headerBinding.bannerParent.visibility = View.VISIBLE
                //复制两份,实现循环轮播
                if (banners.size > 1) {
                    // With n banners the list becomes 3n pages, for example 4 banners give 12
                    // pages holding three identical copies.
                    val tmp = banners.toList()
                    banners.addAll(tmp)
                    banners.addAll(tmp)
                }
                // All pages are kept alive, so jumping between copies never recreates a page.
                headerBinding.banner.offscreenPageLimit = banners.size
                headerBinding.banner.adapter = SelectFragment.BannerAdapter(banners, binding.root!!.context)
                if (banners.size <= 1) {
                    headerBinding.bannerIndicator.visibility = View.GONE
                } else {
                    headerBinding.bannerIndicator.visibility = View.VISIBLE
                    headerBinding.bannerIndicator.navigator = CircleNavigator(activity).apply {
                        // Dividing by 3 undoes the tripling, so the indicator shows one dot per
                        // real banner.
                        setCircleCount(banners.size / 3)
                        setCircleColor(Color.WHITE)
                        setNormalColor(Color.argb(127, 0xff, 0xff, 0xff))
                        setCircleSpacing(UiUtils.dp2px(10F))
                        setRadius(UiUtils.dp2px(2.5F))
                        setFollowTouch(false)
                    }
                    headerBinding.banner.clearOnPageChangeListeners()
                    headerBinding.banner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                            headerBinding.bannerIndicator.onPageScrollStateChanged(state)
                        }

                        override fun onPageSelected(position: Int) {
                            // The dot is the position modulo n, and the pager jumps without
                            // animation to the same banner in the middle copy. For n = 4,
                            // selecting page 9 lights dot 1 and jumps to page 5, so scrolling can
                            // always continue in either direction.
                            headerBinding.bannerIndicator.onPageSelected(position % (banners.size / 3))
                            headerBinding.banner
                                .setCurrentItem((banners.size / 3) + (position % (banners.size / 3)), false)
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    })
                    // Scrolling is started after the pager has laid out its new adapter, since
                    // startBannerScroll checks the adapter's page count.
                    headerBinding.banner.post { startBannerScroll() }
                }
            }
        } else {
            // On failure the server message is shown and bannerLoaded stays false, so the next
            // onInitData asks again.
            activity?.let { UiUtils.showToast(it, bannerList.message) }
        }
    }


    override fun showGoods(result: IndexGoodsList) {
        var goodsBeans = result.data?.goods
        // A missing goods list is treated as empty, which hides the goods section.
        if (goodsBeans == null) {
            goodsBeans = ArrayList<IndexGoodsBean>()
        }
        bindGoodsViews(goodsBeans)
    }

    fun bindGoodsViews(goodsBeans: List<IndexGoodsBean>) {
        if (goodsBeans.isEmpty()) {
            headerBinding.goods.visibility = View.GONE
        } else {
            headerBinding.goods.visibility = View.VISIBLE
            // Old cards are removed first, so each call replaces the section rather than adding to
            // it.
            headerBinding.menuLayoutTwo.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            for (i in goodsBeans.indices) {
                val bean = goodsBeans[i]
                val goodView = DataBindingUtil.inflate<GoodsCardBindingBase>(
                        inflater, R.layout.index_goods_v2, null, false)
                val context = context
                if (context != null) {
                    goodView.name.text = "　　 " + bean.title
                    goodView.earn.text = "赚¥" + bean.earn
                    GlideApp.with(context).load(bean.pictUrl)
                            .placeholder(R.drawable.goods_placeholder)
                            .error(R.drawable.goods_placeholder)
                            .centerCrop()
                            .into(goodView.goodsImage)
                    goodView.price.text = "券后¥" + bean.salePrice
                    goodView.root.setOnClickListener(IndexGoodsClickListener(context, bean))
                    GlideApp.with(context).load(bean.sourceIcon).into(goodView.platformIcon)
                    goodView.grass.text = "种草" + bean.videoCount
                    goodView.daren.text = "达人" + bean.authorCount
                }
                val layout = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                if (i == 0) {
                    // The first card gets 16dp above it and the last gets 28dp below, while each
                    // inner edge gets 7dp, so neighbouring cards sit 14dp apart.
                    layout.topMargin = UiUtils.dp2px( 16F)
                } else {
                    layout.topMargin = UiUtils.dp2px(7F)
                }
                layout.leftMargin = UiUtils.dp2px( 18F)
                layout.rightMargin = UiUtils.dp2px( 18F)
                if (i == goodsBeans.size - 1) {
                    layout.bottomMargin = UiUtils.dp2px(28F)
                } else {
                    layout.bottomMargin = UiUtils.dp2px(7F)
                }
                headerBinding.menuLayoutTwo.addView(goodView.root, layout)
            }
        }
    }

    override fun showIndex(entity: IndexEntity) {
        if(entity.isSuccess){
            binding.showEmpty = entity.hasMessage
            // Only the count is compared, so a new list of the same size keeps the cards already
            // shown.
            if(goodsCount != entity.goods.size){
                goodsCount = entity.goods.size
                bindGoodsViews(entity.goods)
            }
        }
    }


    fun showUserInfo(context: Context) {
        val account = AccountStore.getInstance(context).loadAccount()
        // The default avatar is used when neither a Kuaishou nor a Douyin account is linked, or
        // when the avatar URL is empty. Otherwise the URL is loaded with a circle crop, and the
        // default avatar serves as placeholder and error image.
        if (!account.hasKsAccount() && !account.hasDyAccount()) {
            binding.nick.text = account.nick
            binding.avatar.setImageResource(R.drawable.avatar)
        } else {
            binding.nick.text = account.nick
            if (account.avatar.isNullOrEmpty()) {
                binding.avatar.setImageResource(R.drawable.avatar)
            } else {
                GlideApp.with(this).load(account.avatar)
                        .error(R.drawable.avatar)
                        .placeholder(R.drawable.avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.avatar)
            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        //有消息才现实红点
        binding.showEmpty = false

        activity?.let {
            showUserInfo(it)

            //网络错误
            binding.noNet.errorLayout.setOnClickListener(IndexClickListener(0, this))

            //消息图标
            binding.message.setOnClickListener(MessageClickListener(this, it))

            //启动上拉加载,下拉刷新
            binding.refresher.setEnableRefresh(true).setEnableLoadMore(true)
                    .setEnableAutoLoadMore(false) //不自动加载更多
                    .setOnLoadMoreListener(IndexLoadMoreListener(this))
                    .setOnRefreshListener(IndexRefreshListener(this))

            //取消item变化动画
            (binding.list.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false

            binding.list.layoutManager = LinearLayoutManager(
                    it, LinearLayoutManager.VERTICAL, false)
            binding.list.setOnScrollListener(ToolbarElevationAction(this))


            //加入间隔和顶部headView
            binding.list.addItemDecoration(ItemSpacingDecoration(this))

            // The header is inflated outside the list and handed to the adapter as its header row,
            // so banner, menus and goods scroll with the articles.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(it), R.layout.index_header, null, false)
            headerBinding.banner.interval = 3000
            headerBinding.menuIconThree.setOnClickListener(IndexClickListener(1, it))
            //重新计算轮播图高度
            val width: Int = resources.displayMetrics.widthPixels - UiUtils.dp2px(36F)
            // The banner keeps a 678:230 aspect over the screen width less 36dp. With 1080px and a
            // density of 3, that is (1080 − 108) × 230 / 678 = 329px after integer division.
            headerBinding.banner.layoutParams.height = width * 230 / 678

            headerBinding.bottomFrame.setOnClickListener(IndexClickListener(2, this))
            adapter.setHeader(headerBinding.root)
            binding.list.adapter = adapter
        }

        //去加载
        presenter.loadArticles(page, pageSize)

        //快速回到顶部
        binding.loginImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.list.smoothScrollToPosition(0)
            }
        })
    }

    override fun showUserDetail(detail: UserDetail) {
        if(detail.isSuccess) {
            activity?.let {
                // The detail is merged into the stored account first, so showUserInfo reloads the
                // updated nick and avatar. The two menu listeners are also rebuilt from the merged
                // account.
                val account = AccountStore.getInstance(it).mergeDetail(detail)
                showUserInfo(it)
                headerBinding.menuIconOne.setOnClickListener(ShopEntryClickListener(account, it, this, detail))
                headerBinding.menuIconTwo.setOnClickListener(BindKuaiShouClickListener(account, it, this, detail))
                var needShow = 0
                // The onboarding block mode2 is shown when no account is linked, or when one is
                // linked but neither hobbySet nor dyAnalysis is true.
                if (!account.hasDyAccount() && !account.hasKsAccount()) {
                    headerBinding.mode2.visibility = View.VISIBLE
                    needShow++
                } else {
                    if (!account.hobbySet && !account.dyAnalysis) {
                        headerBinding.mode2.visibility = View.VISIBLE
                        needShow++
                    } else {
                        headerBinding.mode2.visibility = View.GONE
                    }
                }
                // newLayout is hidden when nothing needs showing, and the divider line appears
                // only when more than one entry is shown.
                if (needShow == 0) {
                    headerBinding.newLayout.visibility = View.GONE
                } else {
                    headerBinding.newLayout.visibility = View.VISIBLE
                    if (needShow > 1) {
                        headerBinding.line.visibility = View.VISIBLE
                    } else {
                        headerBinding.line.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun showArticles(articleList: ArticleList) {
        // A refresh is finished when isRefreshing is set, and a load-more only when a page beyond
        // the first was requested. This leaves the first automatic load without either call.
        if (isRefreshing) {
            binding.refresher.finishRefresh(articleList.isSuccess)
        } else if (page > 1) {
            binding.refresher.finishLoadMore(articleList.isSuccess)
        }
        if (articleList.isSuccess) {
            if (isRefreshing) {
                // A successful refresh restarts paging, so page becomes 2 again after refreshing.
                page = 1
            }
            page++
            val list: MutableList<ArticleBean> = ArrayList<ArticleBean>()
            articleList.data?.let { list.addAll(it.list) }
            adapter.setData(list, isRefreshing)
            // Load-more stays enabled only when a full page came back: with pageSize 20, a reply
            // of 15 articles disables it.
            binding.refresher.setEnableLoadMore(list.size >= pageSize)
        } else {
            // The full-screen network error is shown only when the adapter has never loaded
            // anything. After that, failures only show a toast.
            if (!adapter.loaded) {
                binding.noNet.errorLayout.visibility = View.VISIBLE
            }
            activity?.let { UiUtils.showToast(it, articleList.message) }
        }
    }

    override fun getLayoutId(): Int = R.layout.index_fragment

    companion object {
        /** For the Java click listeners. */
        @JvmStatic
        fun presenterOf(fragment: IndexFragment): IndexPresenter = fragment.presenter
    }
}

/** The fragment's presenter and article adapter, for its listeners in this package (bindingOf: FragmentBindings.kt). */
internal fun presenterOf(fragment: IndexFragment): IndexPresenter? = fragment.presenter

internal fun adapterOf(fragment: IndexFragment): ArticleAdapter? = fragment.adapter
