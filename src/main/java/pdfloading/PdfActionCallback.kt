package pdfloading

import com.dornerio.tbapp.models.common.pyp.PdfBundleData

/**
 * What the PDF loading screen reports to the screen that shows the PDF: the file is ready, or the
 * user closed the loading.
 */
interface PdfActionCallback {
    fun onPdfLoaded(pdfData: PdfBundleData)

    fun onLoadingClosed()
}
