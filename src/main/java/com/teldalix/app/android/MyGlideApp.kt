/*
 * Subclasses AppGlideModule without overriding anything, leaving Glide's module defaults
 * unchanged.
 */
package com.teldalix.app.android

import com.bumptech.glide.module.AppGlideModule

class MyGlideApp : AppGlideModule()
