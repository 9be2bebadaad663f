/*
 * Shows affiliate earnings for the signed-in user and lets them narrow the figures to all
 * accounts, one Taobao account or one promotion position. After initViews wires the screen, the
 * presenter calls back into showAccounts, which rebuilds the account picker and then calls
 * loadAccountData to ask for figures; the answer comes back through showProfit, and
 * showMonthProfit and handleBankStatus handle the other results. The selection lives in mode,
 * selectedAccountName, selectedPid and selectedView, which the picker rows and ProfitClickListener
 * update together. Rebuilding the picker restores the highlight by matching names against
 * selectedAccountName, so that name must be set before showAccounts runs again.
 */
package app.account.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.account.AccountStore
import app.callback.Presenter
import app.callback.SessionListener
import app.callback.TrackView
import app.databinding.ItemTwoTextBinding
import app.databinding.IncomeBindingBase
import app.network.ServerConfig
import base.BaseFragment
import com.teldalix.app.android.activity.AuthActivity
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.BankStatus
import com.teldalix.app.android.entity.ProfitEntity
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.ProfitPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import m.v.AppUtils
import java.util.Calendar
import unnamed.OrderListClickListener
import unnamed.StatsClickListener

/**
 * Implements SessionListener so the presenter built in createPresenter can deliver account,
 * profit, month and bank results to this screen.
 */
class ProfitFragment : BaseFragment<IncomeBindingBase, Presenter>(), SessionListener {

    // 0: all accounts, 1: a single Taobao account, 2: a single promotion position
    private var mode: Int
    /**
     * The picker entry currently highlighted; a click clears its selected state before marking the
     * new entry, so only one entry stays highlighted.
     */
    private var selectedView: TextView? = null
    /**
     * Set only when a promotion position is picked, and cleared by the other two choices;
     * loadAccountData dereferences it with !! in mode 2, so mode 2 must never be reached with it
     * null.
     */
    @JvmField var selectedPid: UserDetail.Pid? = null
    /**
     * Becomes true on the first successful profit result and stays true, so a later account
     * failure keeps the figures on screen instead of showing the no-network layout.
     */
    private var hasProfitData: Boolean = false
    /**
     * When true, showAccounts hides the expired-authorization banner even if an account has
     * expired.
     */
    @JvmField var keepExpiredHint: Boolean = false

    /**
     * Holds the label of the chosen entry; an empty string and the all-accounts label both mean
     * "everything", and every check treats them the same.
     */
    internal lateinit var selectedAccountName: String

    /**
     * The three listeners are ProfitClickListener instances that differ only in their type code,
     * and each picker row gets one of them according to its section.
     */
    lateinit var allAccountClickListener: View.OnClickListener
    lateinit var accountClickListener: View.OnClickListener
    lateinit var pidClickListener: View.OnClickListener

    /**
     * Cleared by the first successful profit result, so only failures before any success raise a
     * toast.
     */
    private var showErrorToast: Boolean = true

    /**
     * Reads the binding held by BaseFragment under a private name, which the companion functions
     * expose to listener classes.
     */
    private val dataBinding: IncomeBindingBase
        get() = binding

    /**
     * Starts with nothing chosen in mode 0; type code 0 is the single-account listener and 1 the
     * all-accounts listener, which ProfitClickListener maps to modes 1 and 0.
     */
    init {
        mode = 0
        selectedAccountName = ""
        accountClickListener = ProfitClickListener(0, this)
        allAccountClickListener = ProfitClickListener(1, this)
        pidClickListener = ProfitClickListener(2, this)
    }

    /** 0: all accounts, 1: one Taobao account, 2: one promotion position (see [mode]). */
    val selectionMode: Int
        get() = mode

    /**
     * Gives listener classes a way to reach the presenter and binding, which are not public on the
     * fragment.
     */
    companion object {
        /** The presenter, for the listeners of this screen. */
        @JvmStatic
        fun presenterOf(fragment: ProfitFragment): ProfitPresenterImpl = fragment.presenter as ProfitPresenterImpl

        /** The binding, for the listeners of this screen. */
        @JvmStatic
        fun getBinding(fragment: ProfitFragment): IncomeBindingBase = fragment.dataBinding
    }

    /** Presenters report failures through default entities; nothing more to show here. */
    override fun onError(t: Throwable?) {
    }

    /**
     * Besides being exposed by presenterOf, this instance is cast to TrackView elsewhere in this
     * class, so the class created here has to support both casts or those calls throw
     * ClassCastException.
     */
    override fun createPresenter(): Presenter {
        return ProfitPresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.profit_fragment
    }

    /**
     * Skips all wiring when the fragment has no activity, because most listeners need it.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        val activity = activity ?: return
        with(dataBinding) {
            // Each StatsClickListener is told apart by its code; some get the activity and others
            // this fragment, depending on what they act on.
            statusText.setOnClickListener(StatsClickListener(3, activity))
            detailText.setOnClickListener(StatsClickListener(4, activity))
            timeText.setOnClickListener(StatsClickListener(5, activity))
            dividerTop.setOnClickListener(StatsClickListener(6, this@ProfitFragment))
            actionIcon.setOnClickListener(StatsClickListener(7, this@ProfitFragment))
            noNet.errorLayout.setOnClickListener(StatsClickListener(8, this@ProfitFragment))
            expired.setOnClickListener(StatsClickListener(9, activity))
            actionText.setOnClickListener(StatsClickListener(10, activity))
            // Both order-list listeners get the fragment as well as the activity, with codes 1 and
            // 0.
            leftLayout.setOnClickListener(OrderListClickListener(1, this@ProfitFragment, activity))
            footerLayout.setOnClickListener(OrderListClickListener(0, this@ProfitFragment, activity))
            rightLayout.setOnClickListener(StatsClickListener(0, activity))
            // Only pull to refresh is enabled: bounce and load-more are turned off, and
            // ListRefreshListener handles the pull.
            refreshLayout.setEnableOverScrollBounce(false)
            refreshLayout.setOnRefreshListener(ListRefreshListener(this@ProfitFragment))
            refreshLayout.setEnableLoadMore(false)
            emptyLayout.setOnClickListener(StatsClickListener(1, activity))
            // Starts with the plain earnings title and no arrow, which showAccounts replaces once
            // accounts exist.
            title.text = "淘宝联盟收益"
            titleIdc.text = ""
            backIcon.visibility = View.GONE

            dividerBottom.visibility = View.VISIBLE
            originText.setOnClickListener(StatsClickListener(2, this@ProfitFragment))

            // The listener goes on the month label's parent, so a tap anywhere in that row opens
            // the search, not just on the text.
            monthLabel.parent.let { it as View }.apply {
                setOnClickListener(SearchClickListener(this@ProfitFragment, activity))
            }
        }
    }

    /**
     * Sets the status bar colour, then asks the presenter to start loading, which leads to
     * showAccounts.
     */
    override fun onInitData() {
        setLightStatusBar(Color.BLACK)
        (presenter as TrackView).onLoading()
    }

    /**
     * Picks the request from mode: mode 0 sends an empty name, id 0 and flag 1; mode 1 sends the
     * account name from getSelectedAccountName, id 0 and flag 0; any other mode sends an empty
     * name and the chosen position's id with flag 0.
     */
    fun loadAccountData() {
        when (mode) {
            0 -> {
                (presenter as TrackView).onTrack("", 0, 1)
            }
            1 -> {
                (presenter as TrackView).onTrack(getSelectedAccountName(), 0, 0)
            }
            else -> {
                (presenter as TrackView).onTrack("", selectedPid!!.id, 0)
            }
        }
    }

    /**
     * Turns both forms of "everything" into an empty name, so the request never carries the
     * all-accounts label.
     */
    fun getSelectedAccountName(): String {
        return if (selectedAccountName == "" || selectedAccountName == "全部账户") {
            ""
        } else {
            selectedAccountName
        }
    }

    /**
     * The show flag selects the arrow: true gives "▼" for a closed picker and false gives "▲"
     * while it is open.
     */
    fun updateTitle(show: Boolean) {
        val account =
                if (selectedAccountName == "" || selectedAccountName == "全部账户") {
                    "全部收益"
                } else {
                    selectedAccountName
                }
        with(dataBinding) {
            title.text = account
            titleIdc.text = if (show) {
                "▼"
            } else {
                "▲"
            }
        }
    }

    /**
     * Without an activity the result is dropped, since the picker rows need a context.
     */
    override fun showAccounts(result: UserDetail) {
        val activity = activity ?: return
        if (result.isSuccess) {
            // Refreshes the stored account from this result; its hasTaobaoBinded value decides the
            // expired banner below.
            val account = result.updateAccount(AccountStore.getInstance(activity).loadAccount())

            val tbAccounts = result.getTbAccounts()
            val siteAccounts = result.getPids()
            with(dataBinding) {
                // Clears the old rows first, so each call rebuilds the picker from the new lists
                // instead of adding to them.
                layerContainer.removeAllViews()
                val allTbAccounts = ArrayList<UserDetail.Taobao.User>()
                allTbAccounts.addAll(tbAccounts)

                val titleBinding = DataBindingUtil.inflate<ItemTwoTextBinding>(LayoutInflater.from(context), R.layout.taobao_account, null, false)
                titleBinding.item1.text = "全部账户"
                // With no specific choice, the all-accounts row becomes the highlighted view and
                // the stored name becomes its label.
                if (selectedAccountName == "" || selectedAccountName == "全部账户") {
                    selectedView = titleBinding.item1
                    selectedAccountName = "全部账户"
                    titleBinding.item1.isSelected = true
                }
                titleBinding.item1.setOnClickListener(allAccountClickListener)
                titleBinding.item2.visibility = View.INVISIBLE

                // The header row has 16dp more top padding than the rows below it, which are
                // padded 0 at the top.
                titleBinding.root.setPadding(UiUtils.dp2px(24f), UiUtils.dp2px(24f), UiUtils.dp2px(24f), UiUtils.dp2px(16f))
                layerContainer.addView(titleBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                // The section heading and its rows appear only when there is at least one Taobao
                // account.
                if (!allTbAccounts.isEmpty()) {
                    val inflater = LayoutInflater.from(context)
                    layerContainer.addView(TextView(context).apply {
                        text = "淘宝联盟"
                        setBackgroundColor(Color.WHITE)
                        setPadding(UiUtils.dp2px(24f), 0, UiUtils.dp2px(24f), UiUtils.dp2px(9f))
                    })
                    // Lays accounts out two per row: with 5 accounts the loop runs for i = 0, 2,
                    // 4, and in the last row item2 is hidden because index 5 does not exist.
                    for (i in 0 until allTbAccounts.size step 2) {
                        val childBinding = DataBindingUtil.inflate<ItemTwoTextBinding>(inflater, R.layout.taobao_account, null, false)
                        childBinding.item1.text = allTbAccounts[i].getNick()
                        // Restores the highlight by nickname; if several entries share the chosen
                        // name, each is marked and the last one rendered becomes selectedView.
                        if (allTbAccounts[i].getNick() == selectedAccountName) {
                            childBinding.item1.isSelected = true
                            selectedView = childBinding.item1
                        }
                        childBinding.item1.setOnClickListener(accountClickListener)

                        // INVISIBLE rather than GONE keeps the empty half taking up room, so a
                        // lone item stays in the left column.
                        if (i + 1 < allTbAccounts.size) {
                            childBinding.item2.text = allTbAccounts[i + 1].getNick()
                            childBinding.item2.visibility = View.VISIBLE
                            childBinding.item2.setOnClickListener(accountClickListener)
                            if (allTbAccounts[i + 1].getNick() == selectedAccountName) {
                                childBinding.item2.isSelected = true
                                selectedView = childBinding.item2
                            }
                        } else {
                            childBinding.item2.visibility = View.INVISIBLE
                        }
                        childBinding.root.setPadding(UiUtils.dp2px(24f), 0, UiUtils.dp2px(24f), UiUtils.dp2px(16f))
                        layerContainer.addView(childBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }

                // Promotion positions use the same two-per-row layout as the accounts above.
                if (!siteAccounts.isEmpty()) {
                    val inflater = LayoutInflater.from(context)
                    layerContainer.addView(TextView(context).apply {
                        text = "推广位"
                        setBackgroundColor(Color.WHITE)
                        setPadding(UiUtils.dp2px(24f), 0, UiUtils.dp2px(24f), UiUtils.dp2px(9f))
                    })
                    for (i in 0 until siteAccounts.size step 2) {
                        val childBinding = DataBindingUtil.inflate<ItemTwoTextBinding>(inflater, R.layout.taobao_account, null, false)
                        childBinding.item1.text = siteAccounts[i].displayName
                        // The tag carries the Pid, which the type 2 listener reads to fill
                        // selectedPid.
                        childBinding.item1.tag = siteAccounts[i]
                        if (siteAccounts[i].displayName == selectedAccountName) {
                            childBinding.item1.isSelected = true
                            selectedView = childBinding.item1
                        }
                        childBinding.item1.setOnClickListener(pidClickListener)

                        if (i + 1 < siteAccounts.size) {
                            childBinding.item2.text = siteAccounts[i + 1].displayName
                            childBinding.item2.visibility = View.VISIBLE
                            childBinding.item2.tag = siteAccounts[i + 1]
                            childBinding.item2.setOnClickListener(pidClickListener)
                            if (siteAccounts[i + 1].displayName == selectedAccountName) {
                                childBinding.item2.isSelected = true
                                selectedView = childBinding.item2
                            }
                        } else {
                            childBinding.item2.visibility = View.INVISIBLE
                        }
                        childBinding.root.setPadding(UiUtils.dp2px(24f), 0, UiUtils.dp2px(24f), UiUtils.dp2px(16f))
                        layerContainer.addView(childBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                }

                // A 10dp white strip ends the picker below the last row.
                layerContainer.addView(View(context).apply {
                    setBackgroundColor(Color.WHITE)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(10f)))

                // A LayoutReadyListener is registered on the container each time the picker is
                // rebuilt.
                layerContainer.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this@ProfitFragment))

                // The picker can only be opened when there is something to choose; otherwise the
                // no-binding layout shows.
                if (result.getTbAccounts().isNotEmpty() || result.getPids().isNotEmpty()) {
                    // Tapping the title toggles the picker and flips the arrow to match.
                    title.setOnClickListener {
                        if (dataBinding.layer.visibility == View.VISIBLE) {
                            dataBinding.layer.visibility = View.GONE
                            updateTitle(true)
                        } else {
                            dataBinding.layer.visibility = View.VISIBLE
                            updateTitle(false)
                        }
                    }

                    // Ends in the closed state with a "▼" arrow.
                    updateTitle(true)

                    // first Taobao account whose authorization is no longer valid
                    val expiredAccount = result.getTbAccounts().firstOrNull {
                        !it.getStatus()
                    }
                    // The banner names only the first expired account, and only if the stored
                    // account is bound and the hint is not suppressed.
                    if (account.hasTaobaoBinded && expiredAccount != null && !keepExpiredHint) {
                        expired.visibility = View.VISIBLE
                        subtitleText.text = "淘宝联盟" +
                                expiredAccount.getNick() +
                                "已失效，更新授权查看收益数据"
                    } else {
                        expired.visibility = View.GONE
                    }

                    noBind.visibility = View.GONE
                    // Requests figures for the current selection, so a refresh keeps the user's
                    // choice.
                    loadAccountData()
                } else {
                    title.text = "淘宝联盟收益"
                    titleIdc.text = ""
                    noBind.visibility = View.VISIBLE
                    // no profit request follows to end a pull to refresh
                    refreshLayout.finishRefresh()
                }
                // Any successful account result hides the no-network layout, whichever branch ran.
                noNet.root.visibility = View.GONE
            }
        } else {
            // Only covers the screen with the error layout when no earnings have been shown yet.
            if (!hasProfitData) {
                dataBinding.noNet.root.visibility = View.VISIBLE
            }
            // Passing false ends the pull to refresh as failed.
            dataBinding.refreshLayout.finishRefresh(false)
            UiUtils.showToast(activity, result.message)
        }
    }

    /**
     * Ends the refresh first, so both success and failure stop the spinner.
     */
    override fun showProfit(result: ProfitEntity) {
        with(dataBinding) {
            refreshLayout.finishRefresh()
            if (result.isSuccess) {
                hasProfitData = true

                // After this, failed profit results stay silent and the last figures remain.
                showErrorToast = false
                // Each period block is optional, so a missing period leaves the old text in its
                // views.
                result.getData()?.let {
                    titleText.text = AppUtils.formatCents(it.getBalance())
                    tipText.text = AppUtils.formatCents(it.getIncome())
                    it.getToday()?.let {
                        valueThree.text = it.getOrdernum().toString()
                        priceTag.text = AppUtils.formatCents(it.getPrefee())
                        discountText.text = AppUtils.formatCents(it.getShareFee())
                    }

                    it.getYesterday()?.let {
                        buttonOne.text = it.getOrdernum().toString()
                        buttonTwo.text = AppUtils.formatCents(it.getPrefee())
                        buttonThree.text = AppUtils.formatCents(it.getShareFee())
                    }

                    it.getMonth()?.let {
                        monthNum1.text = it.getOrdernum().toString()
                        monthNum2.text = AppUtils.formatCents(it.getPrefee())
                        monthNum3.text = AppUtils.formatCents(it.getShareFee())

                        // Calendar.MONTH starts at 0, so one is added; March gives 2 + 1 = 3,
                        // padded to "03".
                        var month = Calendar.getInstance().get(Calendar.MONTH) + 1
                        monthLabel.text = "月账单(" + (if (month < 10) "0$month" else month.toString()) + "月)"
                    }

                    it.getWeek()?.let {
                        labelOne.text = it.getOrdernum().toString()
                        labelTwo.text = AppUtils.formatCents(it.getPrefee())
                        labelThree.text = AppUtils.formatCents(it.getShareFee())
                    }
                }
            } else {
                if (showErrorToast) {
                    // The return ends the method when the fragment has no activity, which here
                    // only skips the toast.
                    val activity = activity ?: return
                    UiUtils.showToast(activity, result.message)
                }
            }
        }
    }

    /**
     * The month value is split into a four-digit year and the remaining month text; the year is
     * inserted into the label only when it differs from the current year.
     */
    override fun showMonthProfit(result: ProfitEntity, month: String) {
        // Failures are ignored here, so the label and figures keep their previous values.
        if (result.isSuccess) {
            val year = Integer.parseInt(month.substring(0, 4))
            val monthText = month.substring(4)
            val now = Calendar.getInstance().get(Calendar.YEAR)
            val titleTime = if (year != now) year.toString() + "年" else ""
            dataBinding.monthLabel.text = "月账单($titleTime" + monthText + "月)"

            result.data?.let {
                it.month?.let {
                    with(dataBinding) {
                        monthNum1.text = it.ordernum.toString()
                        monthNum2.text = AppUtils.formatCents(it.prefee)
                        monthNum3.text = AppUtils.formatCents(it.shareFee)
                    }
                }
            }
        }
    }

    /**
     * An empty bank value sends the user to AuthActivity with done false, skipping the status
     * check.
     */
    override fun handleBankStatus(result: BankStatus) {
        if (result.isSuccess) {
            if (result.bank.isEmpty()) {
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra("done", false)
                startActivity(intent)
                return
            }

            // Status 0 opens AuthActivity with done true, 10 opens the authorization result page,
            // and any other value opens the cash-out page, both under the configured base URL.
            when (result.status) {
                0 -> {
                    val intent = Intent(activity, AuthActivity::class.java)
                    intent.putExtra("done", true)
                    startActivity(intent)
                }
                10 -> {
                    val activity = activity ?: return
                    WebActivity.start(activity, ServerConfig.getBaseUrl(activity) + "/action/order/autsResult.html")
                }
                else -> {
                    val activity = activity ?: return
                    WebActivity.start(activity, ServerConfig.getBaseUrl(activity) + "/action/order/cashOut.html")
                }
            }
        } else {
            // Failures only show the server's message.
            val activity = activity ?: return
            UiUtils.showToast(activity, result.message)
        }
    }

    /**
     * One class serves all three picker sections, with type choosing the behaviour: 0 a single
     * account, 1 all accounts, anything else a promotion position.
     */
    internal class ProfitClickListener(val type: Int, val fragment: ProfitFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            with(fragment) {
                when (type) {
                    0 -> {
                        // The mode changes even when the tapped entry is already selected, but a
                        // new request is sent only when the selection actually moves.
                        this.mode = 1
                        selectedPid = null
                        // Tapping the highlighted entry again skips the request and just closes
                        // the picker.
                        if (selectedView != v) {
                            v as TextView
                            val accountName = v.text.toString()
                            selectedView?.isSelected = false
                            v.isSelected = true
                            selectedView = v
                            selectedAccountName = accountName
                            loadAccountData()
                        }
                        dataBinding.layer.visibility = View.GONE
                        updateTitle(true)
                    }
                    1 -> {
                        this.mode = 0
                        selectedPid = null
                        if (selectedView != v) {
                            v as TextView
                            selectedView?.isSelected = false
                            v.isSelected = true
                            selectedView = v
                            // Stored as an empty string, which getSelectedAccountName and
                            // updateTitle treat the same as the all-accounts label.
                            selectedAccountName = ""
                            loadAccountData()
                        }

                        dataBinding.layer.visibility = View.GONE
                        updateTitle(true)
                    }
                    else -> {
                        this.mode = 2
                        if (selectedView != v) {
                            // The tag set in showAccounts supplies the Pid; the cast would fail if
                            // this listener were attached to a view without one.
                            val pid = v.tag as UserDetail.Pid
                            selectedPid = pid
                            v as TextView
                            val accountName = v.text.toString()
                            selectedView?.isSelected = false
                            v.isSelected = true
                            selectedView = v
                            selectedAccountName = accountName
                            loadAccountData()
                        }
                        // Every branch closes the picker and resets the arrow to "▼", whether or
                        // not a request was sent.
                        dataBinding.layer.visibility = View.GONE
                        updateTitle(true)
                    }
                }

            }
        }
    }

}
