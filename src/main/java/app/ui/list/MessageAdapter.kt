package app.ui.list

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.GlideApp
import base.BaseListAdapter
import app.databinding.ItemMessageBinding
import com.teldalix.app.android.entity.MessageBean
import com.teldalix.app.android.utils.Router
import com.teldalix.live.sale.R

class MessageAdapter(context: Context) : BaseListAdapter(context) {

    override fun bindView(binding: ViewDataBinding, item: Any, position: Int) {
        binding as ItemMessageBinding
        val goodsBean = item as MessageBean
        binding.title.text = goodsBean.title
        GlideApp.with(context).load(goodsBean.image).placeholder(R.drawable.cat_placeholder).error(R.drawable.cat_placeholder)
                .into(binding.iconImage)
        binding.content.text = goodsBean.message
        binding.time.text = goodsBean.created
        // The dot shows only for status 0; any other value hides it.
        binding.dot.visibility = if (goodsBean.status == 0) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            if (goodsBean.url?.isNotEmpty() == true){
                Router.navigate(goodsBean.url!!)
            }
            // Every tap marks the message with status 1, even when there is no URL. The row is
            // rebound, header offset included, so the dot disappears.
            goodsBean.status = 1
            notifyItemChanged(position + if (hasHeader) 1 else 0)
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_message
    }

}
