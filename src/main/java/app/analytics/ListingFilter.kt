/*
 * Holds listing filter criteria as mutable strings; each starts empty, so an unset criterion reads
 * as empty.
 */
package app.analytics

class ListingFilter {
    var category: String = ""
    var brand: String = ""
    var color: String = ""
    var size: String = ""
    var sortOrder: String = ""
    var keyword: String = ""
    var location: String = ""
    var dateRange: String = ""
}
