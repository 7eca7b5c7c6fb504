package com.dornerio.tbapp.models.common.appLinks

/**
 * Pairs the resolved IDs with the page type that decides which screen opens.
 */
data class OnGetIDSResponse(
    // Ids retrieved from Slug
    val iDsListResponse: IDsListResponse,
    // activityPageType whether it is GOAL | GOAL COURSE LP | FACULTY LP
    val type: String
)
