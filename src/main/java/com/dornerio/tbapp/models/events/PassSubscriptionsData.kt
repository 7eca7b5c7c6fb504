package com.dornerio.tbapp.models.events

import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only passSubscriptions has a c_2 key; referrer defaults to null and is filled in afterwards.
 */
data class PassSubscriptionsData constructor(

    @c_2("tbPasses")
    var passSubscriptions: ArrayList<TBPass>,
    var referrer: ReferInformationItem? = null

)
