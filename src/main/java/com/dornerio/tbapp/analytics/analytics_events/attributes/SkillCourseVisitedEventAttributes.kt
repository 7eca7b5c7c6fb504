/*
 * Holds nine analytics event attributes passed as constructor parameters with defaults, so callers
 * can name just the ones they know.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * value defaults to -1 when omitted, while every other parameter defaults to an empty string.
 */
@Keep
class SkillCourseVisitedEventAttributes (   var productID : String = "",
                                            var productName: String = "",
                                            var target: String = "",
                                            var superGroupId: String = "",
                                            var screen: String = "",
                                            var category: String = "",
                                            var productType: String = "",
                                            var isCostAvailable: String = "",
                                            var value: Int = -1

)
