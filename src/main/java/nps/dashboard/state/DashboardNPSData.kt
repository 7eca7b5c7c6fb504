/*
 * Groups an optional NPS dashboard UI state with the optional parameters for starting NPS.
 */
package nps.dashboard.state

import com.dornerio.tbapp.models.nps.NPSStartParams
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState

data class DashboardNPSData(
    val npsDashboardUIState: NPSDashboardUIState?,
    val npsStartParams: NPSStartParams?
)
