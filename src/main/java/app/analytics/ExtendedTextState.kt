/*
 * Mutable card text with image and action link fields; all eight are strings starting empty.
 */
package app.analytics

class ExtendedTextState {
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
    var imageUrl: String = ""
    var actionText: String = ""
    var actionUrl: String = ""
    var badge: String = ""
    var footer: String = ""
}
