/*
 * Describes a search bar's hint and icon. The action defaults to 1, the same value as
 * ACTION_STUDY_TAB_SEARCH_PAGE.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class LandingScreenSearch(
    val hint: String = "",
    val icon: String = "",
    var action: Int = 1,
) {
    companion object {
        const val ACTION_STUDY_TAB_SEARCH_PAGE = 1
    }
}
