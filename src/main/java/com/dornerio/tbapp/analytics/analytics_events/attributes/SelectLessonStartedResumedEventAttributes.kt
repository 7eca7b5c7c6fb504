/*
 * The constructor takes the identifying values, some of which are nullable and default to null.
 * The properties in the body are assigned after construction. All of them are plain mutable fields
 * with no checks.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * Attributes of the lesson started/resumed and lesson page visited events.
 */
@Keep
class SelectLessonStartedResumedEventAttributes(
    var productId: String? = "",
    var entityId: String = "",
    var screen: String = "",
    var productName: String = "",
    var courseId: String? = null,
    var goalId: String? = null,
    var goalName: String? = null,
    var sourceScreen: String? = null,
    var lessonType: String? = null
) {
    /**
     * These fields are not constructor parameters. The text ones start empty and the nullable ones
     * start as null, so callers must set them one by one after creating the object.
     */
    var target: String = ""
    var entityName: String = ""
    var clickText: String = ""
    var type: String = ""
    var pitchedProductID: String? = null
    var pitchedProductName: String? = null
    var category: String? = null
    var prevScreen: String? = null
    var groupTagID: String = ""
    var groupTag: String = ""
}
