/*
 * Response payload that combines exam cut-offs, an editor note and a list of section details;
 * every field is nullable.
 */
package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName

data class Data(

    @field:SerializedName("examCutOffs")
    val examCutOffs: ExamCutOffs?,

    @field:SerializedName("editorNote")
    val editorNote: String?,

    @field:SerializedName("sections")
    val sections: List<SectionsItem>?,

)
