package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CutOffs (
    @c_2("isAdminNotified")val isAdminNotified : Boolean,
    @c_2("isSectionalCutOffsAbsent")val isSectionalCutOffsAbsent : Boolean,
    @c_2("overAll")val overAll : OverAll
)
