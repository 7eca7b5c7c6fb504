package com.dornerio.tbapp.models.course.lesson

/**
 * Status, start time and end time are all non-null strings; as a plain class, instances compare by
 * reference.
 */
class LessonStatusStartTime(val status: String, val startTime: String, val endTime: String)
