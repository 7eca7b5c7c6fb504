/*
 * Mutable item record of eight string fields plus an integer quantity.
 */
package app.analytics

class ItemDetails {
    var name: String = ""
    var code: String = ""
    var brand: String = ""
    var category: String = ""
    var size: String = ""
    /**
     * Starts at -1, not 0, so a fresh instance differs from an explicit zero quantity.
     */
    var quantity: Int = -1
    var color: String = ""
    var price: String = ""
    var sku: String = ""
}
