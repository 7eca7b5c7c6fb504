package app.analytics

/**
 * The items of a view-item-list event (ViewItemListEvent) and the name of the list they were shown in.
 */
class ItemViewEvent {
    var items: List<Any> = arrayListOf()
    var listName: String = ""
}
