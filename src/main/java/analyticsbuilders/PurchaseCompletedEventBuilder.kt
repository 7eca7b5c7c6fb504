package analyticsbuilders

/**
 * The values of a completed purchase (one product per transaction), set one by one by the
 * payment screens and read by analyticsevents.PurchaseCompletedEvent.
 */
class PurchaseCompletedEventBuilder {
    var transactionId: String? = null
        private set
    var couponCode: String? = null
        private set
    var currency: String? = null
        private set
    var amount: Int = 0
        private set
    var productId: String? = null
        private set
    var productName: String? = null
        private set
    var screen: String? = null
        private set
    var quantity: Int = 0
        private set
    var durationDays: Int = 0
        private set
    var oldCost: Int = 0
        private set

    fun setTransactionId(transactionId: String?) = apply { this.transactionId = transactionId }
    fun setCouponCode(couponCode: String?) = apply { this.couponCode = couponCode }
    fun setCurrency(currency: String?) = apply { this.currency = currency }
    fun setAmount(amount: Int) = apply { this.amount = amount }
    fun setProductId(productId: String?) = apply { this.productId = productId }
    fun setProductName(productName: String?) = apply { this.productName = productName }
    fun setScreen(screen: String?) = apply { this.screen = screen }
    fun setQuantity(quantity: Int) = apply { this.quantity = quantity }
    fun setDurationDays(durationDays: Int) = apply { this.durationDays = durationDays }
    fun setOldCost(oldCost: Int) = apply { this.oldCost = oldCost }
}
