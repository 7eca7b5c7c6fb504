/*
 * Lazy-list key prefixes that keep header and category row keys distinct.
 */
package goal.filter

internal enum class ItemType2(val key: String) {
    TYPE_DRAGGER_VIEW("type_dragger_view"),
    TYPE_GOAL_CATEGORY_ITEM("type_goal_category")
}
