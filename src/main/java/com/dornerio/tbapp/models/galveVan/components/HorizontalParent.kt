/*
 * Wraps a list of cards. The list defaults to empty, but it is a nullable var, so it may be set to
 * null.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class HorizontalParent(
    var lessonProperties: ArrayList<HorizontalCard>? = arrayListOf<HorizontalCard>()
)
