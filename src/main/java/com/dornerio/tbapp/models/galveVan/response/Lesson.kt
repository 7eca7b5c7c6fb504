/*
 * Holds one lesson parsed from a JSON response through Gson, with nested types for its display
 * properties, its modules and its access data. Each field reads the JSON key named in its
 * SerializedName annotation. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor; Gson builds from it, and keys missing from the JSON keep these
 * defaults.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing fields that Gson finds by reflection.
 * attemptDateString has no SerializedName, so it maps to a key of its own name. It is the only
 * var, so it can be set after parsing, and its default is the text "null", not a null reference.
 */
@Keep
data class Lesson(
        @SerializedName("_id") val id:String = "",
        @SerializedName("sectionId") val sectionId:String = "",
        @SerializedName("chapterId") val chapterId : String = "",
        @SerializedName("subjectId") val subjectId : String = "",
        @SerializedName("chapterTitle") val chapterTitle : String? = "",
        @SerializedName("stage") val stage : String = "",
        @SerializedName("properties") val properties : Property? = null,
        @SerializedName("completedModulesCount") val completedModulesCount: Int =0,
        @SerializedName("modules") val modules : ArrayList<Module>? = arrayListOf(),
        @SerializedName("accessObject") val accessObject : AccessObject? = null,
        @SerializedName("attemptDate") val attemptDate: String? = "",
        @SerializedName("groupTitle") val groupTitle: String? ="",
        @SerializedName("isSaved") val isSaved: Boolean? = false,
        var attemptDateString : String? ="null"
){
    /**
     * Availability window and display data; every time field stays a raw string, and nothing here
     * parses dates.
     */
    @Keep
    data class Property(
            @SerializedName("name") val name : String = "",
            @SerializedName("description") val description : String ="",
            @SerializedName("availFrom") val availFrom : String = "",
            @SerializedName("availTill") val availTill : String = "",
            @SerializedName("startTime") val startTime : String = "",
            @SerializedName("endTime") val endTime : String = "",
            @SerializedName("iconUrl") val iconUrl : String? = ""
    )
    /**
     * One unit of the lesson; the modules list keeps the JSON array's order and is not sorted by
     * order here.
     */
    @Keep
    data class Module(
            @SerializedName("id") val id : String = "",
            @SerializedName("name") val name : String = "",
            @SerializedName("type") val type : String = "",
            @SerializedName("order") val order : Int = 0,
            @SerializedName("completeBy") val completeBy : String = "",
            @SerializedName("startTime") val startTime : String = "",
            @SerializedName("oldStartTime") val oldStartTime : String = "",
            @SerializedName("endTime") val endTime : String = "",
            @SerializedName("customChat") val customChat : Boolean = false,
            @SerializedName("embedDisqus") val embedDisqus : Boolean = false,
            @SerializedName("availableForDownload") val availableForDownload : Boolean = false,
            @SerializedName("isDemoClass") val isDemoClass : Boolean = false,
            @SerializedName("hasChatReplay") val hasChatReplay : Boolean = false,
            @SerializedName("availableFrom") val availableFrom : String = "",
            @SerializedName("egId") val egId: String = ""
    )
    /**
     * galveVanSectionIds is nullable, so it may be null rather than an empty list.
     */
    @Keep
    data class AccessObject(
            @SerializedName("galveVanSectionIds") val galveVanSectionIds : ArrayList<SeriesIds>? = arrayListOf()
    )
}
