/*
 * Builds the parameter maps for the account-earnings queries and also exposes the withdraw status,
 * with both account queries sharing one rule for choosing the selector key.
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import com.teldalix.app.android.entity.BankStatus
import com.teldalix.app.android.entity.ProfitEntity
import io.reactivex.Observable

class ProfitApi : BaseEntityRepository() {

    fun getProfit(nick: String, adid: Long,type:Int): Observable<ProfitEntity> {
        val map = mutableMapOf<String, Any>()
        // With type 1 only all=1 is sent and nick and adid are ignored. Otherwise an empty nick
        // selects by adid (type 0, nick "", adid 42 gives {adid=42}), and a non-empty nick sends
        // taobao_nick.
        if(type == 1) {
            map["all"] = 1
        }else {
            if (nick.isEmpty()) map["adid"] = adid
            else map["taobao_nick"] = nick
        }

        return ApiClient.apiService.getMyAccount(map).compose(RxUtils.observableToMain())
    }

    fun getBankStatus(): Observable<BankStatus> {
        return ApiClient.apiService.getWithdrawStatus().compose(RxUtils.observableToMain())
    }

    fun getProfitByMonth(month: String, nick: String, adid: Long,type:Int): Observable<ProfitEntity> {
        val map = mutableMapOf<String, Any>()
        if(type == 1) {
            map["all"] = 1
        }else {
            if (nick.isEmpty()) map["adid"] = adid
            else map["taobao_nick"] = nick
        }
        // month is added after the selector, so each monthly map holds the selector key plus
        // month.
        map["month"] = month
        return ApiClient.apiService.getMonthlyAccount(map).compose(RxUtils.observableToMain())
    }
}
