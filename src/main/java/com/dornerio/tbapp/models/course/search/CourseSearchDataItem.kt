/*
 * Describes one search result item: its identity, display text, media links, availability and
 * timing, and access flags.
 */
package com.dornerio.tbapp.models.course.search

import androidx.annotation.Keep

/**
 * Times, dates and duration are stored as raw strings and are not parsed here; strings default to
 * empty and both flags default to false, but all may still be null.
 */
@Keep
data class CourseSearchDataItem(var id: String? = "",
                                var name: String? = "",
                                var entityName: String? = "",
                                var description: String? = "",
                                var type: String? = "",
                                var stage: String? = "",
                                var url: String? = "",
                                var thumbnail: String? = "",
                                var duration: String? = "",
                                var availableFrom: String? = "",
                                var availableTill: String? = "",
                                var oldStartTime: String? = "",
                                var startTime: String? = "",
                                var endTime: String? = "",
                                var hasAccess: Boolean? = false,
                                var isDemoClass: Boolean? = false)
