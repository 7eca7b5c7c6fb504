/*
 * Carries a pay mode and a partners value together as plain strings.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class PaymodePartnersDeeplinkBundle(
        val payMode: String = "",
        val partners: String = ""
)
