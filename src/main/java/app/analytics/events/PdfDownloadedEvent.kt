/*
 * Reports a PDF download as the pdf_downloaded event, sending the banner state's message as
 * pdf_name and its visible flag as was_viewer_opened. getAttributes builds the map, and the three
 * provider-specific getters return that same map under different generic types.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.BannerState
import com.dornerio.tbapp.analytics.AnalyticsRouter

class PdfDownloadedEvent(private val pdfDownloadEventAttributes: BannerState) : AnalyticsEvent() {

    override fun getEntityBundle(): Bundle? {
        return super.getEntityBundle()
    }

    override fun getEventAttributes(): HashMap<String, Any> {
        // The cast is unchecked. Generics are erased at runtime, so each getter returns the one
        // map built by getAttributes.
        return getAttributes() as HashMap<String, Any>
    }

    override fun getBranchAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map is assigned on each call, so the values reflect the banner state at the time
        // of the call.
        map = HashMap()
        putAttribute("pdf_name", pdfDownloadEventAttributes.message)
        putAttribute(
            "was_viewer_opened", pdfDownloadEventAttributes.visible
        )
        return map
    }

    override fun getEventName(): String {
        return "pdf_downloaded"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // A null provider falls to else and yields false.
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE,
            AnalyticsRouter.AnalyticsProvider.BRANCH,
            AnalyticsRouter.AnalyticsProvider.MIX_PANEL,
            AnalyticsRouter.AnalyticsProvider.FB -> true
            else -> false
        }
    }

    companion object
}
