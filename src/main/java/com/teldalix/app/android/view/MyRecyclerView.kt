/*
 * RecyclerView with over-scroll effects turned off in both constructors. It calls an optional
 * no-argument callback after every onScrollChanged.
 */
package com.teldalix.app.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView : RecyclerView {

    fun setOnScrollListener(listener: (() -> Unit)?) {
        onScrollListener = listener
    }

    private var onScrollListener: (() -> Unit)? = null

    constructor(context: Context) : super(context){
        setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The callback gets no offsets, so a listener that needs the position must read it from
        // the view.
        onScrollListener?.invoke()
    }

}
