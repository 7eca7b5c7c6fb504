/*
 * Lists the explore section kinds, each with a fixed snake_case string; only the no-results string
 * doesn't mirror its constant name.
 */
package app.masterclass.ui

internal enum class ExploreSectionType(
    val value: String,
) {
    TYPE_STICKY_HEADER_SEARCH_BAR("sticky_header_search_bar"),

    TYPE_NO_RESULTS_EXPLORE_OTHER("no_results_ui"),

    TYPE_HEADING_SEARCH_RESULTS("heading_search_results"),

    TYPE_HEADING_SUGGESTED_GROUPINGS("heading_suggested_groupings"),

    TYPE_GROUPING_TAG_ITEM("grouping_tag_item"),

    TYPE_EMPTY_VIEW("empty_view"),
}
