/*
 * Carries the data shown for one card: identifiers, titles, accuracy and speed with their stages,
 * student images, feedback, languages and access flags. Callers must supply speed, totalProgress,
 * progress and languages, because only these lack defaults.
 */
package com.dornerio.tbapp.models.galveVan.components

import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

data class LanneVexCard(

    val id: String = "",

    val classId: String = "",

    val sectionId: String = "",

    val sectionTitle: String = "",

    val title: String = "",

    val chapterTitle: String? = "",

    val subTitle: String = "",

    val accuracy: String = "",

    val speed: Float,

    val totalProgress: Int,

    val progress: Int,

    val accuracyStage: Int = 1,

    val speedStage: Int = 1,

    val studentProfileImage: MutableList<String>? = arrayListOf(),

    val iconUrl: String = "",

    val completedStudentCount: Int = 0,

    val feedback : String = "",

    val showFeedback : Boolean =  false,

    val chapterId: String="",

    val type: String = "",

    val isSuper:Boolean=false,

    val languages: MutableList<String>,

    var preventStartTestPopupData: PreventStartTestPopupData? = null,

    var isPro: Boolean = false,

    var isFree: Boolean = false,

    val description: String = "",

    val isAttempted: Boolean = false
) {
    /**
     * These body properties sit outside the constructor, so equals, hashCode and toString ignore
     * them and copy() resets them to these defaults.
     */
    var isFromExamScreen = false

    var topicIndex = 0

    var groupName = ""

    var category = ""

    var searchId = ""

    var searchTerm = ""

    var examName = ""
}
