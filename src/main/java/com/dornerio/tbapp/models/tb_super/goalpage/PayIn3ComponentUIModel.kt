/*
 * Holds a goal's title, id and payment partners; title and subTitle start empty and stay
 * reassignable.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class PayIn3ComponentUIModel(
    var title: String = "",
    var subTitle: String = "",
    val goalTitle: String,
    val goalId: String,
    val paymentPartners: List<PaymentPartnerInfo>
)
