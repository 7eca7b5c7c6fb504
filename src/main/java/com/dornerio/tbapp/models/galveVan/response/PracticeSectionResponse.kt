/*
 * Describes the JSON body of a practice-sections reply so that Gson can turn it into nested Kotlin
 * objects: a list of sections, each with counts, practices and tagging properties. Data moves one
 * way, from Gson's reflective reader into these immutable values, and nothing here holds logic or
 * shared state. Each @SerializedName fixes the JSON key, so Kotlin names can change freely, but
 * the annotation strings must match the payload's keys exactly or the field quietly stays null or
 * zero. @Keep stops code shrinking from removing or renaming classes that are reached only through
 * reflection.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Root wrapper. Both the list and its items may be null, because a JSON null inside the array
 * becomes a null element instead of being skipped.
 */
@Keep
data class PracticeSectionResponse(
    @SerializedName("sections")
    val sections: List<Section?>?
) {
    /**
     * One section. The id field reads the JSON key _id. The lessons field is typed Any?, so Gson
     * fills it with its generic tree types (maps, lists, Double, String), and callers must check
     * the runtime type before using it.
     */
    @Keep
    data class Section(
        @SerializedName("chapId")
        val chapId: String?,
        @SerializedName("createdOn")
        val createdOn: String?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("lessons")
        val lessons: Any?,
        @SerializedName("meta")
        val meta: Meta?,
        @SerializedName("practices")
        val practices: List<Practice?>?,
        @SerializedName("properties")
        val properties: Properties?,
        @SerializedName("stage")
        val stage: String?,
        @SerializedName("subId")
        val subId: String?,
        @SerializedName("updatedOn")
        val updatedOn: String?
    ) {
        /**
         * Counts and position for a section. Every value is nullable, so a missing key gives null
         * rather than 0.
         */
        @Keep
        data class Meta(
            @SerializedName("lessonCount")
            val lessonCount: Int?,
            @SerializedName("order")
            val order: Int?,
            @SerializedName("questionCount")
            val questionCount: Int?
        )

        /**
         * One practice. Only accuracy, chapterId, completedQuestionsCount, quesCount and title are
         * declared non-null; every other field is nullable. quesCount, displayQCount and the size
         * of ques are three separate values, and nothing here keeps them in step.
         */
        @Keep
        data class Practice(
            @SerializedName("accessObject")
            val accessObject: AccessObject?,
            @SerializedName("accuracy")
            val accuracy: Int,
            @SerializedName("chapterId")
            val chapterId: String,
            @SerializedName("completedQuestionsCount")
            val completedQuestionsCount: Int,
            @SerializedName("containMAMCQ")
            val containMAMCQ: Boolean?,
            @SerializedName("createdOn")
            val createdOn: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("displayQCount")
            val displayQCount: Int?,
            @SerializedName("_id")
            val id: String?,
            @SerializedName("metaData")
            val metaData: MetaData?,
            @SerializedName("ques")
            val ques: List<String?>?,
            @SerializedName("quesCount")
            val quesCount: Int,
            @SerializedName("sectionId")
            val sectionId: String?,
            @SerializedName("speed")
            val speed: Int?,
            @SerializedName("stage")
            val stage: String?,
            @SerializedName("subjectId")
            val subjectId: String?,
            @SerializedName("title")
            val title: String,
            @SerializedName("updatedOn")
            val updatedOn: String?
        ) {
            // Has no fields, so when metaData holds an object Gson builds an empty instance and
            // drops its contents. As a plain class it compares by identity, so two otherwise equal
            // Practice values with separate MetaData instances are not equal.
            @Keep
            class MetaData

            // Access rules for a practice: a pass flag plus two lists of id references, each list
            // nullable and able to hold null items.
            @Keep
            data class AccessObject(
                @SerializedName("access")
                val access: Access?,
                @SerializedName("classIds")
                val classIds: List<ClassId?>?,
                @SerializedName("galveVanSectionIds")
                val galveVanSectionIds: List<GalveVanSectionId?>?
            ) {
                @Keep
                data class Access(
                    @SerializedName("isInPass")
                    val isInPass: Boolean?
                )

                /**
                 * Unlike Target and its siblings, this reads the plain key id, not _id. Swapping
                 * the two would leave id null without any error.
                 */
                @Keep
                data class ClassId(
                    @SerializedName("access")
                    val access: String?,
                    @SerializedName("id")
                    val id: String?
                )

                /**
                 * Also keyed by plain id, so the same rule about _id holds here.
                 */
                @Keep
                data class GalveVanSectionId(
                    @SerializedName("id")
                    val id: String?
                )
            }
        }

        /**
         * Tagging data for a section. Every list is nullable and may hold null items.
         */
        @Keep
        data class Properties(
            @SerializedName("globalConcepts")
            val globalConcepts: List<GlobalConcept?>?,
            @SerializedName("target")
            val target: List<Target?>?,
            @SerializedName("targetGroup")
            val targetGroup: List<TargetGroup?>?,
            @SerializedName("targetSuperGroup")
            val targetSuperGroup: List<TargetSuperGroup?>?,
            @SerializedName("title")
            val title: String?
        ) {
            /**
             * Groups eight optional references. C, S, St and T carry an id and a title, while St1
             * to St4 carry only an id.
             */
            @Keep
            data class GlobalConcept(
                @SerializedName("c")
                val c: C?,
                @SerializedName("s")
                val s: S?,
                @SerializedName("st")
                val st: St?,
                @SerializedName("st1")
                val st1: St1?,
                @SerializedName("st2")
                val st2: St2?,
                @SerializedName("st3")
                val st3: St3?,
                @SerializedName("st4")
                val st4: St4?,
                @SerializedName("t")
                val t: T?
            ) {
                @Keep
                data class C(
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("title")
                    val title: String?
                )

                @Keep
                data class S(
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("title")
                    val title: String?
                )

                @Keep
                data class St(
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("title")
                    val title: String?
                )

                /**
                 * St1 through St4 have identical shapes but remain separate types, so a value of
                 * one cannot be passed where another is expected.
                 */
                @Keep
                data class St1(
                    @SerializedName("id")
                    val id: String?
                )

                @Keep
                data class St2(
                    @SerializedName("id")
                    val id: String?
                )

                @Keep
                data class St3(
                    @SerializedName("id")
                    val id: String?
                )

                @Keep
                data class St4(
                    @SerializedName("id")
                    val id: String?
                )

                /**
                 * Same id and title pair as C, S and St.
                 */
                @Keep
                data class T(
                    @SerializedName("id")
                    val id: String?,
                    @SerializedName("title")
                    val title: String?
                )
            }

            /**
             * Target, TargetGroup and TargetSuperGroup share one shape, each mapping _id to id,
             * but stay separate types so they cannot be mixed up at compile time.
             */
            @Keep
            data class Target(
                @SerializedName("_id")
                val id: String?,
                @SerializedName("title")
                val title: String?
            )

            @Keep
            data class TargetGroup(
                @SerializedName("_id")
                val id: String?,
                @SerializedName("title")
                val title: String?
            )

            /**
             * Gson ignores unknown keys and leaves absent ones unset, so a key mismatch here
             * produces a null id instead of a parse failure.
             */
            @Keep
            data class TargetSuperGroup(
                @SerializedName("_id")
                val id: String?,
                @SerializedName("title")
                val title: String?
            )
        }
    }
}
