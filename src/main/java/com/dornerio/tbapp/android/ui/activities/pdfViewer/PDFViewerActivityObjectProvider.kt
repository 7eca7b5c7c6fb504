/*
 * Factory function object that creates a new PdfViewerViewModel each time it is invoked.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer

import app.pdfviewer.PdfViewerViewModel

object PDFViewerActivityObjectProvider : () -> PdfViewerViewModel {

    override fun invoke(): PdfViewerViewModel {
        return PdfViewerViewModel()
    }

}
