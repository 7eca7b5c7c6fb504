/*
 * Mutable holder of product strings that start empty; amounts stay text and are never parsed.
 */
package app.analytics

class ProductInfo {
    var brand: String = ""
    var productName: String = ""
    var screen: String = ""
    var categories: String = ""
    var dueAmount: String = ""
    var totalAmount: String = ""
    var currency: String = ""
    var brandName: String = ""
    var productImageURL: String = ""
        /**
         * Assignable only from inside this class, though readable everywhere.
         */
        private set
}
