/*
 * Holds one card's ids, display text, progress and routing strings; every constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class VerticalCard(
    val id: String = "",
    val sectionId : String = "",
    val chapterId : String = "",
    val subjectId : String = "",
    val title: String = "",
    val subTitle: String = "",
    val icon: String = "",
    val progress: Int = 0,
    var className: String = "",
    val groupTitle: String? = "",
    val type : String  = "",
    val action : String  = "",
    val category : String  = "",
    val screen : String  = "",
    var savedEntity : Boolean? = false

){
    /**
     * These body properties sit outside the constructor, so equals, hashCode, toString and copy
     * ignore searchId, searchTerm and examName.
     */
    var searchId = ""
    var searchTerm = ""
    var examName = ""

    companion object {
        const val TYPE_SEARCH = "search"
        const val RECOMMENDED = "recommendedLessons"
        const val REVISE = "reviseLessons"
        const val VIEWALLCOMPLETED = "viewAllCompleted"
        const val ALLCHAPTERS = "AllChapters"
    }
}
