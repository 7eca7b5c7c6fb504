/*
 * Optional doubt content with images, OCR data and image settings; every field defaults to null.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.ImageConfig

@Keep
data class PostDoubtDetails(
    var title: String? = null,
    var text: String? = null,
    var images: ArrayList<String>? = null,
    var ocrInfo: OcrInfo? = null,
    val imageConfig: ImageConfig? = null,
)
