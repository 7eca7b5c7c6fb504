/*
 * Carries a success flag that defaults to false, a nullable message and a required string payload.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.enrollGoal

import androidx.annotation.Keep

@Keep
data class MasterclassEnrollGoalResponse(

    val success: Boolean = false,

    val message: String? = "",

    val data: String

)
