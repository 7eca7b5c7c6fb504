/*
 * Mutable display strings, including call-to-action text and URL, all starting empty.
 */
package app.analytics

class SextupleEventAttributes {
    var title: String = ""
    var subtitle: String = ""
    var ctaText: String = ""
    var ctaUrl: String = ""
    var imageUrl: String = ""
    var badge: String = ""
}
