/*
 * Holds five mutable catalog text fields, each empty until assigned.
 */
package app.analytics

class ProductCatalogAttributes {
    var category: String = ""

    var subtitle: String = ""

    var imageUrl: String = ""

    var name: String = ""

    var description: String = ""
}
