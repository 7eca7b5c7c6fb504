/*
 * Plain holder for a title, description, highlighted text and button action string.
 */
package com.dornerio.tbapp.models.galveVan.bundle

import androidx.annotation.Keep

@Keep
data class GetTestbookPassBundle(
    var title: String = "",
    var description: String = "",
    var highLightText: String = "",
    var buttonAction: String = ""
)
