package com.dornerio.tbapp.models.norraRio.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A page of a student's saved questions.
 */
@Keep
data class Data(
    @SerializedName("norraRio")
    val norraRio: List<SavedQuestionListData>?
)
