/*
 * Pairs a sequence id and type, read from the JSON keys _id and type, with the components under
 * the key sequences, and yields the visible components in weight order.
 */
package com.dornerio.tbapp.models.dashboard.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NavSequence(
    @SerializedName("_id")
    val id: String? = "",
    val type: String? = "",
    @SerializedName("sequences")
    val componentSequences: List<Component>? = emptyList(),
) : Parcelable {
    fun getSortedComponents(): List<Component> {
        if (componentSequences.isNullOrEmpty()) return emptyList()
        // Keeps only components whose isHidden is exactly false, so null counts as hidden; the
        // stable sort keeps ties in list order and puts null weights first.
        return componentSequences.filter { it.isHidden == false }.sortedBy { it.weight }
    }
}
