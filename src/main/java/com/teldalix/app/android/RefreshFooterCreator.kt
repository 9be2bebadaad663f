/*
 * Supplies a new ClassicsFooter whenever SmartRefreshLayout asks for its default footer. MyApp
 * registers this creator, and the layout argument is not used.
 */
package com.teldalix.app.android

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

class RefreshFooterCreator : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }
}
