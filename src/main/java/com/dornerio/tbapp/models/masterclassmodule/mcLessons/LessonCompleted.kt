/*
 * Holds an optional integer image with a title and description text.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcLessons

data class LessonCompleted(val image: Int? = null, val title: String, val description: String)
