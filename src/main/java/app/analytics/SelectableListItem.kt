/*
 * Mutable list item whose selectedIndex starts at -1 while its text fields start empty.
 */
package app.analytics

class SelectableListItem {
    var title: String = ""
    var subtitle: String = ""
    var thumbnail: String = ""
    var author: String = ""
    var selectedIndex = -1
    var badge: String = ""
}
