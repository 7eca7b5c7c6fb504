/*
 * Holds practice subjects with heading, subheading and image URL; subjects default to an empty
 * list but may be null, and only imageUrl can be reassigned.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.dornerio.tbapp.models.galveVan.response.Subject
import java.util.ArrayList

data class SyriLinPracticeSubjectsItems(
    val subjects : ArrayList<Subject>? = arrayListOf(),
    val subHeading: String = "",
    val heading: String = "",
    var imageUrl : String = ""
) {
}
