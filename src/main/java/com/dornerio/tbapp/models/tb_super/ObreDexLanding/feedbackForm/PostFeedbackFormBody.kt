/*
 * Model holding a form id, a list of strings and two string fields; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class PostFeedbackFormBody(
        var ffId : String,
        var mo : ArrayList<String>,
        var collection : String,
        var globalQuesType : String
)
