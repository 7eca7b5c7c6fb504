/*
 * Holds the data for one horizontally listed card. Every constructor property has a default, so
 * the class can be built with no arguments, and @Keep keeps it through code shrinking.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class HorizontalCard(
    val id: String = "",
    val sectionId: String = "",
    val chapterId: String = "",
    val subjectId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val icon: String = "",
    val progress: Int = 0,
    var className: String = "",
    var linkTitle: String = "",
    var action: String = "",
    var screen: String = "",
    var savedEntity: Boolean? = false,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var examName: String = ""


    companion object {
        // revise card
        const val REVISE = "reviseLessons"

        const val RECOMMENDED = "recommendedLessons"


        // newly launched cards
        const val NEWLYLAUNCHED = "newlyLaunchedLessons"

        // allChapters
        const val ALLCHAPTERS = "AllChapters"
        const val VIEWALLCOMPLETED = "viewAllCompleted"
    }
}
