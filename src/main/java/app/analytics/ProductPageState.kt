/*
 * Mutable holder of four product strings, each starting empty.
 */
package app.analytics

class ProductPageState {
    var productId: String = ""
    var productName: String = ""
    var screen: String = ""
    var productType: String = ""
}
