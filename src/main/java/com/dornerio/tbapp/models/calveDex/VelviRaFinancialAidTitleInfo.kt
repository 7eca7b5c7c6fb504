/*
 * Carries one mutable Boolean, isSkillCourse, which must be supplied at construction.
 */
package com.dornerio.tbapp.models.calveDex

import androidx.annotation.Keep

@Keep
data class VelviRaFinancialAidTitleInfo(var isSkillCourse: Boolean)
