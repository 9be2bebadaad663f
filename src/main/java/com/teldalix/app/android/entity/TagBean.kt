/*
 * Plain model of a tag that holds only its name.
 */
package com.teldalix.app.android.entity

class TagBean {
    var name :String = ""
}
