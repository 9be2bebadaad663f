package app.callback

/**
 * Callbacks a web page container implements: opening links, copying, sharing, binding, clearing
 * cache and setting the title.
 */
interface WebView2:BasePresenter2{
    fun openUrl(url:String)
    /**
     * 提交文本到系统剪切板
     */
    fun showCopied(source:String,label:String)
    /**
     * 显示分享面板
     */
    fun sendShare(source:String,type:String,itemId:String,itemName:String,itemPrice:String)

    /**
     * 账号绑定
     */
    fun showBindMessage(content:String)
    /**
     * 绑定结果显示
     */
    fun onBindResult(message:String,title:String)
    /**
     * 清理缓存
     */
    fun clearCache()
    /**
     * 显示标题
     */
    fun setPageTitle(title:String)
}
