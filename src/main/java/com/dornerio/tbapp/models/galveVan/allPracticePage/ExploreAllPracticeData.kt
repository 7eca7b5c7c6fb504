/*
 * Holds a nullable, mutable list of Group objects that starts empty by default.
 */
package com.dornerio.tbapp.models.galveVan.allPracticePage

import com.dornerio.tbapp.models.galveVan.response.Group

data class ExploreAllPracticeData(
    val groups: ArrayList<Group>? = ArrayList()
)
