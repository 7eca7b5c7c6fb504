/*
 * Pairs a title with an Int action code, which defaults to ACTION_SAVED_ACTIVITIES, one of the
 * companion's two codes.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

@Keep
data class VerticalCTA(var title: String = "", var action: Int = ACTION_SAVED_ACTIVITIES) {

    companion object {
        const val ACTION_SAVED_ACTIVITIES = 1
        const val ACTION_LESSONS_LIST = 2
    }
}
