/*
 * Carries a name and an optional Marks value that defaults to null.
 */
package com.dornerio.tbapp.models.course.practice.viewTypes

import com.dornerio.tbapp.models.course.cytaNoSummary.Marks

class CytaNoAnalysisHeaderViewType(
    val name: String,
    val marks: Marks? = null

) {

}
