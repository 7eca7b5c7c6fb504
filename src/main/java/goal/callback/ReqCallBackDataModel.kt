/*
 * Carries a goal's name and id, with an optional icon and PDF list.
 */
package goal.callback

import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf

data class ReqCallBackDataModel(
    val goalName: String,
    val pdfUrl: List<CurrPdf>? = null,
    val icon: String? = null,
    val goalId: String
)
