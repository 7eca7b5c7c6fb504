/*
 * Mutable product description: text fields start empty and tags start as an empty list that takes
 * elements of any type.
 */
package app.analytics

class ProductAttributes {
    /**
     * Price starts at 1.0, not zero.
     */
    var price: Double = 1.toDouble()
    var title: String = ""
    var category: String = ""
    var brand: String = ""
    var imageUrl: String = ""
    var sku: String = ""
    var color: String = ""
    var size: String = ""
    var material: String = ""
    var seller: String = ""
    var origin: String = ""
    var condition: String = ""
    private var notes: String = ""
    var tags: ArrayList<Any> = java.util.ArrayList()
}
