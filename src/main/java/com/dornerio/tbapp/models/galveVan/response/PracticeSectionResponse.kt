package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops R8/ProGuard from removing or renaming this class and its members, so the model must
 * keep the annotation on every nested type too. Both the list and its elements may be null, so
 * callers must filter both.
 */
@Keep
data class PracticeSectionResponse(
    @c_2("sections")
    val sections: List<Section?>?
) {
    @Keep
    data class Section(
        @c_2("chapId")
        val chapId: String?,
        @c_2("createdOn")
        val createdOn: String?,
        @c_2("_id")
        val id: String?,
        @c_2("lessons")
        val lessons: Any?,
        @c_2("meta")
        val meta: Meta?,
        @c_2("practices")
        val practices: List<Practice?>?,
        @c_2("properties")
        val properties: Properties?,
        @c_2("stage")
        val stage: String?,
        @c_2("subId")
        val subId: String?,
        @c_2("updatedOn")
        val updatedOn: String?
    ) {
        @Keep
        data class Meta(
            @c_2("lessonCount")
            val lessonCount: Int?,
            @c_2("order")
            val order: Int?,
            @c_2("questionCount")
            val questionCount: Int?
        )

        /**
         * accuracy, chapterId, completedQuestionsCount, quesCount and title are declared non-null,
         * unlike the rest. Code that reads them does no null checks, so making them nullable means
         * changing those callers.
         */
        @Keep
        data class Practice(
            @c_2("accessObject")
            val accessObject: AccessObject?,
            @c_2("accuracy")
            val accuracy: Int,
            @c_2("chapterId")
            val chapterId: String,
            @c_2("completedQuestionsCount")
            val completedQuestionsCount: Int,
            @c_2("containMAMCQ")
            val containMAMCQ: Boolean?,
            @c_2("createdOn")
            val createdOn: String?,
            @c_2("description")
            val description: String?,
            @c_2("displayQCount")
            val displayQCount: Int?,
            @c_2("_id")
            val id: String?,
            @c_2("metaData")
            val metaData: MetaData?,
            @c_2("ques")
            val ques: List<String?>?,
            @c_2("quesCount")
            val quesCount: Int,
            @c_2("sectionId")
            val sectionId: String?,
            @c_2("speed")
            val speed: Int?,
            @c_2("stage")
            val stage: String?,
            @c_2("subjectId")
            val subjectId: String?,
            @c_2("title")
            val title: String,
            @c_2("updatedOn")
            val updatedOn: String?
        ) {
            /**
             * This is a plain class rather than a data class, because a data class needs at least
             * one constructor property. Its equals is therefore identity. So two Practice values
             * that match in every field but hold different MetaData instances are not equal, and
             * their hashCode values will usually differ.
             */
            @Keep
            class MetaData

            /**
             * Every field here is nullable. A missing access block is a distinct state from an
             * access block whose isInPass is null.
             */
            @Keep
            data class AccessObject(
                @c_2("access")
                val access: Access?,
                @c_2("classIds")
                val classIds: List<ClassId?>?,
                @c_2("galveVanSectionIds")
                val galveVanSectionIds: List<GalveVanSectionId?>?
            ) {
                @Keep
                data class Access(
                    @c_2("isInPass")
                    val isInPass: Boolean?
                )

                @Keep
                data class ClassId(
                    @c_2("access")
                    val access: String?,
                    @c_2("id")
                    val id: String?
                )

                @Keep
                data class GalveVanSectionId(
                    @c_2("id")
                    val id: String?
                )
            }
        }

        @Keep
        data class Properties(
            @c_2("globalConcepts")
            val globalConcepts: List<GlobalConcept?>?,
            @c_2("target")
            val target: List<Target?>?,
            @c_2("targetGroup")
            val targetGroup: List<TargetGroup?>?,
            @c_2("targetSuperGroup")
            val targetSuperGroup: List<TargetSuperGroup?>?,
            @c_2("title")
            val title: String?
        ) {
            /**
             * All eight parts are optional, and each may be absent on its own. St1 to St4 carry
             * only an id, while C, S, St and T also carry a title.
             */
            @Keep
            data class GlobalConcept(
                @c_2("c")
                val c: C?,
                @c_2("s")
                val s: S?,
                @c_2("st")
                val st: St?,
                @c_2("st1")
                val st1: St1?,
                @c_2("st2")
                val st2: St2?,
                @c_2("st3")
                val st3: St3?,
                @c_2("st4")
                val st4: St4?,
                @c_2("t")
                val t: T?
            ) {
                @Keep
                data class C(
                    @c_2("id")
                    val id: String?,
                    @c_2("title")
                    val title: String?
                )

                @Keep
                data class S(
                    @c_2("id")
                    val id: String?,
                    @c_2("title")
                    val title: String?
                )

                @Keep
                data class St(
                    @c_2("id")
                    val id: String?,
                    @c_2("title")
                    val title: String?
                )

                @Keep
                data class St1(
                    @c_2("id")
                    val id: String?
                )

                @Keep
                data class St2(
                    @c_2("id")
                    val id: String?
                )

                @Keep
                data class St3(
                    @c_2("id")
                    val id: String?
                )

                @Keep
                data class St4(
                    @c_2("id")
                    val id: String?
                )

                @Keep
                data class T(
                    @c_2("id")
                    val id: String?,
                    @c_2("title")
                    val title: String?
                )
            }

            /**
             * Target, TargetGroup and TargetSuperGroup read the id from "_id", but the
             * GlobalConcept parts read it from "id". Keep that difference if you merge these
             * types.
             */
            @Keep
            data class Target(
                @c_2("_id")
                val id: String?,
                @c_2("title")
                val title: String?
            )

            @Keep
            data class TargetGroup(
                @c_2("_id")
                val id: String?,
                @c_2("title")
                val title: String?
            )

            @Keep
            data class TargetSuperGroup(
                @c_2("_id")
                val id: String?,
                @c_2("title")
                val title: String?
            )
        }
    }
}
