/*
 * Builds the pyp_pdf_viewed event from a VideoWatchDetails object in two shapes: a Firebase Bundle
 * filled once at construction, and a WebEngage map rebuilt from the stored attributes on each
 * call. The shapes use different key names for several of the same fields, and the map adds pdfID
 * and targetID from appVersion and platform, which the Bundle omits. A change to what a field
 * carries has to be made in both places.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.VideoWatchDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter

class PypPdfViewedEvent(pypPdfViewedEventAttributes: VideoWatchDetails) : AnalyticsEvent() {

    private var bundle = Bundle()
    private var attributes = VideoWatchDetails()
    private val eventName = "pyp_pdf_viewed"

    init {
        this.attributes = pypPdfViewedEventAttributes

        val args = Bundle()
        args.putString("screen", pypPdfViewedEventAttributes.lessonTitle)
        args.putString("entityID", pypPdfViewedEventAttributes.courseTitle)
        args.putString("entityName", pypPdfViewedEventAttributes.courseId)
        args.putString("language", pypPdfViewedEventAttributes.deviceType)
        // viewCount and isTestAvailable go into the Bundle as raw Ints; for example a
        // positionSeconds of 45 is stored as 45.
        args.putInt("viewCount", pypPdfViewedEventAttributes.watchedSeconds)
        args.putInt("isTestAvailable", pypPdfViewedEventAttributes.positionSeconds)
        args.putString("label", pypPdfViewedEventAttributes.videoUrl)
        args.putString("target", pypPdfViewedEventAttributes.lessonId)
        args.putString("userType", pypPdfViewedEventAttributes.networkType)

        bundle = args
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE || provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Starts each call from a fresh empty map.
        map = hashMapOf()
        putAttribute("screen", attributes.lessonTitle)
        putAttribute("testID", attributes.courseTitle)
        putAttribute("testName", attributes.courseId)
        putAttribute("language", attributes.deviceType)
        putAttribute("viewCount", attributes.watchedSeconds)
        // The map turns the same Int into a Boolean: 0 gives false, and any other value, such as
        // 45 or a negative number, gives true.
        if (attributes.positionSeconds == 0) {
            putAttribute("isTestAvailable", false)
        } else {
            putAttribute("isTestAvailable", true)
        }
        putAttribute("pdfName", attributes.videoUrl)
        putAttribute("pdfID", attributes.appVersion)
        putAttribute("target", attributes.lessonId)
        putAttribute("targetID", attributes.platform)
        putAttribute("userType", attributes.networkType)
        return map as HashMap<String, Any>
    }
}
