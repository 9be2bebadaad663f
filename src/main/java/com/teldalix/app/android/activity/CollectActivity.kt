/*
 * Shows the user's saved goods in a pull-to-refresh list, with an edit mode for selecting items
 * and removing them in bulk. The presenter built in initPresenter loads data through onRefresh and
 * answers through onGoodsList and onSaveResult, and a successful removal triggers another refresh.
 * The isRefreshing flag is set before loads started by a pull or a removal, so onGoodsList knows
 * to close the refresher and passes the flag on to the adapter. Selection lives on each
 * GoodsBean's isSelectedByUser, which item taps, the select-all button and the delete button all
 * read.
 */
package com.teldalix.app.android.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.app.android.entity.GoodsList
import com.teldalix.app.android.presenter.CollectPresenterImpl
import com.teldalix.live.sale.R
import app.ui.list.CollectAdapter
import base.BaseActivity
import app.callback.RefreshView
import app.callback.GoodsListener
import app.databinding.ListPageBindingBase
import common.util.toast

class CollectActivity : BaseActivity<ListPageBindingBase, RefreshView>(), GoodsListener {
    private var isEditMode: Boolean = false
    /**
     * Set true by pull-to-refresh and by a successful removal, and not reset to false anywhere in
     * this class.
     */
    private var isRefreshing: Boolean = false
    override fun getDataBindingContentViewId(): Int = R.layout.activity_collect
    /**
     * Lazy, so the adapter is only built when onCreated first touches it.
     */
    private val adapter by lazy { CollectAdapter(this) }

    override fun onGoodsList(result: GoodsList) {

        // The refresher is only finished for loads started by a pull or a removal, and it is given
        // the result's success state.
        if (isRefreshing) binding.refresher.finishRefresh(result.isSuccess)

        if (result.isSuccess) {
            // Each successful load puts the select-all icon back to off.
            binding.selectAllIcon.setImageResource(R.drawable.ic_collect_off)
            val goods = mutableListOf<GoodsBean>()
            // A null data payload leaves goods empty, so the empty branch below handles it.
            result.data?.let {
                goods.addAll(it.goods)
            }

            // An empty result drops the rows and hides the edit button and bottom bar, leaving only
            // the empty layout.
            if (goods.isEmpty()) {
                adapter.setData(goods, true)
                binding.edit.visibility = GONE
                binding.noData.emptyLayout.visibility = VISIBLE
                binding.bottom.visibility = GONE
            } else {
                binding.noData.emptyLayout.visibility = GONE
                adapter.setData(goods, isRefreshing)
                binding.edit.visibility = VISIBLE
            }

        } else {
            // On failure the retry layout is shown; tapping it, as wired in onCreated, hides it
            // and reloads.
            binding.noNet.errorLayout.visibility = VISIBLE

            toast(result.message)
        }

    }

    override fun onCreated(savedInstanceState: Bundle?) {

        // A single unionId goes to showNotice, the same call the delete button makes with a
        // comma-joined list.
        adapter.onUnionIdClick = {
            presenter.showNotice(it)
        }

        // After each item tap the icon is on only if every item is selected; all() also returns
        // true on an empty list.
        adapter.onGoodsClick = {
            if (adapter.items.all {
                        it.isSelectedByUser
                    }) {
                binding.selectAllIcon.setImageResource(R.drawable.ic_collect_on)
            } else {
                binding.selectAllIcon.setImageResource(R.drawable.ic_collect_off)
            }
        }

        binding.noNet.errorLayout.setOnClickListener {
            it.visibility = GONE
            presenter.onRefresh()
        }
        binding.noData.noDataImage.setImageResource(R.drawable.no_collect)
        binding.noData.noDataTxt.text = "还没有任何收藏呢"
        binding.refresher.setEnableOverScrollBounce(false)
        binding.refresher.setEnableRefresh(true)
        binding.refresher.setOnRefreshListener {
            isRefreshing = true
            presenter.onRefresh()
        }
        binding.refresher.setEnableAutoLoadMore(false)
        binding.refresher.setEnableLoadMore(false)
        binding.refresher.setEnableLoadMoreWhenContentNotFull(false)
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.list.layoutManager = LinearLayoutManager(this@CollectActivity, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        // This first load runs with isRefreshing still false.
        presenter.onRefresh()

        binding.edit.setOnClickListener {
            if (isEditMode) {
                isEditMode = false
                binding.editText.text = "批量管理"
                binding.bottom.visibility = GONE
            } else {
                isEditMode = true
                binding.editText.text = "完成"
                binding.bottom.visibility = VISIBLE
            }

            // Switching edit mode either way clears every selection and redraws all rows with the
            // new selectMode.
            for (item in adapter.items) {
                item.isSelectedByUser = false
            }
            adapter.selectMode = isEditMode
            adapter.notifyDataSetChanged()

        }

        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                parent.getChildAdapterPosition(view).let {
                    // With a header, position 0 gets 18dp on top and rows get 10dp. Without one
                    // the test is it < 0, which only NO_POSITION (-1) meets, so every row gets
                    // 10dp.
                    if (it < if (adapter.hasHeader) 1 else 0) {
                        outRect.top = dp(18f)
                    } else {
                        outRect.top = dp(10f)
                    }

                    // keep the last item clear of the bottom bar while editing
                    if (it == adapter.itemCount - 1) {
                        if (isEditMode) {
                            outRect.bottom = dp(58f)
                        }
                    }
                }

            }
        })

        // Both stay hidden until onGoodsList receives a non-empty list.
        binding.edit.visibility = GONE
        binding.bottom.visibility = GONE

        binding.selectAllLayout.setOnClickListener {
            val items = adapter.items
            // If any item is unselected, everything is selected; otherwise everything is cleared.
            // Only rows that change are notified, shifted by one for a header, so item index 0
            // maps to adapter position 1.
            if (items.any {
                        !it.isSelectedByUser
                    }) {
                binding.selectAllIcon.setImageResource(R.drawable.ic_collect_on)
                items.forEachIndexed { i, goodsBean ->
                    if (!goodsBean.isSelectedByUser) {
                        goodsBean.isSelectedByUser = true
                        adapter.notifyItemChanged(i + (if (adapter.hasHeader) 1 else 0))
                    }
                }
            } else {
                binding.selectAllIcon.setImageResource(R.drawable.ic_collect_off)
                items.forEachIndexed { i, goodsBean ->
                    if (goodsBean.isSelectedByUser) {
                        goodsBean.isSelectedByUser = false
                        adapter.notifyItemChanged(i + (if (adapter.hasHeader) 1 else 0))
                    }
                }
            }

        }

        binding.deleteButton.setOnClickListener {
            // The unionIDs of the selected items are joined with commas, for example two items
            // give "a,b".
            presenter.showNotice(adapter.items.filter {
                it.isSelectedByUser
            }.map {
                it.unionID
            }.joinToString(","))
        }
    }

    override fun onSaveResult(isSuccess: Boolean, ids: String, message: String) {
        // On success the list is reloaded with isRefreshing set; on failure the presenter's
        // message is shown.
        if (isSuccess) {
            isRefreshing = true
            presenter.onRefresh()

            toast("取消收藏成功")
        } else {
            toast(message)
        }
    }

    /**
     * The presenter gets this activity as its callback for results.
     */
    override fun initPresenter(): RefreshView = CollectPresenterImpl(this)

}
