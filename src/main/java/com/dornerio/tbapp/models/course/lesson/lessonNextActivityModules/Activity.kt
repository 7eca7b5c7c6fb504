/*
 * Gson model whose nextActivity field is filled from the JSON key "nextModule", not
 * "nextActivity", alongside a draroTo object.
 */
package com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.stateHandling.course.response.DraroTo
import com.google.gson.annotations.SerializedName

@Keep
data class Activity(
    @SerializedName("nextModule")
    var nextActivity: NextActivity,
    @SerializedName("draroTo")
    var draroTo: DraroTo
)
