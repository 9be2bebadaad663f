package com.teldalix.app.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.ui.SearchFragment
import app.callback.SearchListener
import app.callback.TipView
import app.databinding.SearchBinding
import base.BaseActivity
import com.teldalix.app.android.entity.HotWordsList
import com.teldalix.app.android.presenter.SearchHintPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.view.tag.TagFlowLayout
import com.teldalix.live.sale.R
import org.json.JSONObject

/**
 * Search: hot words and the local history before a search, suggestions while typing, and the
 * results (SearchFragment) on the Taobao and JD tabs.
 */
class SearchActivity : BaseActivity<SearchBinding, TipView>(), SearchListener {

  companion object {
    private const val EXTRA_QUERY = "query"
    private const val PREFS = "search"
    private const val KEY_HISTORY = "history"
    private const val MAX_HISTORY = 20

    fun launch(context: Context, query: String) {
      val intent = Intent(context, SearchActivity::class.java)
      intent.putExtra(EXTRA_QUERY, query)
      context.startActivity(intent)
    }

    fun start(activity: FragmentActivity, query: String) = launch(activity, query)
  }

  private val fragment = SearchFragment()

  /** True while a search runs; text set by a search then starts no suggestion request. */
  var searching = false
    private set

  private val history = mutableListOf<String>()

  override fun getDataBindingContentViewId(): Int = R.layout.activity_search

  override fun initPresenter(): TipView = SearchHintPresenterImpl(this)

  override fun onCreated(savedInstanceState: Bundle?) {
    supportFragmentManager.beginTransaction().add(R.id.result_container, fragment).commit()
    showResults(false)
    selectTab(1)

    binding.searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        val key = s?.toString()?.trim() ?: ""
        binding.setHistoryVisible(key.isNotEmpty())
        if (searching) return
        if (key.isEmpty()) {
          showResults(false)
        } else {
          presenter.showTip(key)
        }
      }
    })
    binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        search(binding.searchInput.text.toString())
        true
      } else false
    }
    binding.searchButton.setOnClickListener { search(binding.searchInput.text.toString()) }
    binding.searchIcon.setOnClickListener { binding.searchInput.setText("") }
    binding.historyClearButton.setOnClickListener {
      history.clear()
      saveHistory()
      showHistory()
    }
    binding.taobaoSearchLayout.setOnClickListener { switchTab(1) }
    binding.jdSearchLayout.setOnClickListener { switchTab(2) }

    loadHistory()
    showHistory()
    presenter.dismiss()

    val query = intent.getStringExtra(EXTRA_QUERY) ?: ""
    if (query.isNotEmpty()) {
      binding.root.post { search(query) }
    }
  }

  override fun onHotWords(result: HotWordsList) {
    val words = result.data?.list ?: emptyList()
    fillTags(binding.hotContainer, words)
    binding.hotLayout.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
  }

  /** Taobao's reply: {"result":[["word","count"],...]}; it is shown only for the current input. */
  override fun onSearchResult(keyword: String, result: JSONObject) {
    if (searching || keyword != binding.searchInput.text.toString().trim()) return
    binding.recommendLayout.removeAllViews()
    val list = result.optJSONArray("result")
    for (i in 0 until (list?.length() ?: 0)) {
      val word = list!!.optJSONArray(i)?.optString(0) ?: continue
      val text = TextView(this)
      text.text = word
      text.setPadding(UiUtils.dp2px(16f), UiUtils.dp2px(12f), UiUtils.dp2px(16f), UiUtils.dp2px(12f))
      text.setOnClickListener { search(word) }
      binding.recommendLayout.addView(text)
    }
    binding.scrollView.visibility = View.GONE
    binding.resultLayout.visibility = View.GONE
    binding.recommendLayout.visibility = View.VISIBLE
  }

  fun setSearching(searching: Boolean) {
    this.searching = searching
  }

  /** Shows page 1 of the results for key on the selected tab and records key in the history. */
  fun search(key: String) {
    val keyword = key.trim()
    if (keyword.isEmpty()) return
    setSearching(true)
    if (binding.searchInput.text.toString() != keyword) {
      binding.searchInput.setText(keyword)
      binding.searchInput.setSelection(keyword.length)
    }
    history.remove(keyword)
    history.add(0, keyword)
    while (history.size > MAX_HISTORY) history.removeAt(history.size - 1)
    saveHistory()
    showHistory()
    UiUtils.hideKeyboard(this, binding.searchInput.windowToken)
    showResults(true)
    fragment.search(keyword, true)
  }

  private fun switchTab(platform: Int) {
    if (fragment.startPage == platform) return
    selectTab(platform)
    val key = binding.searchInput.text.toString()
    if (key.isNotBlank()) search(key)
  }

  private fun selectTab(platform: Int) {
    fragment.startPage = platform
    binding.taobaoSearchLayout.isSelected = platform == 1
    binding.jdSearchLayout.isSelected = platform == 2
  }

  private fun showResults(show: Boolean) {
    binding.resultLayout.visibility = if (show) View.VISIBLE else View.GONE
    binding.scrollView.visibility = if (show) View.GONE else View.VISIBLE
    binding.recommendLayout.visibility = View.GONE
  }

  private fun fillTags(container: TagFlowLayout, words: List<String>) {
    container.removeAllViews()
    for (word in words) {
      val tag = TextView(this)
      tag.text = word
      tag.setBackgroundResource(R.color.gray_bg)
      tag.setPadding(UiUtils.dp2px(10f), UiUtils.dp2px(4f), UiUtils.dp2px(10f), UiUtils.dp2px(4f))
      tag.setOnClickListener { search(word) }
      container.addView(tag)
    }
  }

  private fun showHistory() {
    fillTags(binding.historyContainer, history)
    binding.historyLayout.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
  }

  private fun loadHistory() {
    val saved = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_HISTORY, "") ?: ""
    history.clear()
    history.addAll(saved.split('\n').filter { it.isNotEmpty() })
  }

  private fun saveHistory() {
    getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        .putString(KEY_HISTORY, history.joinToString("\n")).apply()
  }
}
