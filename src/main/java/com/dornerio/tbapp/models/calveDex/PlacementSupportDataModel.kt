/*
 * Wraps a nullable list of PlacementSupportDataItem, which is null by default rather than empty.
 */
package com.dornerio.tbapp.models.calveDex

import com.dornerio.tbapp.models.course.PlacementSupportDataItem

data class PlacementSupportDataModel(
    val data:  List<PlacementSupportDataItem>? = null,
         )
