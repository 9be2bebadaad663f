package app.callback

/**
 * Requests of the Douyin login screen: tickets, SMS code, location, bind state and account info.
 */
interface DouyinPresenter:Presenter{
    fun verifyTicket(ticket:String)
    /**
     * Checks the SMS code.
     */
    fun verifyCode(mobile:String,code:String)
    /**
     * Reports the location.
     */
    fun reportLocation(latitude:String,longitude:String,province:String,city:String,mobile:String)

    /**
     * Checks a ticket.
     */
    fun checkTicket(ticket:String)
    /**
     * Looks up the address of a position.
     */
    fun geocode(latitude:String,longitude:String)
    /**
     * Loads the bind state.
     */
    fun getBindInfo()
    /**
     * Loads the Douyin account of a mobile number.
     */
    fun getDouyinInfo(mobile:String)
}
