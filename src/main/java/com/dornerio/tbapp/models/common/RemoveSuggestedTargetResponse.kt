/*
 * Has the same three fields as PostTargetResponse, but is a data class without @Keep.
 */
package com.dornerio.tbapp.models.common

data class RemoveSuggestedTargetResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
)
