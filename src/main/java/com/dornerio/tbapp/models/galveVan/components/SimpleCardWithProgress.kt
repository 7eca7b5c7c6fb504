/*
 * Holds a card's ids, labels and mutable screen and progress values; all parameters have defaults,
 * so a no-argument constructor also exists.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class SimpleCardWithProgress(
        val id: String = "",
        val subjectId: String = "",
        val chapterId: String = "",
        val sectionId: String = "",
        val title: String = "",
        val subTitle: String = "",
        val icon: String = "",
        var screen: String = "lesson",
        val groupTitle: String? = "",
        val type: String = "",
        val category: String = "",
        var singleScreen: Int? = null,
        var progress: Int = 0,
        var isSuper: Boolean = false

) {
    /**
     * Body fields like these four are ignored by equals, hashCode, toString and copy.
     */
    var searchId = ""
    var searchTerm = ""
    var onScreen = ""
    var examName : String = ""
}
