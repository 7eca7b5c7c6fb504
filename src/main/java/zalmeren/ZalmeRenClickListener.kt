package zalmeren

/**
 * Receives clicks on and views of the goal cards.
 */
interface ZalmeRenClickListener {
    fun onZalmeRenClicked(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes)

    fun zalmeRenViewed(zalmeRenClickListenerAttributes: ZalmeRenClickListenerAttributes)
}
