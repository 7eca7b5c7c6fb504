package com.dornerio.tbapp.models.coursescreenanimation

/**
 * Data class representing the Premium feature offered for free to the user.
 */
data class PremiumFeatureForFree (
        var img:Int
)
