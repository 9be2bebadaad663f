/*
 * Listener receiving the onDouyin info as a DouyinEntity, then the bind-check, login, SMS and
 * ticket outcomes, each as a BaseEntity.
 */
package app.callback

import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.DouyinEntity
import org.json.JSONObject

interface DouyinListener : BaseListener {
    /**
     * 获取抖音信息
     */
    fun onDouyin(entity: DouyinEntity)

    /**
     * The same info delivered as an unparsed JSONObject instead of an entity.
     */
    fun onDouyinJson(result: JSONObject)

    /**
     * 绑定状态检查结果
     */
    fun onBindDone(entity: BaseEntity)

    /**
     * 登录结果
     */
    fun onLoginDone(entity: BaseEntity)

    /**
     * 短信校验结果
     */
    fun onSmsDone(entity: BaseEntity)

    /**
     * 验票结果
     */
    fun onTicketDone(entity: BaseEntity)

}
