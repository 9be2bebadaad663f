package com.teldalix.app.android.view.tag

import android.content.Context
import android.util.AttributeSet
import app.widget.tagflow.FlowLayout

/**
 * The search screen's hot and history tag rows: a FlowLayout that wraps its tags into lines.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlowLayout(context, attrs, defStyle)
