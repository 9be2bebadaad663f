/*
 * Binds saved goods into swipeable rows that have two modes. In normal mode the side panels show
 * and swiping is on. In select mode a checkbox replaces the panels, swiping is off and any open
 * row is closed. Checkbox taps flip the item's selection flag and notify the owner through
 * onGoodsClick. The cancel button passes the item's unionID as a string to onUnionIdClick. Taps on
 * the row surface open the product page.
 */
package app.ui.list

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.GlideApp
import base.BaseListAdapter
import app.databinding.SwipeItemBinding
import app.network.ServerConfig
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daimajia.swipe.SwipeLayout
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.live.sale.R
import com.teldalix.app.android.util.UiUtils

class CollectAdapter(context: Context) : BaseListAdapter<GoodsBean, ViewDataBinding>(context) {

    /**
     * This is read only inside bindItem, so setting it does not change rows already on screen
     * until they are bound again.
     */
    var selectMode: Boolean = false
    var onGoodsClick: (() -> Unit)? = null
    var onUnionIdClick: ((unionId: String) -> Unit)? = null

    override fun bindItem(binding: ViewDataBinding, goodsBean: GoodsBean, position: Int) {
        binding as SwipeItemBinding
        if (selectMode) {
            binding.pLeft.visibility = View.GONE
            binding.pRight.visibility = View.GONE
            binding.checkbox.visibility = View.VISIBLE
            binding.checkbox.isSelected = goodsBean.isSelectedByUser
            binding.swiper.isSwipeEnabled = false
            // A row opened before select mode was entered is shut here, so it does not stay open
            // while swiping is off.
            binding.swiper.close(false)
        } else {
            binding.pLeft.visibility = View.VISIBLE
            binding.pRight.visibility = View.VISIBLE
            binding.checkbox.visibility = View.GONE
            binding.swiper.isSwipeEnabled = true
        }
        binding.checkbox.setOnClickListener{
            goodsBean.isSelectedByUser = !goodsBean.isSelectedByUser
            // The redraw position is shifted by one when a header row sits above the data, so item
            // 0 is redrawn at position 1 when there is a header.
            notifyItemChanged(position + if (hasHeader) 1 else 0)
            onGoodsClick?.invoke()
        }
        binding.name.text = "　　 " + goodsBean.title
        binding.shop.text = goodsBean.nick
        binding.sold.text = "月销" + goodsBean.sold
        // The coupon label is hidden on every bind so an earlier bind's coupon does not stay on
        // this view. It is shown only when the amount is present and its integer value is above
        // zero.
        binding.coupon.visibility = View.GONE
        goodsBean.couponAmount?.toInt()?.run {
            if (this > 0) {
                binding.coupon.visibility = View.VISIBLE
                binding.coupon.text = "粉丝券:${this}元"
            }
        }
        binding.profitPrice.text = "赚¥${goodsBean.earn}"
        binding.profitRate.text = "利润率:${goodsBean.commissionRate}%"
        GlideApp.with(context).load(goodsBean.pictUrl).error(R.drawable.goods_placeholder).placeholder(R.drawable.goods_placeholder)
                .centerInside().transform(RoundedCorners(UiUtils.dp2px(5f)))
                .into(binding.goodsImage)
        binding.price.text = "券后价:${"¥"}${goodsBean.salePrice}"
        binding.oriPrice.text = "原价:${"¥"}${goodsBean.oriPrice}"
        binding.oriPrice.paint.apply {
            isStrikeThruText = true
        }
        binding.shipFree.visibility = if (goodsBean.freeShip) View.VISIBLE else View.GONE
        binding.swiper.run {
            surfaceView.setOnClickListener {
                // A tap on an opened row only closes it; otherwise the product page is opened
                if (binding.swiper.openStatus == SwipeLayout.Status.Open) {
                    binding.swiper.close()
                } else {
                    // The address is the server base URL followed by the product path, with
                    // unionID put in place of %s.
                    val btnUrl = ServerConfig.getBaseUrl(this@CollectAdapter.context)
                    val detail = "/action/shop/product.html?id=%s"
                    val url = btnUrl + java.lang.String.format(detail, goodsBean.unionID)
                    WebActivity.start(this@CollectAdapter.context, url)
                }
            }
        }
        binding.cancel.setOnClickListener {
            onUnionIdClick?.invoke(goodsBean.unionID.toString())
        }
        GlideApp.with(context).load(goodsBean.sourceIcon).into(binding.platformIcon)
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_collect
    }
}
