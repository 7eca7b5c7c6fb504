package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class MyClassesData(
    @c_2("classes")
    var classes: List<Classes>?
)
