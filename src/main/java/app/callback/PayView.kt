package app.callback

/**
 * Reports a payment result by its order id and source.
 */
interface PayView:BasePresenter2{
    fun onPayResult(orderId:String,source:String)
}
