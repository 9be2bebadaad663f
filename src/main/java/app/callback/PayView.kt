/*
 * Presenter extension receiving a payment result as an order id and a source.
 */
package app.callback

interface PayView:Presenter{
    fun onPayResult(orderId:String,source:String)
}
