package app.account.ui

import base.BaseListAdapter

/** The number of data rows, without the header and footer. */
val BaseListAdapter<*, *>.dataCount: Int
  get() = getDataCount()
