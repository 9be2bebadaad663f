/*
 * Holds a data binding, and its root becomes the item view.
 */
package base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<B : ViewDataBinding>(val binding: B): RecyclerView.ViewHolder(binding.root) {

}
