/*
 * Mutable media description: durationSeconds starts at 0, every text field starts empty.
 */
package app.analytics

class MediaItemDetails {
    var durationSeconds: Int = 0

    var title: String = ""

    var subtitle: String = ""

    var url: String = ""

    var thumbnailUrl: String = ""

    var category: String = ""

    var author: String = ""
}
