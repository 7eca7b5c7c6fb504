/*
 * Holds a nullable download link and title, both null unless given.
 */
package com.dornerio.tbapp.models.calveDex

data class PlacementGuideDownloadDataModel (
    val placementGuideDownloadLink : String? = null,
    val title : String? = null
    )
