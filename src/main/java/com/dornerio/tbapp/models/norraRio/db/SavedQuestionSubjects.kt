/*
 * Holds one subject's id, count and title, all as mutable strings.
 */
package com.dornerio.tbapp.models.norraRio.db

data class SavedQuestionSubjects(
    var subjectId: String,
    var count: String,
    var title: String
)
