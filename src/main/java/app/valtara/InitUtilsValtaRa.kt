/*
 * Listens on UtilsModule's utils channel and opens the general PDF viewer for every request whose
 * bundle is a PDFViewerActivityBundle; any other bundle is ignored. The context is cast rather
 * than checked, so each request must carry a Context.
 */
package app.valtara

import android.content.Context
import com.dornerio.tbapp.android.ui.activities.pdfViewer.PDFViewerActivity
import com.dornerio.tbapp.base.utils.UtilsModule
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import kotlinx.coroutines.CoroutineScope

internal class InitUtilsValtaRa : suspend (CoroutineScope) -> Unit {

    // Opens the PDF viewer for each PDF request received on the utils channel.
    override suspend fun invoke(scope: CoroutineScope) {
        for ((context, bundle) in UtilsModule.getUtilsChannel()) {
            if (bundle is PDFViewerActivityBundle) {
                bundle.let {
                    // shouldOpenCsPage is always false here; every other argument is copied from
                    // the bundle.
                    PDFViewerActivity.start(
                        context as Context,
                        pdfPath = it.absolutePath,
                        pdfName = it.pdfName,
                        pdfUri = it.uri,
                        isFromSelectPage = it.openingFromSelectPage,
                        courseId = it.courseId,
                        courseName = it.courseName,
                        shouldOpenCsPage = false,
                        goalId = it.goalId,
                        goalTitle = it.goalTitle,
                        isFromSuper = it.isFromSuperPage,
                    )
                }
            }
        }
    }
}
