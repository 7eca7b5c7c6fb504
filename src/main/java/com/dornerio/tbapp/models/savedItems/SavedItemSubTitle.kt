/*
 * Bundles one saved entry's kind with whichever payload describes it, so one type can carry a
 * lesson, question, note, blog post or video. Every field has a default, so callers pass only the
 * payload that applies, and the others stay null.
 */
package com.dornerio.tbapp.models.savedItems

import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.ParentDetails
import com.dornerio.tbapp.models.norraRio.api.savedItems.Progress
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedEntityListData
import com.dornerio.tbapp.models.norraRio.api.savedItems.SavedLessonListData
import com.dornerio.tbapp.models.vault.savedNotes.StudentNoteForUserLibrary

/**
 * The default type "Lesson" is the same string as SavedItemType.LESSONS, so an entry built without
 * a type counts as a lesson.
 */
data class SavedItemSubTitle(val type:String="Lesson",
                             val isCompleted : Boolean= false,
                             val savedLessonListData: SavedLessonListData? = null,
                             val savedQuestionListData : SavedQuestionListData? = null,
                             val studentNote: StudentNoteForUserLibrary? = null,
                             val blogPost: BlogPost? = null,
                             val savedVideoListData: SavedEntityListData? = null,
                             val parentDetails: ParentDetails? = null,
                             val progress: Progress? = null)
