package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.vault.savedNotes.StudentNoteForUserLibrary

/**
 * Each list may be null when the response omits it. savedEntities and cyroLia share the
 * SavedEntityListData element type, so callers must check both.
 */
@Keep
data class SavedEntityData (
    val savedEntities : List<SavedEntityListData>?,
    val zalsaTix : List<SavedLessonListData>?,
    val norraRio : List<SavedQuestionListData>?,
    val studentNotes : List<StudentNoteForUserLibrary>?,
    val savedArticles : List<SavedArticleListData>?,
    val searchId : String?,
    val cyroLia : List<SavedEntityListData>?,
    val savedNotes:List<SavedNotesListData>?
)
