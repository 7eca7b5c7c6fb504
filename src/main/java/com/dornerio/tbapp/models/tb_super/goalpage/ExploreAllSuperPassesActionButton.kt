/*
 * Wraps a single Int field named text, kept from shrinking by Keep.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class ExploreAllSuperPassesActionButton(
        val text: Int
)
