package com.dornerio.tbapp.analytics.analytics_events.attributes

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Attributes of the course video screen events, handed to the video player in its bundle; the
 * player writes the watched seconds into watchTime.
 */
@Keep
@Parcelize
class CourseVideoScreenAttributes(
    var productId: String = "",
    var productName: String = "",
    var productType: String = "",
    var screen: String = "",
    var entityId: String = "",
    var tormeLixTaken: String = "",
    var entityName: String = "",
    var videoWatchedTime: String = ""
) : Parcelable {
    val productID: String
        get() = productId

    val entityID: String
        get() = entityId

    var watchTime: String
        get() = videoWatchedTime
        set(value) {
            videoWatchedTime = value
        }
}
