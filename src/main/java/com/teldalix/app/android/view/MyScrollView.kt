/*
 * ScrollView that passes its three constructors straight to the platform class.
 * setOnScrollListener takes an OnScrollListener, an interface with no methods, and onScrollChanged
 * only calls ScrollView's version.
 */
package com.teldalix.app.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MyScrollView : ScrollView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        // 目前不保存该监听器
    }

    interface OnScrollListener {

    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
