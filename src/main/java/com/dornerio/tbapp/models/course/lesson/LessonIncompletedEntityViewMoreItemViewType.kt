/*
 * Declares an empty class; only its type tells its instances apart.
 */
package com.dornerio.tbapp.models.course.lesson

class LessonIncompletedEntityViewMoreItemViewType
