/*
 * Adapts a list of items to RecyclerView, with an optional header view before them and a footer
 * view after them, each taking one adapter position. Positions map to data indexes by subtracting
 * one when a header exists. getItemViewType reserves -1 for the header and -2 for the footer and
 * delegates the rest to getItemType, whose value onCreateViewHolder passes to getLayoutRes.
 * onBindViewHolder fills only binding holders, through the subclass's bindItem. setData appends or
 * replaces items and redraws the whole list.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, B : ViewDataBinding>(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<T>()

    @JvmField
    var header: View? = null
    /**
     * hasFooter must be true only while footer is set, or onCreateViewHolder fails on it.
     */
    var footer: View? = null

    var hasHeader = false
    var hasFooter = false

    var loaded: Boolean = false

    fun isFooter(position: Int): Boolean {
        // With a header and 5 items, positions run 0 to 6 and the footer is position 6 (5 + 1).
        return hasFooter && position >= getDataCount() + if (hasHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasHeader && position == 0) {
            -1
        } else if (isFooter(position)) {
            -2
        } else {
            // Subclasses receive the data index and must avoid returning -1 or -2, which would be
            // taken as header or footer.
            getItemType(position - if (hasHeader) 1 else 0)
        }
    }

    open fun getItemType(position: Int): Int {
        // The default gives every row one shared type, so getLayoutRes is then called with -3.
        return -3
    }

    abstract fun getLayoutRes(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -2) {
            return SimpleViewHolder(footer!!)
        } else if (viewType == -1) {
            return SimpleViewHolder(header!!)
        } else {
            val binding = DataBindingUtil.inflate<B>(
                    LayoutInflater.from(context), getLayoutRes(viewType), parent, false
            )
            return BindingViewHolder(binding)
        }
    }

    fun getDataCount(): Int {
        return items.size
    }

    fun setHeader(header: View?) {
        if (header == null) {
            if (hasHeader) {
                this.header = null
                hasHeader = false
                notifyDataSetChanged()
            }
            return
        }
        // Passing the current header again does nothing; a new view is first detached from its old
        // parent, since a view can have only one parent.
        if (header != this.header) {
            val origin = header.parent as ViewGroup?
            if (origin != null) {
                origin.removeView(header)
            }
            header.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.header = header
            hasHeader = true
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder<*>) {
            val index = if (hasHeader) {
                position - 1
            } else {
                position
            }
            // Only bound rows reach bindItem; header and footer holders are skipped.
            bindItem(holder.binding as B, items[index], index)
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 items with both a header and a footer give 7 positions.
        return items.size + (if (hasHeader) 1 else 0) + (if (hasFooter) 1 else 0)
    }

    abstract fun bindItem(binding: B, item: T, position: Int)

    fun setData(data: List<T>, replace: Boolean) {
        // Set even for an empty result, so callers can tell that a load finished and it held no
        // items.
        loaded = true
        if (replace) {
            this.items.clear()
        }
        this.items.addAll(data)
        notifyDataSetChanged()
    }
}
