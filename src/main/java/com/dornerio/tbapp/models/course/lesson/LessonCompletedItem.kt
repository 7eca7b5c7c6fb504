/*
 * Wraps one lesson name; as a plain class, its instances compare by identity, not by value.
 */
package com.dornerio.tbapp.models.course.lesson

class LessonCompletedItem(val lessonName: String)
