/*
 * Plain interface without HTTP annotations that takes panel data plus an index and returns
 * nothing.
 */
package app.api

import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper

interface LivePanelApi2 {

    fun updatePanelData(
        panelData: LivePanelDataWrapper,
        index: Int
    )
}
