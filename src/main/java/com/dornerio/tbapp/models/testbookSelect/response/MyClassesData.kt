package com.dornerio.tbapp.models.testbookSelect.response

import androidx.annotation.Keep
import yj.c_2

@Keep
data class MyClassesData(
    @c_2("classes")
    var classes: List<Classes>?
)
