/*
 * Binds goods into one of two card layouts chosen by layoutType: 1 gives the list row and any
 * other value gives the vertical tile. getItemType returns layoutType for every position, and
 * getLayoutRes maps that type to a layout. bindItem casts the binding using the same field, so the
 * cast and the inflated layout both follow layoutType. Both branches fill the title, sales,
 * profit, coupon and prices, load the goods and platform images, and open the product page in
 * WebActivity on tap.
 */
package app.ui.list

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.GlideApp
import base.BaseListAdapter
import app.databinding.ItemGoodsBinding
import app.databinding.ItemGoodsVerticalBinding
import app.network.ServerConfig
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.live.sale.R
import com.teldalix.app.android.util.UiUtils

class GoodsAdapter(context: Context) : BaseListAdapter<GoodsBean, ViewDataBinding>(context) {

    // Half of the screen width minus 8dp; used as the image height in the vertical layout
    private val imageWidth = lazy {
        ((context.resources.displayMetrics.widthPixels - context.resources.displayMetrics.density * 8) / 2).toInt()
    }

    /**
     * This also serves as the view type of every row, so all rows use one layout at a time.
     */
    var layoutType = 1

    override fun bindItem(binding: ViewDataBinding, goodsBean: GoodsBean, position: Int) {
        if (layoutType == 1) {
            binding as ItemGoodsBinding
            binding.nameText.text = "　　 " + goodsBean.title
            binding.shopText.text = goodsBean.nick
            binding.soldText.text = "月销" + goodsBean.sold
            // The coupon is hidden before each bind and shown again only when its integer amount
            // is above zero. This stops a coupon label from an earlier bind staying on this view.
            binding.coupon.visibility = View.GONE
            goodsBean.couponAmount?.toInt()?.run {
                if (this > 0) {
                    binding.coupon.visibility = View.VISIBLE
                    binding.coupon.text = "粉丝券:${this}元"
                }
            }
            binding.profitPriceText.text = "赚¥${goodsBean.earn}"
            binding.profitRateText.text = "利润率:${goodsBean.commissionRate}%"
            // Only the list row rounds the image corners by 5dp. The vertical tile below loads the
            // same image without rounding.
            GlideApp.with(context).load(goodsBean.pictUrl).error(R.drawable.goods_placeholder).placeholder(R.drawable.goods_placeholder)
                    .centerInside().transform(RoundedCorners(UiUtils.dp2px(5f)))
                    .into(binding.goodsImage)
            binding.priceText.text = "券后价:${"¥"}${goodsBean.salePrice}"
            binding.oriPrice.text = "原价:${"¥"}${goodsBean.oriPrice}"
            binding.oriPrice.paint.apply {
                isStrikeThruText = true
            }
            binding.shipFreeImage.visibility = if (goodsBean.freeShip) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                // The product address is the server base URL plus the product path, with unionID
                // put in place of %s.
                val btnUrl = ServerConfig.getBaseUrl(context)
                val detail = "/action/shop/product.html?id=%s"
                val url = btnUrl + java.lang.String.format(detail, goodsBean.unionID)
                WebActivity.start(context, url)
            }
            GlideApp.with(context).load(goodsBean.sourceIcon).into(binding.platformImage)
        } else {
            binding as ItemGoodsVerticalBinding
            binding.name.text = "　　 " + goodsBean.title
            binding.sold.text = "月销" + goodsBean.sold
            binding.profitPrice.text = "赚¥${goodsBean.earn}"
            binding.coupon.visibility = View.GONE
            // The vertical tile shows the original price without the label used in the list row,
            // and it is still struck through.
            binding.oriPrice.text = "¥${goodsBean.oriPrice}"
            binding.oriPrice.paint.apply {
                isStrikeThruText = true
            }
            goodsBean.couponAmount?.toInt()?.run {
                if (this > 0) {
                    binding.coupon.visibility = View.VISIBLE
                    binding.coupon.text = "粉丝券:${this}元"
                }

            }
            binding.profitRate.text = "利润率:${goodsBean.commissionRate}%"
            GlideApp.with(context).load(goodsBean.pictUrl).error(R.drawable.goods_placeholder).placeholder(R.drawable.goods_placeholder)
                    .centerInside()
                    .into(binding.goodsImage)
            // The image height is set to the lazily computed value. For example, a 1080-pixel-wide
            // screen at density 3 gives (1080 - 24) / 2 = 528 pixels. The value is computed on
            // first access and then reused by every tile.
            binding.goodsImage.layoutParams.height = imageWidth.value
            binding.price.text = "券后价:${"¥"}${goodsBean.salePrice}"
            binding.root.setOnClickListener {
                val btnUrl = ServerConfig.getBaseUrl(context)
                val detail = "/action/shop/product.html?id=%s"
                val url = btnUrl + java.lang.String.format(detail, goodsBean.unionID)
                WebActivity.start(context, url)
            }
            GlideApp.with(context).load(goodsBean.sourceIcon).into(binding.platformIcon)
        }
    }

    /**
     * Every position reports the same type, which makes getLayoutRes pick one layout for the whole
     * list.
     */
    override fun getItemType(position: Int): Int {
        return layoutType
    }

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == 1) {
            R.layout.item_goods
        } else {
            R.layout.item_goods_vertical
        }
    }
}
