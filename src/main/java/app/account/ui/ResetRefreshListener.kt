/*
 * On pull-to-refresh, resets the select fragment to page 1 and reloads its banners, ads and goods,
 * exactly as BindKuaiShouConsumer does.
 */
package app.account.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ResetRefreshListener(private val fragment: SelectFragment) : OnRefreshListener {
  override fun onRefresh(refresher: RefreshLayout) {
    this.fragment.reloadPending = true
    this.fragment.pageNumber = 1
    this.fragment.presenter.loadBanners()
    this.fragment.presenter.loadAds()
    this.fragment.presenter.loadGoods()
  }
}
