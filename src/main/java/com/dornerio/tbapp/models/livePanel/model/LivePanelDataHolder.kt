/*
 * Splits live panel entries into an ongoing list and an attempted list of LivePanelDataWrapper.
 */
package com.dornerio.tbapp.models.livePanel.model

data class LivePanelDataHolder(
    val onGoing: List<LivePanelDataWrapper>,
    val attempted: List<LivePanelDataWrapper>
)
