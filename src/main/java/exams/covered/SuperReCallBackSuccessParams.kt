package exams.covered

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem

/**
 * A callback request went through: the goal it was for and the curriculum to offer, sent on the
 * super channel so that the app shows the success dialog.
 */
data class SuperReCallBackSuccessParams(
    val goalId: String?,
    val goalTitle: String?,
    val curriculumItem: SuperCurriculumItem?
)
