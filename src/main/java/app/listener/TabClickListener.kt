/*
 * Switches MainActivity's tabs. It updates the tab views' selection, swaps the visible fragment in
 * one transaction, records the new index and then calls onInitData on the new fragment.
 */
package app.listener

import android.view.View
import com.teldalix.app.android.activity.MainActivity

class TabClickListener(
    private val tabIndex: Int,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedIndex = tabIndex
        // A negative currentTab means no tab is selected yet, so the first click only selects and
        // shows, and hides nothing.
        val previousIndex = activity.currentTab

        // 防御：如果点击的是当前已选 tab，直接返回，不做任何操作
        if (previousIndex >= 0 && selectedIndex == previousIndex) {
            return
        }

        // 取消上一个 tab 的选中状态
        if (previousIndex >= 0) {
            activity.tabViews[previousIndex].isSelected = false
        }

        // 选中当前 tab
        activity.tabViews[selectedIndex].isSelected = true

        // 切换 Fragment：用 hide/show 保留所有 Fragment 实例的存活状态
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (previousIndex >= 0) {
            // The !! throws if a fragment slot is null, so the fragments must be filled in before
            // any tab is clicked.
            transaction.hide(activity.fragments[previousIndex]!!)
        }
        transaction.show(activity.fragments[selectedIndex]!!)
        transaction.commit()
        activity.currentTab = selectedIndex

        // This reads the index just stored, so the newly selected fragment refreshes on every
        // switch but not when its tab is clicked again.
        activity.fragments[activity.currentTab]?.onInitData()
    }
}
