/*
 * Holds a campaign's id, hidden and played flags, type and two image references.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class CustomerGluCampaign(
    val id: String?,
    val isHidden: Boolean,
    val isGamePlayed: Boolean,
    val campaignType: String?,
    val bannerImage: String?,
    val backPopupImage: String?,
)
