/*
 * Binds goods beans into one of two row layouts, chosen for the whole list by a single view-type
 * field rather than per item. getItemType reports that field to BaseListAdapter, which hands it to
 * getLayoutRes to inflate item_new_goods (type 1) or item_goods_vertical (any other value).
 * bindItem then casts the binding by the same field and fills title, monthly sales, coupon,
 * earnings, commission rate, price and images. The vertical layout also shows a struck-through
 * original price and sizes its image to a lazily computed half-screen width. Call setViewType
 * before rows are created, or refresh the list afterwards, so the layout and the binding cast stay
 * in step.
 */
package app.ui.list

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.GlideApp
import app.databinding.ItemNewGoodsBindingBase
import app.databinding.ItemGoodsVerticalBinding
import base.BaseListAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R

class SelectGoodsAdapter(context: Context) : BaseListAdapter<GoodsBean, ViewDataBinding>(context) {

  override fun getLayoutRes(position: Int): Int {
    // The argument is the view type from getItemViewType, passed on by onCreateViewHolder, not an
    // adapter position.
    return if (position == 1) {
      R.layout.item_new_goods
    } else {
      R.layout.item_goods_vertical
    }
  }

  override fun bindItem(binding: ViewDataBinding, bean: GoodsBean, position: Int) {
    // Branches on the current field, the same value getItemType reported when the holder was
    // created.
    if (viewType == 1) {
      (binding as ItemNewGoodsBindingBase).run {
        name.text = StringBuilder().append("　　 ").append(bean.title).toString()
        sold.text = StringBuilder().append("月销 ").append(bean.sold).toString()

        //quan
        coupon.visibility = View.GONE
        // The coupon is hidden first so a recycled row never keeps the previous item's coupon; it
        // shows only when the amount is non-null and converts to a positive Int.
        bean.couponAmount?.toInt()?.let {
          if (it > 0) {
            coupon.visibility = View.VISIBLE
            coupon.text = "粉丝券" + it + "元"
          }
        }


        profitPrice.text = StringBuilder().append("赚¥").append(bean.earn).toString()
        profitRate.text = StringBuilder().append("利润率").append(bean.commissionRate)
            .append('%')
            .toString()

        run {
          // Both the seeding icon and its count are hidden and the text cleared when the count is
          // null or zero, so a reused row drops the old count.
          if (bean.videoCount != null && bean.videoCount?.toInt() != 0) {
            grassIcon.visibility = View.VISIBLE
            grass.visibility = View.VISIBLE
            grass.text = StringBuilder().append("种草 ").append(bean.videoCount).toString()
          } else {
            grassIcon.visibility = View.GONE
            grass.visibility = View.GONE
            grass.text = ""
          }
        }

        // Image is fitted inside the view with 5dp rounded corners, and the placeholder is shown
        // both while loading and on failure.
        GlideApp.with(context).load(bean.pictUrl)
            .placeholder(R.drawable.goods_placeholder)
            .error(R.drawable.goods_placeholder)
            .centerInside()
            .transform(RoundedCorners(UiUtils.dp2px(5F)))
            .into(goodsImage)

        price.text = StringBuilder().append("券后 ¥").append(bean.salePrice).toString()

        // Each layout gets its own listener, built from this adapter and the bound bean.
        root.setOnClickListener(GoodsRowClickListener(this@SelectGoodsAdapter, bean))

        GlideApp.with(context)
            .load(bean.sourceIcon)
            .into(platformIcon)
      }
    } else {
      (binding as ItemGoodsVerticalBinding).run {
        name.text = StringBuilder().append("　　 ").append(bean.title).toString()
        sold.text = StringBuilder().append("月销 ").append(bean.sold).toString()

        profitPrice.text = StringBuilder().append("赚¥").append(bean.earn).toString()

        //quan
        coupon.visibility = View.GONE
        // Same hide-then-show rule as the other layout, so recycled tiles reset their coupon.
        bean.couponAmount?.toInt()?.let {
          if (it > 0) {
            coupon.visibility = View.VISIBLE
            coupon.text = "粉丝券" + it + "元"
          }
        }

        oriPrice.text = "¥${bean.oriPrice}"
        // Strike-through is set on this TextView's own paint, so it stays on for every item bound
        // to the view.
        oriPrice.paint.setStrikeThruText(true)

        profitRate.text = StringBuilder().append("利润率").append(bean.commissionRate)
            .append('%')
            .toString()

        GlideApp.with(context)
            .load(bean.pictUrl)
            .placeholder(R.drawable.goods_placeholder)
            .error(R.drawable.goods_placeholder)
            .centerInside()
            .into(goodsImage)
        // Image height equals the tile width, which makes the picture area square.
        goodsImage.layoutParams.height = itemWidth
        price.text = StringBuilder().append("券后 ¥").append(bean.salePrice).toString()

        root.setOnClickListener(GoodsTileClickListener(this@SelectGoodsAdapter, bean))
        GlideApp.with(context)
            .load(bean.sourceIcon)
            .into(platformIcon)
      }
    }
  }

  // Half of the screen width after 8dp of spacing
  private val itemWidth: Int by lazy {
    val r = context.resources
    val screenWidth = r.displayMetrics.widthPixels
    // For example, 1080 px wide at density 3 gives (1080 - 24) / 2 = 528 px.
    val itemWidth = (screenWidth - 8 * r.displayMetrics.density) / 2
    itemWidth.toInt()
  }

  /**
   * Starts at 1, so the list uses item_new_goods rows until setViewType changes it.
   */
  private var viewType:Int = 1;
  override fun getItemType(position: Int): Int {
    return viewType
  }

  /**
   * Only stores the value; no notify is sent, so rows switch layout only after a refresh such as
   * setData.
   */
  fun setViewType(viewType: Int) {
    this.viewType = viewType
  }
}
