package com.dornerio.tbapp.models.dashboard

/**
 * Request body whose popupType and screen default to "qab" and "home" unless given.
 */
data class QABEventPostBody(
    val sid: String,
    val entityId: String,
    val goalId: String,
    val popupType: String = "qab",
    val screen: String = "home"
)
