/*
 * Payload of CgCouponResponse, holding one non-null GamePlayedDetails.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class CgCouponData(
    val gamePlayedDetails: GamePlayedDetails
)
