/*
 * A Gson-mapped pair of name and id strings, held in Entity.learningType; @Keep keeps it intact
 * under shrinking.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LearningType(

        @field:SerializedName("name")
        val name: String = "",

        @field:SerializedName("id")
        val id: String = ""

)
