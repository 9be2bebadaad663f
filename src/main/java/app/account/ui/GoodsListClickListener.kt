/*
 * Opens GoodsListActivity for the stored keyword on click, passing an empty string and 3 as its
 * other arguments.
 */
package app.account.ui

import android.content.Context
import android.view.View
import com.teldalix.app.android.activity.GoodsListActivity

class GoodsListClickListener(private val context: Context, private val keyword: String) :
    View.OnClickListener {
  override fun onClick(view: View) {
    GoodsListActivity.start(context, "", 3, keyword)
  }
}
