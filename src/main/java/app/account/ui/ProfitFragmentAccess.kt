package app.account.ui

import app.databinding.IncomeBindingBase
import com.teldalix.app.android.entity.ProfitEntity
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.ProfitPresenterImpl

/** The earnings tab's presenter, for its listeners; null before the view is created. */
fun getView(host: ProfitFragment): ProfitPresenterImpl? = ProfitFragment.presenterOf(host)

/** The earnings tab's binding, for its listeners. */
fun bindingOf(host: ProfitFragment): IncomeBindingBase? = ProfitFragment.getBinding(host)

// Getter-style reads of the earnings entities, as the earnings tab calls them.
fun UserDetail.getTbAccounts(): MutableList<UserDetail.Taobao.User> = tbAccounts
fun UserDetail.getPids(): MutableList<UserDetail.Pid> = pids
fun UserDetail.Taobao.User.getNick(): String? = nick
fun UserDetail.Taobao.User.getStatus(): Boolean = status
fun ProfitEntity.getData(): ProfitEntity.Data? = data
fun ProfitEntity.Data.getBalance(): Int = balance
fun ProfitEntity.Data.getIncome(): Int = income
fun ProfitEntity.Data.getToday(): ProfitEntity.Profit? = today
fun ProfitEntity.Data.getYesterday(): ProfitEntity.Profit? = yesterday
fun ProfitEntity.Data.getMonth(): ProfitEntity.Profit? = month
fun ProfitEntity.Data.getWeek(): ProfitEntity.Profit? = week
fun ProfitEntity.Profit.getOrdernum(): Int = ordernum
fun ProfitEntity.Profit.getPrefee(): Int = prefee
fun ProfitEntity.Profit.getShareFee(): Int = shareFee
