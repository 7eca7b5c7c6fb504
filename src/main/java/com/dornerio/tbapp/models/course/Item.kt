package com.dornerio.tbapp.models.course

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An item (section) of a product.
 */
@Keep
@Parcelize
data class Item(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    /** How much of the item the student has completed, in percent. */
    @SerializedName("percentCompleted")
    val percentCompleted: Int = 0
) : Parcelable
