package com.teldalix.app.android

import d.d.a.o.a

/**
 * This is an empty subclass, so all behaviour comes from the inherited base class.
 */
class MyGlideApp : a()
