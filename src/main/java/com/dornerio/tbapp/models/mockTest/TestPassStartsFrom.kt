/*
 * Pairs a TBPass with a haveTestPass flag, plus an optional referral strip item.
 */
package com.dornerio.tbapp.models.mockTest

import androidx.annotation.Keep
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem

@Keep
data class TestPassStartsFrom(val tbPass : TBPass,val haveTestPass : Boolean) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; null until set.
     */
    var referralStripItem : ReferInformationItem? = null
}
