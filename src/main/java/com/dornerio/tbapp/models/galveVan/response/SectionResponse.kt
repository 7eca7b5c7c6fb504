/*
 * Wraps a nullable list of Section objects, empty by default.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

@Keep
data class SectionResponse(
        val sections: ArrayList<Section>? = arrayListOf(),
)
