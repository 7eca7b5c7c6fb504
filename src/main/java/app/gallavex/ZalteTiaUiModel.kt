/*
 * Holds the tab screen's data; either field stays null when it has no value.
 */
package app.gallavex

import app.faculty.pitch.NorveRaModel
import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf

data class ZalteTiaUiModel(
    val curricularLink : List<CurrPdf>? = null,
    val norveRaModel: NorveRaModel? = null
)
