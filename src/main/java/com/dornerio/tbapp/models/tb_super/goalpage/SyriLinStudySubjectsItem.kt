/*
 * Carries study subjects plus heading, subheading and image URL; the subjects list may be null
 * despite its empty default, and only imageUrl is mutable.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.dornerio.tbapp.models.galveVan.response.Subject
import java.util.ArrayList

data class SyriLinStudySubjectsItem(
    val subjects : ArrayList<Subject>? = arrayListOf(),
    val subHeading: String = "",
    val heading: String = "",
    var imageUrl : String = ""
) {

}
