/*
 * Holds a replaceable, mutable list of live panel entries.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep

@Keep
data class LivePanelWrapper(
    var livePanelList: MutableList<LivePanelDataWrapper>
)
