package com.teldalix.app.android.activity

/** The app's WeChat open-platform id (the placeholder WXEntryActivity registers with). */
const val WX_APPID = "YOUR_WECHAT_APP_ID"
