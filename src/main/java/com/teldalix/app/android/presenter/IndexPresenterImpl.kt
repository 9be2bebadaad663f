package com.teldalix.app.android.presenter

import app.api.IndexRepository
import app.callback.IndexPresenter
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.ArticleList
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.IndexEntity
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail

/**
 * The home tab's loads. A failed request reaches the view as an empty entity (state null, so not
 * a success), which the view shows as a failure.
 */
class IndexPresenterImpl(mView: IndexPresenter.IndexView) : BasePresenter<IndexPresenter.IndexView, IndexRepository>(mView), IndexPresenter {
    override fun loadBanner() {
        disposables.add(model.getBanners().subscribe(
                { bannerList -> view?.showBanners(bannerList) }
        ) { view?.showBanners(BannerList()) })
    }

    override fun loadMenus() {
        disposables.add(model.getUserDetail().subscribe(
                { userDetail -> view?.showUserDetail(userDetail) }
        ) { view?.showUserDetail(UserDetail()) })
    }

    override fun loadIndex() {
        disposables.add(model.getIndex().subscribe(
                { entity -> view?.showIndex(entity) }
        ) { view?.showIndex(IndexEntity()) })
    }

    override fun loadArticles(page: Int, pageSize: Int) {
        disposables.add(model.getArticles(page, pageSize).subscribe(
                { articleList -> view?.showArticles(articleList) }
        ) { view?.showArticles(ArticleList()) })
    }

    override fun reload(isChange: Int) {
        disposables.add(model.getIndexGoods(isChange).subscribe(
                { goodsList -> view?.showGoods(goodsList) }
        ) { view?.showGoods(IndexGoodsList()) })
    }

    override fun createModel(): IndexRepository {
        return IndexRepository()
    }
}
