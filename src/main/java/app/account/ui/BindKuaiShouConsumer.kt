/*
 * Resets the select fragment to page 1 and asks its presenter to reload banners, ads and goods
 * whenever the observed event arrives.
 */
package app.account.ui

import com.teldalix.app.android.activity.BindKuaiShouActivity
import io.reactivex.functions.Consumer

class BindKuaiShouConsumer<T>(private val fragment: SelectFragment) : Consumer<T> {
  override fun accept(t: T) {
    // An event of any other type makes this cast throw before the reload starts.
    val bindKuaiShouActivity = t as BindKuaiShouActivity
    this.fragment.reloadPending = true
    this.fragment.pageNumber = 1
    this.fragment.presenter.loadBanners()
    this.fragment.presenter.loadAds()
    this.fragment.presenter.loadGoods()
  }
}
