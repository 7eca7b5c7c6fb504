/*
 * Holds a PDF's path, Uri and name plus course context; goal fields, rId and the source flags
 * default to empty or false.
 */
package com.dornerio.tbapp.models.bundles

import android.net.Uri

import androidx.annotation.Keep

@Keep
class PDFViewerActivityBundle(
    var absolutePath: String,
    var uri: Uri,
    var pdfName: String,
    var openingFromSelectPage: Boolean,
    var courseId: String,
    var courseName: String,
    var goalId: String = "",
    var goalTitle: String = "",
    var isFromSuperPage: Boolean = false,
    var rId: String = "",
    var isFromTestAnalysis: Boolean = false
)
