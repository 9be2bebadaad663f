/*
 * Listener for three home-screen loads: user detail, analysis result and recommended goods, each
 * delivered through its own callback.
 */
package app.callback

import com.teldalix.app.android.entity.AnalysisResult
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail

interface HomeDataListener:BaseListener{
    /**
     * 加载用户数据
     */
    fun onUserDetail(detail: UserDetail)
    /**
     * 加载用户分析结果
     */
    fun onAnalysis(result: AnalysisResult)
    /**
     * 加载首页推荐
     */
    fun onIndexGoods(goods: IndexGoodsList)
}
