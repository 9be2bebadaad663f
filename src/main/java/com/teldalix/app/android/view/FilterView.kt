/*
 * A FrameLayout holding a sort bar (price and profit sorters, a column-mode toggle and a filter
 * button) and a side dialog for price range, profit rate, audit and coupon filters. Edits are
 * staged in pendingMap, usually copied first from the committed filterMap. loadFilter then passes
 * the order and pendingMap to the FilterListener along with a callback. When the listener invokes
 * that callback, updateViews commits pendingMap into filterMap and redraws the dialog, and only
 * then does orderBy change. setFilterState and reset restore state without asking the listener,
 * and dismissPending lets a save close the dialog only after its result arrives.
 */
package com.teldalix.app.android.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BasePriceSettingBinding
import app.databinding.BaseSortBinding
import app.ui.ClickAdapter
import app.ui.FilterListener
import com.teldalix.live.sale.R

class FilterView : FrameLayout {
    // kind 0 and 1: price inputs, kind 2: profit input
    inner class EditorActionHandler(private val kind: Int) : TextView.OnEditorActionListener {

        /**
         * Returns true only for IME_ACTION_DONE, so other actions keep their default handling.
         * Both price fields stage the typed range through applyPriceRange. The profit field stages
         * startRate, or removes it when the field is empty.
         */
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return when (kind) {
                0, 1 -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        applyPriceRange()
                        loadFilter(true)
                        true
                    } else
                        false
                }
                2 -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Staging starts from the committed filters so that filters not being
                        // edited are kept in the request.
                        pendingMap.clear()
                        pendingMap.putAll(filterMap)
                        val value = parsePriceText(filterBinding.profitInput)
                        if (value.isEmpty())
                            pendingMap.remove(startRateKey)
                        else
                            pendingMap[startRateKey] = value
                        loadFilter(true)
                        true
                    } else
                        false
                }
                else -> throw NullPointerException()
            }
        }

    }

    /**
     * The kind selects the action: 0 audit toggle, 1 coupon toggle, 2 reset, 3 column mode, 4
     * save, 5 price sort, 6 profit sort, 7 open the dialog.
     */
    inner class ClickHandler(private val kind: Int) : View.OnClickListener {

        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    pendingMap.clear()
                    pendingMap.putAll(filterMap)
                    // updateViews sets the selected state from filterMap, so a selected toggle
                    // removes its key and an unselected one stores "1".
                    if (view.isSelected)
                        pendingMap.remove(auditKey)
                    else
                        pendingMap[auditKey] = "1"
                    loadFilter(true)
                }
                1 -> {
                    pendingMap.clear()
                    pendingMap.putAll(filterMap)
                    if (view.isSelected)
                        pendingMap.remove(couponKey)
                    else
                        pendingMap[couponKey] = "1"

                    loadFilter(true)
                }
                2 -> {
                    // The staging map is left empty and sent as is, so the listener receives no
                    // filters at all while the current order is kept.
                    pendingMap.clear()
                    loadFilter(true)
                }
                3 -> {
                    // Any column value other than 1 switches to 1, so the toggle alternates
                    // between one and two columns. Only the listener is told; no filter request is
                    // made.
                    if (column == 1) {
                        column = 2
                        binding.modeButton.setImageResource(R.drawable.ic_mode2)
                    } else {
                        column = 1
                        binding.modeButton.setImageResource(R.drawable.ic_mode1)
                    }
                    listener?.onColumnsChanged(column)
                }
                4 -> {
                    pendingMap.clear()
                    pendingMap.putAll(filterMap)
                    val text = filterBinding.profitInput
                    val value = parsePriceText(text)
                    // Becomes true only when some field differs from the committed filters, so an
                    // unchanged save sends no request.
                    var changed = false
                    if (value.isEmpty() && pendingMap.containsKey(startRateKey)) {
                        changed = true
                        pendingMap.remove(startRateKey)
                    }
                    if (value.isNotEmpty() && pendingMap[startRateKey] != value) {
                        pendingMap[startRateKey] = value
                        changed = true
                    }
                    val start = parsePriceText(filterBinding.priceLow)
                    val end = parsePriceText(filterBinding.priceHigh)
                    // When both bounds are given, inverted input is swapped: low 50 and high 10
                    // stage startPrice 10 and endPrice 50.
                    if (start.isNotEmpty() && end.isNotEmpty()) {
                        if (start.toInt() > end.toInt()) {
                            if (pendingMap[startPriceKey] != end) {
                                changed = true
                                pendingMap[startPriceKey] = end
                            }
                            if (pendingMap[endPriceKey] != start) {
                                changed = true
                                pendingMap[endPriceKey] = start
                            }
                        } else {
                            if (pendingMap[startPriceKey] != start) {
                                changed = true
                                pendingMap[startPriceKey] = start
                            }
                            if (pendingMap[endPriceKey] != end) {
                                changed = true
                                pendingMap[endPriceKey] = end
                            }
                        }
                    } else {
                        // With at most one bound filled, an empty field drops its key and a filled
                        // field sets it.
                        if (start.isEmpty() && pendingMap.containsKey(startPriceKey)) {
                            changed = true
                            pendingMap.remove(startPriceKey)
                        }
                        if (end.isEmpty() && pendingMap.containsKey(endPriceKey)) {
                            changed = true
                            pendingMap.remove(endPriceKey)
                        }
                        if (start.isNotEmpty() && pendingMap[startPriceKey] != start) {
                            changed = true
                            pendingMap[startPriceKey] = start
                        }
                        if (end.isNotEmpty() && pendingMap[endPriceKey] != end) {
                            changed = true
                            pendingMap[endPriceKey] = end
                        }
                    }
                    // On a change, dismissPending makes updateViews close the dialog once the
                    // callback runs. With no change, the dialog closes at once.
                    if (changed) {
                        dismissPending = true
                        loadFilter(true)
                    } else
                        filterDialog.dismiss()
                }
                5 -> {
                    // price order cycles: ascending -> descending -> none
                    val nextOrder = when (orderBy) {
                        "price_des" -> null
                        "price_asc" -> "price_des"
                        else -> "price_asc"
                    }
                    // Passing false re-stages pendingMap from filterMap, so only the order
                    // changes. Coming from a profit order such as "tk_rate_des", the else branch
                    // starts the price order at "price_asc".
                    loadFilter(false, nextOrder)
                }
                6 -> {
                    // profit order cycles: descending -> ascending -> none
                    val nextOrder = when (orderBy) {
                        "tk_rate_asc" -> null
                        "tk_rate_des" -> "tk_rate_asc"
                        else -> "tk_rate_des"
                    }
                    // From any price order, the else branch starts the profit order at
                    // "tk_rate_des".
                    loadFilter(false, nextOrder)
                }
                7 -> filterDialog.show()
                else -> throw NullPointerException()
            }
        }
    }

    private var listener: FilterListener? = null
    private val colorPrimary by lazy { ResourcesCompat.getColor(resources, R.color.colorPrimary, null) }
    private lateinit var binding: BaseSortBinding
    private lateinit var filterBinding: BasePriceSettingBinding
    private lateinit var filterDialog: Dialog
    /**
     * Set by save and cleared by updateViews, which then dismisses the dialog.
     */
    private var dismissPending = false

    /**
     * The filters last committed by updateViews, keyed by the names below. A missing key means
     * that filter is off.
     */
    val filterMap = mutableMapOf<String, String>()
    private val startPriceKey = "startPrice"
    private val endPriceKey = "endPrice"
    private val startRateKey = "startRate"
    private val auditKey = "audit"
    private val couponKey = "hasCoupon"
    /**
     * The active sort key, or null for none. It changes only in the loadFilter callback,
     * setFilterState and reset.
     */
    var orderBy: String? = null
        private set
    /**
     * The request being built. The listener receives this map itself, not a copy, and updateViews
     * empties it after committing.
     */
    private val pendingMap = mutableMapOf<String, String>()
    /**
     * The toggle keeps this at 1 or 2, but setFilterState stores any value it is given.
     */
    var column = 1

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }

    fun setFilterListener(listener: FilterListener) {
        this.listener = listener
    }

    /**
     * Every constructor calls this, because all other methods use the lateinit bindings and the
     * dialog it creates. The sort bar is attached to this view, while the dialog content is
     * inflated without a parent.
     */
    private fun initViews() {
        var bind =
            DataBindingUtil.inflate<BaseSortBinding>(LayoutInflater.from(context), R.layout.filter_view, this, true)
        binding = bind
        bind.modeButton.setOnClickListener(ClickHandler(3))
        bind.priceSorter.setOnClickListener(ClickHandler(5))
        bind.profitSorter.setOnClickListener(ClickHandler(6))
        bind.filter.setOnClickListener(ClickHandler(7))
        filterDialog = Dialog(context, R.style.CustomDialog)
        filterDialog.setCanceledOnTouchOutside(true)
        filterBinding = DataBindingUtil.inflate<BasePriceSettingBinding>(LayoutInflater.from(context), R.layout.filter_layout, null, false)
        filterBinding.priceLow.setOnEditorActionListener(EditorActionHandler(0))
        filterBinding.priceHigh.setOnEditorActionListener(EditorActionHandler(1))
        filterBinding.profitInput.setOnEditorActionListener(EditorActionHandler(2))
        filterDialog.setContentView(filterBinding.root)
        // The dialog takes three quarters of the screen width at full height, anchored top-right;
        // a 1080 px wide screen gives 810 px.
        filterDialog.getWindow()?.getAttributes()?.let { lp ->
            lp.width = resources.displayMetrics.widthPixels * 3 / 4
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.TOP or Gravity.RIGHT
        }
        // Each preset's tag holds its value, which onPrice and onProfit read.
        filterBinding.price10.setOnClickListener(ClickAdapter(::onPrice))
        filterBinding.price50.setOnClickListener(ClickAdapter(::onPrice))
        filterBinding.price100.setOnClickListener(ClickAdapter(::onPrice))
        filterBinding.priceMax.setOnClickListener(ClickAdapter(::onPrice))
        filterBinding.profit20.setOnClickListener(ClickAdapter(::onProfit))
        filterBinding.profit30.setOnClickListener(ClickAdapter(::onProfit))
        filterBinding.profit40.setOnClickListener(ClickAdapter(::onProfit))
        filterBinding.profit50.setOnClickListener(ClickAdapter(::onProfit))
        filterBinding.audit.setOnClickListener(ClickHandler(0))
        filterBinding.coupon.setOnClickListener(ClickHandler(1))
        filterBinding.resetButton.setOnClickListener(ClickHandler(2))
        filterBinding.saveButton.setOnClickListener(ClickHandler(4))
    }

    /**
     * Stages the typed price range using the same swap rules as save, but with no change check.
     */
    private fun applyPriceRange() {
        val start = parsePriceText(filterBinding.priceLow)
        val end = parsePriceText(filterBinding.priceHigh)
        pendingMap.clear()
        pendingMap.putAll(filterMap)
        if (start.isNotEmpty() && end.isNotEmpty()) {
            if (start.toInt() > end.toInt()) {
                pendingMap[startPriceKey] = end
                pendingMap[endPriceKey] = start
            } else {
                pendingMap[startPriceKey] = start
                pendingMap[endPriceKey] = end
            }
        } else {
            if (start.isEmpty())
                pendingMap.remove(startPriceKey)
            else
                pendingMap[startPriceKey] = start
            if (end.isEmpty())
                pendingMap.remove(endPriceKey)
            else
                pendingMap[endPriceKey] = end
        }
    }

    /**
     * Both sorters are first reset to the neutral icon. Then only the one matching orderBy is
     * highlighted, so null or an unknown key leaves both neutral.
     */
    private fun updateSorterUi() {
        binding.profitSorter.isSelected = false
        binding.profitIndicator.setImageResource(R.drawable.ic_updown)
        binding.profitIndicator.clearColorFilter()
        binding.priceSorter.isSelected = false
        binding.priceIndicator.setImageResource(R.drawable.ic_updown)
        binding.priceIndicator.clearColorFilter()

        when (orderBy) {
            "price_asc" -> {
                binding.priceSorter.isSelected = true
                binding.priceIndicator.setImageResource(R.drawable.ic_up)
                binding.priceIndicator.setColorFilter(colorPrimary)
            }
            "price_des" -> {
                binding.priceSorter.isSelected = true
                binding.priceIndicator.setImageResource(R.drawable.ic_down)
                binding.priceIndicator.setColorFilter(colorPrimary)
            }
            "tk_rate_asc" -> {
                binding.profitSorter.isSelected = true
                binding.profitIndicator.setImageResource(R.drawable.ic_up)
                binding.profitIndicator.setColorFilter(colorPrimary)
            }
            "tk_rate_des" -> {
                binding.profitSorter.isSelected = true
                binding.profitIndicator.setImageResource(R.drawable.ic_down)
                binding.profitIndicator.setColorFilter(colorPrimary)
            }
        }
    }

    /**
     * Commits whatever pendingMap holds, so running it with an empty pendingMap clears every
     * filter. It then mirrors filterMap into the dialog controls.
     */
    private fun updateViews() {

        filterMap.clear()
        filterMap.putAll(pendingMap)
        pendingMap.clear()

        // The filter button shows as selected while any filter is active.
        binding.filter.isSelected = filterMap.isNotEmpty()

        // "-1" stands for a missing bound, matching the preset tag format. A preset tagged "-1,10"
        // is therefore selected when only endPrice is 10.
        var start = "-1"
        if (!filterMap.containsKey(startPriceKey))
            filterBinding.priceLow.setText("")
        else {
            start = filterMap[startPriceKey]!!
            filterBinding.priceLow.setText(start)
        }

        var end = "-1"
        if (!filterMap.containsKey(endPriceKey))
            filterBinding.priceHigh.setText("")
        else {
            end = filterMap[endPriceKey]!!
            filterBinding.priceHigh.setText(end)
        }
        for (price in arrayOf(filterBinding.price10, filterBinding.price50, filterBinding.price100, filterBinding.priceMax))
            price.isSelected = (price.tag == "$start,$end")

        var profit = ""
        if (filterMap.containsKey(startRateKey))
            profit = filterMap[startRateKey]!!
        filterBinding.profitInput.setText(profit)
        for (profitView in arrayOf(
            filterBinding.profit20,
            filterBinding.profit30,
            filterBinding.profit40,
            filterBinding.profit50
        ))
            // A profit preset is selected when its tag equals the committed startRate.
            profitView.isSelected = (profitView.tag == profit)
        filterBinding.audit.isSelected = filterMap.containsKey(auditKey)
        filterBinding.coupon.isSelected = filterMap.containsKey(couponKey)
        // Hides the spinner that loadFilter shows.
        filterBinding.loading.visibility = View.GONE
        if (dismissPending) {
            dismissPending = false
            filterDialog.dismiss()
        }
    }

    /**
     * Clears order, filters and columns locally without calling the listener. updateViews then
     * commits the emptied pendingMap.
     */
    fun reset() {
        orderBy = null
        pendingMap.clear()
        filterMap.clear()
        column = 1
        updateSorterUi()
        updateViews()
        binding.modeButton.setImageResource(R.drawable.ic_mode1)
    }

    /**
     * Clicking the selected preset clears both bounds. Otherwise, the tag's bounds replace the
     * current ones.
     */
    private fun onPrice(view: View) {
        pendingMap.clear()
        pendingMap.putAll(filterMap)
        if (view.isSelected) {
            pendingMap.remove(startPriceKey)
            pendingMap.remove(endPriceKey)
        } else {
            // tag holds "start,end", where -1 means no bound
            val ranges = (view.tag as String).split(",")
            if (ranges[0] == "-1")
                pendingMap.remove(startPriceKey)
            else
                pendingMap[startPriceKey] = ranges[0]
            if (ranges[1] == "-1")
                pendingMap.remove(endPriceKey)
            else
                pendingMap[endPriceKey] = ranges[1]
        }
        loadFilter(true)
    }

    /**
     * Clicking the selected profit preset removes startRate. Otherwise, its tag becomes the
     * minimum rate.
     */
    private fun onProfit(view: View) {
        pendingMap.clear()
        pendingMap.putAll(filterMap)
        if (view.isSelected)
            pendingMap.remove(startRateKey)
        else {
            pendingMap[startRateKey] = view.tag as String
        }
        loadFilter(true)
    }

    /**
     * With same true, the caller has already staged pendingMap. With false, it is re-staged from
     * filterMap. The order defaults to the current one, and orderBy and the sorter icons change
     * only when the callback runs with a different order. Because the map itself is passed, a
     * callback commits whatever pendingMap holds at the time it runs.
     */
    fun loadFilter(same: Boolean, order: String? = orderBy) {
        if (!same) {
            pendingMap.clear()
            pendingMap.putAll(filterMap)
        }
        listener?.onFilterChanged(order, pendingMap) {
            updateViews()
            if (orderBy != order) {
                orderBy = order
                updateSorterUi()
            }
        }
        filterBinding.loading.visibility = View.VISIBLE
    }

    /**
     * Restores saved state directly: data becomes the committed filters through updateViews, and
     * no request is made. A column of 2 shows the mode2 icon, and any other value shows mode1.
     */
    fun setFilterState(data: Map<String, String>, order: String?, newColumn: Int) {
        pendingMap.clear()
        pendingMap.putAll(data)
        orderBy = order
        column = newColumn
        if (column == 2)
            binding.modeButton.setImageResource(R.drawable.ic_mode2)
        else
            binding.modeButton.setImageResource(R.drawable.ic_mode1)
        updateViews()
        updateSorterUi()
    }

    /**
     * Normalizes the field through Int, so "0050" becomes "50" and an empty field gives "". Text
     * that does not parse as an Int throws NumberFormatException.
     */
    private fun parsePriceText(edit: EditText): String {
        return when {
            edit.text.isEmpty() -> ""
            else -> edit.text.toString().toInt().toString()
        }
    }

}
