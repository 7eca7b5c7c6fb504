/*
 * Section title row pairing a string resource id with an item type.
 */
package explore.model

import androidx.annotation.StringRes

data class ViewAllTypeSectionTitleItem(
    @StringRes
    val title: Int,

    val itemType: String
)
