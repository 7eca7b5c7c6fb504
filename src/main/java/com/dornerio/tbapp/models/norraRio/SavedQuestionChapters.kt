package com.dornerio.tbapp.models.norraRio

class SavedQuestionChapters {
    var selected: Boolean = false
    var title: String = ""
    /**
     * The count is kept as a String, so it must be parsed before any arithmetic.
     */
    var count: String = ""
    var id: String = ""
}
