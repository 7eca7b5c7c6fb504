package com.dornerio.tbapp.models.events

import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.google.gson.annotations.SerializedName

/**
 * Only passSubscriptions has a SerializedName key; referrer defaults to null and is filled in afterwards.
 */
data class PassSubscriptionsData constructor(

    @SerializedName("tbPasses")
    var passSubscriptions: ArrayList<TBPass>,
    var referrer: ReferInformationItem? = null

)
