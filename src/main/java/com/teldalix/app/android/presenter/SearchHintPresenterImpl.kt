/*
 * Fetches search suggestions and hot words from SearchApi and passes them to the SearchListener
 * view. Each request's subscription goes into the inherited disposables. Failures are handled by
 * small consumers that do nothing, so the view hears only about successful results.
 */
package com.teldalix.app.android.presenter

import app.api.SearchApi
import app.callback.SearchListener
import app.callback.TipView
import com.teldalix.app.android.basic.BasePresenter
import io.reactivex.functions.Consumer

class SearchHintPresenterImpl(mView: SearchListener) : BasePresenter<SearchListener, SearchApi>(mView), TipView {
    override fun createModel(): SearchApi {
        return SearchApi()
    }

    override fun showTip(key: String) {
        // The key goes back with the result so the view can match suggestions to the text they
        // were requested for.
        disposables.add(model.suggest(key)
                .subscribe({ data -> this.view?.onSearchResult(key, data) }, SearchErrorIgnorer()))
    }

    // Ignore whatever errors...
    internal class SearchErrorIgnorer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
        }
    }

    override fun dismiss() {
        disposables.add(model.getHotWords()
                .subscribe({ data -> this.view?.onHotWords(data); }, HotWordsErrorIgnorer()))
    }


    // Ignore whatever errors...
    internal class HotWordsErrorIgnorer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
        }
    }
}
