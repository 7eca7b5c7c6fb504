/*
 * Holds whether more items should load, with -1 and an empty type as defaults.
 */
package app.masterclass.ui3

data class ViewMoreFlag(
    val loadMore: Boolean,
    val elementCount: Int = -1,
    val type: String = ""
)
