/*
 * Groups search category keys as compile-time string constants; ALL is uppercase, the others
 * lowercase.
 */
package com.dornerio.tbapp.models.galveVan.components

class SearchCategory {
    companion object {
        const val ALL = "ALL"
        const val HOME = "home"
        const val CHAPTER = "chapters"
        const val LESSON = "lessons"
        const val NOTES = "note"
        const val PRACTICE = "practice"
    }
}
