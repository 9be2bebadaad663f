/*
 * Binds each message row with its title, image, message text and creation time, and shows the
 * separator view only while status is 0. A tap follows the message's link through Router when one
 * is set. It then sets status to 1 and redraws the row, so the separator disappears.
 */
package app.ui.list

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.GlideApp
import base.BaseListAdapter
import app.databinding.BaseGoodsItemBinding
import com.teldalix.app.android.entity.MessageBean
import com.teldalix.app.android.utils.Router
import com.teldalix.live.sale.R

class MessageAdapter(context: Context) : BaseListAdapter<MessageBean, BaseGoodsItemBinding>(context) {

    override fun bindItem(binding: BaseGoodsItemBinding, item: MessageBean, position: Int) {
        val goodsBean = item as MessageBean
        binding.subtitleText.text = goodsBean.title
        GlideApp.with(context).load(goodsBean.image).placeholder(R.drawable.cat_placeholder).error(R.drawable.cat_placeholder)
                .into(binding.iconImage)
        binding.titleText.text = goodsBean.message
        binding.valueText.text = goodsBean.created
        binding.separatorView.visibility = if (goodsBean.status == 0) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // A null or empty url skips navigation, but the message is still marked with status 1.
            if (goodsBean.url?.isNotEmpty() == true){
                Router.navigate(goodsBean.url!!)
            }
            goodsBean.status = 1
            // The position is offset by one when a header is present, matching the adapter's row
            // numbering.
            notifyItemChanged(position + if (hasHeader) 1 else 0)
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_message
    }

}
