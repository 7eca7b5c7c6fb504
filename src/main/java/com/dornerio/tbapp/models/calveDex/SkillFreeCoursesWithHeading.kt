/*
 * Couples a SkillLandingScreenTitle with a ClassesList so the two travel together.
 */
package com.dornerio.tbapp.models.calveDex

import com.dornerio.tbapp.models.customGroups.ClassesList

data class SkillFreeCoursesWithHeading(
    val title: SkillLandingScreenTitle,
    val classesList: ClassesList
)
