package com.dornerio.tbapp.models.tb_super.goalpage

/**
 * Study plan pairing an optional CurrPdf with optional StudyPlanMeta; either one may be null.
 */
data class StudyPlan(
    val pdf: CurrPdf?,
    val meta: StudyPlanMeta?
)
