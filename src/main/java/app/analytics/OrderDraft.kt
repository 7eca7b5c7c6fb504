/*
 * Holds a mutable order draft: strings start empty and counters start at zero.
 */
package app.analytics

class OrderDraft {
    var sku: String = ""
    var title: String = ""
    var currency: String = ""
    var channel: String = ""
    var promoCode: String = ""
    var customerId: String = ""
    var quantity: Int = 0
    /**
     * Untyped list, so callers must cast each element when reading it.
     */
    var items: java.util.ArrayList<Any> = java.util.ArrayList()
    var revision: Int = 0
}
