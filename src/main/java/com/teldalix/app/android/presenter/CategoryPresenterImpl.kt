package com.teldalix.app.android.presenter

import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.CategoryList
import com.teldalix.app.android.entity.GoodsList
import com.teldalix.app.common.view.BaseView
import com.teldalix.app.common.contract.CategoryPresenter
import com.teldalix.app.common.contract.CategoryView
import com.teldalix.app.common.model.CategoryModel

class CategoryPresenterImpl(mView: CategoryView) : BasePresenter<CategoryView, CategoryModel>(mView), CategoryPresenter {

    override fun createModel(): CategoryModel = CategoryModel()

    override fun searchGoods(query: String, page: Int, pageSize: Int, match: String?, filterMap: MutableMap<String, String>) {
        // Added to disposables so the subscription is released with the presenter; view?.let skips
        // delivery once the view is gone.
        disposables.add(model.searchGoods(query, page, pageSize, match, filterMap).subscribe({ goods ->
            view?.let { (it as BaseView).showGoods(goods) }
        }, {
            // Errors reach the view as an empty GoodsList, never as an exception.
            view?.let { (it as BaseView).showGoods(GoodsList()) }
        }))
    }

    override fun loadCategories(parentId: Int) {
        disposables.add(model.fetchCategories(parentId).subscribe({ categories ->
            view?.let { (it as BaseView).showCategories(categories) }
        }, {
            // Failures show an empty CategoryList, whose getLength() is 0.
            view?.let { (it as BaseView).showCategories(CategoryList()) }
        }))
    }

}
