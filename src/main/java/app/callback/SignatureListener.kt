package app.callback

import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.SignatureEntity
import org.json.JSONObject

/**
 * Signature callbacks; a failed request arrives as an empty entity rather than null.
 */
interface SignatureListener : BaseListener {
    fun onSignature(name: String, age: Int, signature: SignatureEntity)
    fun onImageUploaded(index: Int, key: String)
    fun onJsonResult(result: JSONObject)

    /**
     * 通用结果
     */
    fun onBaseResult(result: BaseEntity)

    fun onCheck(entity: BaseEntity)
}
