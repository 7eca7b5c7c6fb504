/*
 * Mutable detail page text with image and call-to-action fields; all ten are strings starting
 * empty, so price and discount are not numbers here.
 */
package app.analytics

class DetailPageText {
    var headline: String = ""
    var price: String = ""
    var badge: String = ""
    var caption: String = ""
    var discount: String = ""
    var tagline: String = ""
    var legal: String = ""
    var heroImage: String = ""
    var ctaUrl: String = ""
    var ctaLabel: String = ""
}
