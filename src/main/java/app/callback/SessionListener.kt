package app.callback

import com.teldalix.app.android.entity.BankStatus
import com.teldalix.app.android.entity.ProfitEntity
import com.teldalix.app.android.entity.UserDetail

/**
 * The earnings screen's results: the user's accounts, the totals, one month's bill and the bank
 * status.
 */
interface SessionListener:BaseListener{
    fun showAccounts(result: UserDetail)
    fun showProfit(result: ProfitEntity)
    fun showMonthProfit(result: ProfitEntity, month: String)
    fun handleBankStatus(result: BankStatus)
}
