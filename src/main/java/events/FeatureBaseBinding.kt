package events

import android.os.Bundle
import app.analytics.CourseEnrollmentDetails
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The share button of the previous-year paper PDF screen (RalbeDorPDFActivity). The
 * CourseEnrollmentDetails slots carry the share's values: courseName the test id, batchId the PDF
 * name, lessonId the target, lessonName the screen, learnerId the language, sessionId the resource
 * id and attemptCount whether a test is available (1) or not (0).
 */
class FeatureBaseBinding(private val attributes: CourseEnrollmentDetails) : AnalyticsEvent() {

    override fun getEventName(): String = "pyp_pdf_share_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("testId", attributes.courseName)
        putString("pdfName", attributes.batchId)
        putString("target", attributes.lessonId)
        putString("screen", attributes.lessonName)
        putString("language", attributes.learnerId)
        putString("resourceId", attributes.sessionId)
        putBoolean("isTestAvailable", attributes.attemptCount == 1)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("testId", attributes.courseName)
        putAttribute("pdfName", attributes.batchId)
        putAttribute("target", attributes.lessonId)
        putAttribute("screen", attributes.lessonName)
        putAttribute("language", attributes.learnerId)
        putAttribute("resourceId", attributes.sessionId)
        putAttribute("isTestAvailable", attributes.attemptCount == 1)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
