/*
 * Holds one study-note card as a data class kept by the @Keep annotation. Every constructor
 * parameter has a default, so the card can be built with no arguments; several flags and the image
 * list are nullable.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class StudyNoteCard(
    val id: String = "",
    val sectionId: String = "",
    val chapterId: String = "",
    val subjectId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val icon: String = "",
    val progress: Int = 0,
    var className: String = "",
    val groupTitle: String? = "",
    val type: String = "",
    val action: String = "",
    val category: String = "",
    val screen: String = "",
    var savedEntity: Boolean? = false,
    var isCompleted: Boolean? = false,
    var studentImages: ArrayList<String>? = ArrayList(),
    var isSuper: Boolean = false
) {
    /**
     * These three properties live in the class body, not the constructor, so equals, hashCode,
     * toString and copy ignore them.
     */
    var searchId = ""
    var searchTerm: String = ""
    var examName: String = ""

    companion object {
        const val TYPE_SEARCH = "search"
        const val ALLCHAPTERS = "AllChapters"
    }
}
