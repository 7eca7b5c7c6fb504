package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.velviRa.Count
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Module(
    @c_2("count")
    val count: Count?
)
