package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * This has the same id and title shape as Course but is a separate type.
 */
@Keep
data class SpecificExam (
    @c_2("id")val id : String,
    @c_2("title")val title : String
)
