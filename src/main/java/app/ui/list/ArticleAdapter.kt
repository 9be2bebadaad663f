/*
 * Fills each article card with the title, a cover image with rounded corners, a line with the
 * access count and creation time, and a line of tags. A tap sends the article's detail link to
 * Router. The base adapter calls bindItem for each row and getLayoutRes for the layout to inflate.
 */
package app.ui.list

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.GlideApp
import base.BaseListAdapter
import app.databinding.CardBaseBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalix.app.android.entity.ArticleBean
import com.teldalix.app.android.utils.Router
import com.teldalix.live.sale.R
import com.teldalix.app.android.util.UiUtils

class ArticleAdapter(context: Context) : BaseListAdapter<ArticleBean, CardBaseBinding>(context) {

    override fun bindItem(binding: CardBaseBinding, articleBean: ArticleBean, position: Int) {
        binding.action.text = articleBean.title
        GlideApp.with(context).load(articleBean.coverImage).placeholder(R.drawable.goods_placeholder).transform(RoundedCorners(UiUtils.dp2px(5f))).error(R.drawable.goods_placeholder).into(binding.icon)
        binding.title.text = ("${articleBean.accessNum}人已了解·${articleBean.createTime}")
        var str = ""
        // Each tag becomes "#tag " with a trailing space, so tags a and b give "#a #b ". An empty
        // tag list leaves the subtitle blank.
        for (tag in articleBean.tags) {
            str += ("#$tag ")
        }
        binding.subtitle.text = str
        binding.root.setOnClickListener {
            // A null or empty link makes the tap do nothing.
            if (articleBean.detailUrl?.isNotEmpty() == true) {
                Router.navigate(articleBean.detailUrl!!)
            }
        }
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_article
    }

}
