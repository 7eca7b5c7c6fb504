/*
 * Pairs a target family details response with a suggested targets response, plus an item list
 * filled in after construction.
 */
package com.dornerio.tbapp.models.misc

import com.dornerio.tbapp.models.suggestedTargets.SuggestedTargetsResponse
import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse
import java.util.ArrayList

class YourExamsResponse(val targetFamilyDetailsResponse:TargetFamilyDetailsResponse,val suggestedTargetsResponse:SuggestedTargetsResponse) {
    /**
     * Must be assigned before it is read, since lateinit throws
     * UninitializedPropertyAccessException otherwise; elements are untyped.
     */
    lateinit var yourExamsItemsList:ArrayList<Any>
}
