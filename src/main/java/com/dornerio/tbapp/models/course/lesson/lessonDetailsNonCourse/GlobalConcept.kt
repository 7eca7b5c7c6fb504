package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * st through st4 share type St, each bound to its own key.
 */
@Keep
data class GlobalConcept(
    @c_2("c")
    var c: C?,
    @c_2("s")
    var s: S?,
    @c_2("st")
    var st: St?,
    @c_2("st1")
    var st1: St?,
    @c_2("st2")
    var st2: St?,
    @c_2("st3")
    var st3: St?,
    @c_2("st4")
    var st4: St?,
    @c_2("t")
    var t: T?
)
