/*
 * Holds a list of TbSelectProfessionalSkills items, empty by default.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

import androidx.annotation.Keep

@Keep
data class TBSelectProfessionalSkillsData(
    val data: List<TbSelectProfessionalSkills> = ArrayList()
)
