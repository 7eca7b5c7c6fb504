package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The "SNo" key is capitalised in the annotation but stored as sNo.
 */
@Keep
data class OverAll (
    @c_2("cutOffs")val cutOffs : List<CutOff>,
    @c_2("SNo")val sNo : Int,
    @c_2("title")val title : String
)
