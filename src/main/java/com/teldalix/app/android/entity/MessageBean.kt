/*
 * Gson model of one message entry, in which url is the only nullable field.
 */
package com.teldalix.app.android.entity

class MessageBean {
    var title : String = ""
    var message : String = ""
    var created : String = ""
    var image : String = ""
    var type : Int = 0
    var status : Int = 0
    var url : String? = null
}
