/*
 * Gson model that nests a C, an S, a T and five St values read from the keys st, st1, st2, st3 and
 * st4; every field is nullable.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GlobalConcept(
    @SerializedName("c")
    var c: C?,
    @SerializedName("s")
    var s: S?,
    @SerializedName("st")
    var st: St?,
    @SerializedName("st1")
    var st1: St?,
    @SerializedName("st2")
    var st2: St?,
    @SerializedName("st3")
    var st3: St?,
    @SerializedName("st4")
    var st4: St?,
    @SerializedName("t")
    var t: T?
)
