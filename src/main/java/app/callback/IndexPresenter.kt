package app.callback

import com.teldalix.app.android.entity.ArticleList
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.IndexEntity
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail

/**
 * The home tab's presenter: banners, the user's detail (header and entry icons), the home info
 * (goods cards and message dot), another batch of goods and the paged articles. The refresh
 * listener calls the four loads by SelectView's names, the retry click by a third set.
 */
interface IndexPresenter : SelectView {
    fun loadBanner()
    fun loadMenus()
    fun loadIndex()
    fun loadArticles(page: Int, pageSize: Int)

    /** isChange 1 asks the server for another batch of suggested goods. */
    fun reload(isChange: Int)

    override fun onEmpty() = loadBanner()
    override fun onStart() = loadMenus()
    override fun onHide() = loadIndex()
    override fun onChange(index: Int, select: Int) = loadArticles(index, select)
    override fun onSelect(index: Int) = reload(index)

    fun loadBanners() = loadBanner()
    fun loadCategories() = loadMenus()
    fun loadNotices() = loadIndex()
    fun loadGoods(page: Int, pageSize: Int) = loadArticles(page, pageSize)

    interface IndexView : BaseListener {
        fun showBanners(bannerList: BannerList)
        fun showGoods(result: IndexGoodsList)
        fun showIndex(entity: IndexEntity)
        fun showUserDetail(detail: UserDetail)
        fun showArticles(articleList: ArticleList)
    }
}
