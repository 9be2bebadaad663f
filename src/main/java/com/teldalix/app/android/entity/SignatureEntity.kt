/*
 * Upload signature response holding the access id, policy, signature, request URL and object key,
 * each defaulting to an empty string.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class SignatureEntity : BaseEntity() {

    var data: Data? = null

    inner class Data {
        @SerializedName("OSSAccessKeyId") var accessId = ""
        var policy = ""
        @SerializedName("Signature") var sig = ""
        var requestUrl = ""
        var key = ""
    }

}
