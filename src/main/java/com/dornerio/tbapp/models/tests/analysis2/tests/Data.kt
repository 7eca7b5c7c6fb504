package com.dornerio.tbapp.models.tests.analysis2.tests

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response that omits cut-offs, note or sections still builds.
 */
data class Data(

    @field:c_2("examCutOffs")
    val examCutOffs: ExamCutOffs?,

    @field:c_2("editorNote")
    val editorNote: String?,

    @field:c_2("sections")
    val sections: List<SectionsItem>?,

)
