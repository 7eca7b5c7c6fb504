/*
 * Groups a curriculum item for PDF download with study-plan display data and the goal's id and
 * title.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem

data class StudyPlannerComponentData(
    val pdfDownloadData : SuperCurriculumItem,
    val uiData : StudyPlanMeta,
    val goalId : String,
    val goalTitle : String
){

}
