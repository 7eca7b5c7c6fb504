/*
 * Wraps an untyped item list, so readers must check each element's type.
 */
package com.dornerio.tbapp.models.galveVan.allPracticePage

import androidx.annotation.Keep

@Keep
data class AllPracticePageData(val listOfItems: List<Any>)
