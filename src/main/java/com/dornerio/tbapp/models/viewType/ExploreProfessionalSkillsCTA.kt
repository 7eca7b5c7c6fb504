/*
 * Carries an optional source-screen name that defaults to null; @Keep protects it from shrinking.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
data class ExploreProfessionalSkillsCTA(
    val fromScreen: String?= null
)
