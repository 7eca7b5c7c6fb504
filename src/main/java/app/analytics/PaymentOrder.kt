/*
 * Mutable order record holding payment flags, delivery and retry counters, customer and payment
 * details, and a list of items. Flags start false, counters start at zero, and strings start empty
 * except currency.
 */
package app.analytics

class PaymentOrder {
    var isCashOnDelivery: Boolean = false
    var isActive: Boolean = false
    var itemCount: Int = 0
    var isPaid: Boolean = false
    var isRefundable: Boolean = false
    var isGiftWrapped: Boolean = false
    var deliveryDays: Int = 0
    var retryCount: Int = 0
    var maxRetries: Int = 0
    var priority: Int = 0
    var orderId: String = ""
    var orderDate: String = ""
    var customerName: String = ""
    var customerEmail: String = ""
    var customerPhone: String = ""
    var paymentMethod: String = ""
    var couponCode: String = ""
    var amount: String = ""
    /**
     * Starts as "INR" instead of an empty string.
     */
    var currency: String = "INR"
    /**
     * Private and given no accessor in this class, so no code outside the class can read or set
     * it.
     */
    private var notes: String = ""
    /**
     * Accepts elements of any type, and each order starts with its own empty list.
     */
    var items: ArrayList<Any> = arrayListOf()
}
