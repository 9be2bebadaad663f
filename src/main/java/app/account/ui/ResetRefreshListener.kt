package app.account.ui

import d.j.a.b.e.i
import d.j.a.b.k.d_2

class ResetRefreshListener(private val fragment: SelectFragment) : d_2 {
  /**
   * Full reset: marks a reload and rewinds to page 1, then refetches banners, ads and goods.
   */
  override fun a(refresher: i) {
    this.fragment.reloadPending = true
    this.fragment.pageNumber = 1
    this.fragment.presenter.loadBanners()
    this.fragment.presenter.loadAds()
    this.fragment.presenter.loadGoods()
  }
}
