/*
 * Maps a payment partner to its paymentPartnerId, and serves as the joinToString transform when
 * building comma-separated partner id lists.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import com.dornerio.tbapp.models.tb_super.goalpage.PaymentPartnerInfo

internal object PartnerIdMapper : Function1<PaymentPartnerInfo, CharSequence> {
    override fun invoke(partnerInfo: PaymentPartnerInfo): CharSequence = partnerInfo.paymentPartnerId
}
