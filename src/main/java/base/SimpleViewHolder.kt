/*
 * Wraps a prebuilt view; the adapter uses it for header and footer.
 */
package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
