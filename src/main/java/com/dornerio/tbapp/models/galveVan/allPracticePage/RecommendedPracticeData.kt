/*
 * Holds a read-only, nullable list of groups, defaulting to an empty list.
 */
package com.dornerio.tbapp.models.galveVan.allPracticePage

import com.dornerio.tbapp.models.galveVan.response.Group

data class RecommendedPracticeData(val groups: List<Group>? = ArrayList())
