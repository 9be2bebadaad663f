/*
 * Shows goods lists in two GoodsListFragment instances and switches between them with two tab
 * views. start() puts title, type and query into the Intent. onCreated reads them and picks a
 * search header for type 3 or a plain title otherwise. It then restores or creates the fragments,
 * gives each its arguments, adds them to R.id.container hidden and shows only the one at
 * selectedTab. TabClickListener swaps which fragment is visible and updates selectedTab, which
 * onSaveInstanceState stores so a recreated activity reopens the same tab.
 */
package com.teldalix.app.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.teldalix.app.android.util.UiUtils
import base.BaseActivity
import app.callback.BaseListener
import app.callback.Presenter
import app.databinding.SearchHeaderBindingBase
import app.account.ui.GoodsListFragment
import com.teldalix.app.android.presenter.EmptyPresenterImpl
import com.teldalix.live.sale.R

class GoodsListActivity : BaseActivity<SearchHeaderBindingBase, Presenter>(), BaseListener {

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as an application
         * context. query defaults to an empty string, and passing null stores a null extra.
         */
        fun start(context: Context, title: String, type: Int, query: String? = "", newTask: Boolean = false) {
            val intent = Intent(context, GoodsListActivity::class.java)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("query", query)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(): Presenter {
        return EmptyPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_goods_list
    }

    /**
     * Index into fragments and fragmentTags: 0 goes with binding.taobao and 1 with binding.jd.
     */
    private var selectedTab = 0

    /**
     * Slots stay null until they are created or found by tag, which is why every access goes
     * through ?.let.
     */
    private val fragments = arrayOfNulls<GoodsListFragment>(2)

    /**
     * These tags must stay stable, because findFragmentByTag uses them to recover the fragments
     * after recreation.
     */
    private val fragmentTags = arrayOf("GOODS_LIST_TB", "GOODS_LIST_JD")

    /**
     * lazy reads supportFragmentManager on first use, after the activity exists.
     */
    private val fragmentManager: FragmentManager by lazy { supportFragmentManager }

    override fun onCreated(bundle: Bundle?) {

        // A missing "type" extra falls back to 3, the search-header mode.
        val type = intent.getIntExtra("type", 3)
        val query = intent.getStringExtra("query")

        if (type == 3) {
            binding.title.visibility = View.GONE
            binding.search.visibility = View.VISIBLE
            binding.searchText.text = query
            binding.search.setOnClickListener {
                // finish() removes this screen, so the search screen replaces it instead of
                // stacking on top of it.
                SearchActivity.launch(this, query!!)
                finish()
            }
            // Hides binding.taobao's parent view, not just the tab itself.
            val view = binding.taobao.parent as View
            view.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.search.visibility = View.GONE
            binding.title.text = intent.getStringExtra("title")
        }

        // The "platform" extra only seeds the tab. A saved bundle overrides it below, and type 3
        // later forces it to 0.
        selectedTab = intent.getIntExtra("platform", 0);

        // After recreation the FragmentManager has already re-added its fragments, so reusing them
        // by tag avoids adding duplicates to the container.
        if (bundle != null) {
            selectedTab = bundle.getInt("platform")
            for (position in fragments.indices) {
                fragments[position] = fragmentManager.findFragmentByTag(fragmentTags[position]) as GoodsListFragment?
            }
        }

        if (fragments[0] == null) {
            fragments[0] = GoodsListFragment()
        }
        // The JD tab gets its own list; the keyword mode (type 3) shows only the Taobao one.
        if (fragments[1] == null && type != 3) {
            fragments[1] = GoodsListFragment()
        }

        fragments[0]?.let { fragment ->
            val _args = Bundle()
            _args.putInt("type", type)
            _args.putString("query", query)
            // Tab index 0 maps to platform 1 here, and index 1 maps to platform 2 below.
            _args.putInt("platform", 1)
            fragment.arguments = _args
        }

        fragments[1]?.let { fragment ->
            val _args = Bundle()
            _args.putInt("type", type)
            _args.putString("query", query)
            _args.putInt("platform", 2)
            fragment.arguments = _args
        }

        // This runs after the restore, so a saved index of 1 cannot select the slot that type 3
        // leaves out.
        if (type == 3) {
            selectedTab = 0
        }

        // One transaction adds any missing fragments, hides every fragment and then shows the
        // selected one, so the container ends with a single visible list.
        val transaction = fragmentManager.beginTransaction()

        for (position in fragments.indices) {
            if (type == 3 && position == 1) {
                continue
            }

            val fragment = fragments[position]
            if (fragment != null) {
                // Restored fragments are already added, and adding one again would throw
                // IllegalStateException.
                if (!fragment.isAdded) {
                    transaction.add(R.id.container, fragment, fragmentTags[position])
                }
                transaction.hide(fragment)
            }
        }

        fragments[selectedTab]?.let { transaction.show(it) }

        transaction.commit()

        // The tab views' selected state mirrors selectedTab.
        binding.taobao.isSelected = selectedTab == 0
        binding.jd.isSelected = selectedTab == 1

        binding.taobao.setOnClickListener(TabClickListener(0, this))
        binding.jd.setOnClickListener(TabClickListener(1, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreated reads back from the bundle.
        outState.putInt("platform", selectedTab)
    }

    /**
     * Keeps the activity so it can reach its private fragments and selectedTab. Showing tab 0
     * slides in from the left and showing tab 1 slides in from the right.
     */
    private class TabClickListener(private val index: Int, private val activity: GoodsListActivity) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // A repeat click on the tab that is already current does nothing.
                    if (activity.selectedTab != 0) {
                        activity.binding.taobao.isSelected = true
                        activity.binding.jd.isSelected = false
                        // The keyboard is hidden only when searchText has a window token, that is,
                        // when it is attached.
                        activity.binding.searchText.windowToken?.let { UiUtils.hideKeyboard(activity, it) }

                        val transaction = activity.fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                        activity.fragments[1]?.let { transaction.hide(it) }
                        activity.fragments[0]?.let { transaction.show(it) }
                        transaction.commit()

                        // Updated after commit, so the next click and onSaveInstanceState see the
                        // new tab.
                        activity.selectedTab = 0
                    }
                }

                1 -> {
                    if (activity.selectedTab != 1) {
                        activity.binding.taobao.isSelected = false
                        activity.binding.jd.isSelected = true
                        activity.binding.searchText.windowToken?.let { UiUtils.hideKeyboard(activity, it) }

                        val transaction = activity.fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                        activity.fragments[0]?.let { transaction.hide(it) }
                        activity.fragments[1]?.let { transaction.show(it) }
                        transaction.commit()

                        activity.selectedTab = 1
                    }
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }
    }
}
