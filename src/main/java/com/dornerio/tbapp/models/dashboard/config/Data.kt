/*
 * Holds the list of navigation sequences and picks one of them by its type.
 */
package com.dornerio.tbapp.models.dashboard.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Data(
    val sequence: List<NavSequence>? = emptyList(),
) : Parcelable {
    /**
     * Returns the first sequence whose type matches, "bottomNav" by default, and null when the
     * list is null or empty or nothing matches.
     */
    fun getSpecificSequence(type: String = "bottomNav"): NavSequence? {
        return sequence?.firstOrNull { it.type == type }
    }
}
