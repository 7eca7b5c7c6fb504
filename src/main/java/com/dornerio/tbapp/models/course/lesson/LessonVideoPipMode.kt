/*
 * Wraps one mutable flag, isOn; data-class equality compares that flag alone.
 */
package com.dornerio.tbapp.models.course.lesson

data class LessonVideoPipMode( var isOn: Boolean)
