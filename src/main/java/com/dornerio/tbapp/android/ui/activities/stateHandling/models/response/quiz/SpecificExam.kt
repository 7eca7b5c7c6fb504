/*
 * A specific exam's id and title, read from JSON through Gson.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecificExam (
    @SerializedName("id")val id : String,
    @SerializedName("title")val title : String
)
