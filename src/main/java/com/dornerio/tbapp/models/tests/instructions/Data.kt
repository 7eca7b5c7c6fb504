/*
 * Holds one test's details as Gson parses them from JSON. These details include its schedule,
 * sections, optional sections, instructions, cut-offs and access settings. Each constructor
 * parameter is bound to a JSON key by its @SerializedName, so a Kotlin name can differ from the
 * key, as with _id becoming id and tid_mysql becoming tidMysql. Nearly every field is nullable, so
 * callers must handle null for any key the response leaves out.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("accessObject")
    val accessObject: AccessObject?,
    @SerializedName("analysisAfter")
    val analysisAfter: Int?,
    @SerializedName("availFrom")
    val availFrom: String?,
    @SerializedName("availTill")
    val availTill: String?,
    @SerializedName("baseTestId")
    val baseTestId: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("classInfo")
    val classInfo: ClassInfo?,
    @SerializedName("containMAMCQ")
    val containMAMCQ: Boolean?,
    @SerializedName("containOptionalSections")
    val containOptionalSections: Boolean?,
    @SerializedName("course")
    val course: Course?,
    @SerializedName("createdBy")
    val createdBy: String?,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("cutOffs")
    val cutOffs: CutOffs?,
    @SerializedName("description")
    val description: Any?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("instructions")
    val instructions: List<Instruction>?,
    @SerializedName("isAnalysisGenerated")
    val isAnalysisGenerated: Boolean?,
    @SerializedName("isInClass")
    val isInClass: Boolean?,
    @SerializedName("isScholarship")
    val isScholarship: Boolean?,
    @SerializedName("latestTId")
    val latestTId: String?,
    @SerializedName("metaData")
    val metaData: MetaData?,
    @SerializedName("mirrorParentTest")
    val mirrorParentTest: MirrorParentTest?,
    @SerializedName("nextTId")
    val nextTId: String?,
    @SerializedName("orgId")
    val orgId: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("popularity")
    val popularity: Int?,
    @SerializedName("prevEndTime")
    val prevEndTime: String?,
    @SerializedName("prevStartTime")
    val prevStartTime: String?,
    @SerializedName("sections")
    val sections: List<Section>?,
    @SerializedName("servesOn")
    val servesOn: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("tid_mysql")
    val tidMysql: Int?,
    @SerializedName("tipsTricksPresent")
    val tipsTricksPresent: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalAttempts")
    val totalAttempts: Int?,
    @SerializedName("triggeredWETime")
    val triggeredWETime: String?,
    @SerializedName("languages")
    val languages: ArrayList<String>?,
    @SerializedName("optionalSections")
    val optionalSections: List<OptionalSection>?,
    @SerializedName("scholarshipId")
    val scholarshipId: String?,
    @SerializedName("ASMInstructions")
    val ASMInstructions: List<ASMInstructions>?,
    @SerializedName("isASM")
    val isASM: Boolean?,
    @SerializedName("forceAndroidUpdate")
    val forceAndroidUpdate: Boolean?,
    @SerializedName("chooseOptionalSecInTest")
    val chooseOptionalSecInTest: Boolean = false,
    var isLive:Boolean =false
)
