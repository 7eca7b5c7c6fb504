/*
 * Holds a test's configuration parsed from JSON, with each property bound to a JSON key through
 * Gson's SerializedName annotation. Static companion helpers flatten the target, target-group and
 * super-group lists into comma-separated strings. The helpers take the list as an argument instead
 * of reading the instance, so a caller only needs the list. All six share one shape: a null or
 * empty list gives an empty string; otherwise one property of each element is joined with commas
 * and no spaces.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.tests.instructions.Instruction

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except chooseOptionalSecInTest, so callers must handle missing keys.
 * Some Kotlin names differ from their keys, such as optionalQuesPresent feeding
 * hasSectionWithOptionalQuestions and ContainMAMCQ with its capital C. Renaming a property
 * therefore leaves parsing intact, but editing a key string does not. sections and
 * langFilteredSections share the LangFilteredSection element type. The Keep annotation stops code
 * shrinking from removing or renaming the class.
 */
@Keep
data class Data(
        @SerializedName("asmInstructions")
        val aSMInstructions: List<ASMInstruction>?,
        @SerializedName("purchaseInfo")
        val purchaseInfo: List<PurchaseInfo>?,
        @SerializedName("accessObject")
        val accessObject: AccessObject?,
        @SerializedName("analysisAfter")
        val analysisAfter: Int?,
        @SerializedName("categoriseBy")
        val categoriseBy: String?,
        @SerializedName("classInfo")
        val classInfo: ClassInfo?,
        @SerializedName("ContainMAMCQ")
        val containMAMCQ: Boolean?,
        @SerializedName("course")
        val course: String?,
        @SerializedName("courseid")
        val courseid: String?,
        @SerializedName("duration")
        val duration: Int?,
        @SerializedName("editorNote")
        val editorNote: String?,
        @SerializedName("examCutOffs")
        val examCutOffs: ExamCutOffs?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("isASM")
        val isASM: Boolean?,
        @SerializedName("isFree")
        val isFree: Boolean?,
        @SerializedName("isAnalysisGenerated")
        val isAnalysisGenerated: Boolean?,
        @SerializedName("isLive")
        val isLive: Boolean?,
        @SerializedName("isScholarship")
        val isScholarship: Boolean?,
        @SerializedName("isSectionalSubmit")
        val isSectionalSubmit: Boolean?,
        @SerializedName("lang")
        val lang: String?,
        @SerializedName("langFilteredSections")
        val langFilteredSections: List<LangFilteredSection>?,
        @SerializedName("sectionTimeSharedFlag")
        val sectionTimeSharedFlag: Boolean?,
        @SerializedName("sections")
        val sections: List<LangFilteredSection>?,
        @SerializedName("servesOn")
        val servesOn: String?,
        @SerializedName("showCalculator")
        val showCalculator: Boolean?,
        @SerializedName("showNormalCalculator")
        val showNormalCalculator: Boolean?,
        @SerializedName("specificExams")
        val specificExams: List<SpecificExam>?,
        @SerializedName("target")
        val target: List<Target>?,
        @SerializedName("targetGroup")
        val targetGroup: List<TargetGroup>?,
        @SerializedName("targetSuperGroup")
        val targetSuperGroup: List<TargetSuperGroup>?,
        @SerializedName("testInterface")
        val testInterface: String?,
        @SerializedName("tipsTricksPresent")
        val tipsTricksPresent: Boolean?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("languages")
        val languages: ArrayList<String>?,
        @SerializedName("instructions")
        val instructions: List<Instruction>?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("optionalQuesPresent")
        val hasSectionWithOptionalQuestions: Boolean?,
        @SerializedName("chooseOptionalSecInTest")
        val chooseOptionalSecInTest: Boolean = false
) {
    // The helpers keep no state, so calls can be made in any order.
    companion object {
        /**
         * Joins the id of each super group in list order.
         */
        fun getSuperGroupIDsString(superGroupList: List<TargetSuperGroup>?): String {
            var ids: String = ""
            // After this check the compiler smart-casts the list to non-null, which lets the loop
            // index it directly.
            if (superGroupList.isNullOrEmpty())
                return ids

            val size: Int = superGroupList.size
            for (i in 0 until size) {
                // Only elements after the first get a leading comma, so no trailing or leading
                // separator appears. For example, ids a, b and c give "a" at i=0, then ",b", then
                // ",c", producing "a,b,c". A single element yields just its id.
                ids += if (i > 0) ("," + superGroupList[i].id) else superGroupList[i].id
            }
            return ids
        }

        /**
         * Same joining as getSuperGroupIDsString, but over each super group's title. A title that
         * itself contains a comma cannot be told apart from a separator afterwards.
         */
        fun getSuperGroupTitlesString(superGroupList: List<TargetSuperGroup>?): String {
            var titles: String = ""
            if (superGroupList.isNullOrEmpty())
                return titles

            val size: Int = superGroupList.size
            for (i in 0 until size) {
                titles += if (i > 0) ("," + superGroupList[i].title) else superGroupList[i].title
            }
            return titles
        }

        /**
         * Joins target group ids with the same comma rule. For example, one group with id x gives
         * "x" and an empty list gives "".
         */
        fun getTargetGroupIDssString(targetGroupList: List<TargetGroup>?): String {
            var ids: String = ""
            if (targetGroupList.isNullOrEmpty())
                return ids

            val size: Int = targetGroupList.size
            for (i in 0 until size) {
                ids += if (i > 0) ("," + targetGroupList[i].id) else targetGroupList[i].id
            }
            return ids
        }

        /**
         * Joins target group titles in list order, with commas only between entries.
         */
        fun getTargetGroupTitlessString(targetGroupList: List<TargetGroup>?): String {
            var titles: String = ""
            if (targetGroupList.isNullOrEmpty())
                return titles

            val size: Int = targetGroupList.size
            for (i in 0 until size) {
                titles += if (i > 0) ("," + targetGroupList[i].title) else targetGroupList[i].title
            }
            return titles
        }

        /**
         * Joins target ids using the first-without-comma rule shared by the helpers above.
         */
        fun getTargetIDsString(targetList: List<Target>?): String {
            var ids: String = ""
            if (targetList.isNullOrEmpty())
                return ids

            val size: Int = targetList.size
            for (i in 0 until size) {
                ids += if (i > 0) ("," + targetList[i].id) else targetList[i].id
            }
            return ids
        }

        /**
         * Joins target titles in list order. Two targets titled P and Q give "P,Q".
         */
        fun getTargetTitlesString(targetList: List<Target>?): String {
            var titles: String = ""
            if (targetList.isNullOrEmpty())
                return titles

            val size: Int = targetList.size
            for (i in 0 until size) {
                titles += if (i > 0) ("," + targetList[i].title) else targetList[i].title
            }
            return titles
        }
    }
}
