/*
 * Holds a full list and a short list, plus a flag saying which one is shown.
 */
package models.pricing

data class HideShowListModel(
        val fullList: List<Any>,
        val shortList: List<Any>,
        var showingAll: Boolean
)
