/*
 * Mutable promo banner text with the same ten string fields as DetailPageText, each starting as an
 * empty string.
 */
package app.analytics

class PromoBannerText {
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
