/*
 * Maps one module entry of a JSON response onto a Kotlin value through Gson, binding each property
 * to the key in its @SerializedName annotation rather than to the property name. Gson fills the
 * properties by reflection, and the nested types such as DraroTo, LivestreamInfo, MetaData and
 * Summary1 are decoded the same way through their own declared classes. Time values like
 * startTime, endTime, availableFrom and updatedOn stay raw strings, so any date parsing or
 * comparison is left to the code that reads them.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also emits a no-argument constructor, which Gson
 * can use; a key absent from the JSON then leaves its property null, and callers must null-check
 * even flags like hasAccess or isLiveCurrently. The JSON key "_id" lands in id1 while "id" lands
 * in id, so the two are separate values. Properties typed Any or List<Any> receive Gson's generic
 * trees, with objects as maps and numbers as Double. For order, qCount and qsAdded (Int) and
 * duration (Long), a fractional or out-of-range number makes Gson throw instead of truncating. As
 * a data class, equals, hashCode and copy cover all properties.
 */
data class ModulesItem(

        @SerializedName("hasAccess")
        val hasAccess: Boolean? = null,

        @SerializedName("questions")
        val questions: List<String>? = null,

        @SerializedName("downloadUrl")
        val downloadUrl: String? = null,

        @SerializedName("draroTo")
        val draroTo: DraroTo? = null,

        @SerializedName("aspectRatio")
        val aspectRatio: AspectRatio? = null,

        @SerializedName("streamInfo")
        val streamInfo: List<Any>? = null,

        @SerializedName("simulcast")
        val simulcast: Simulcast? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("availableFrom")
        val availableFrom: String? = null,

        @SerializedName("vid")
        val vid: String? = null,

        @SerializedName("livestreamInfo")
        val livestreamInfo: LivestreamInfo? = null,

        @SerializedName("entityName")
        val entityName: String? = null,

        @SerializedName("isSaved")
        val isSaved: Boolean? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("order")
        val order: Int? = null,

        @SerializedName("instructorImage")
        val instructorImage: String? = null,

        @SerializedName("courses")
        val courses: List<Any>? = null,

        @SerializedName("entityMods")
        val entityMods: Any? = null,

        @SerializedName("qCount")
        val qCount: Int? = null,

        @SerializedName("analysisPresent")
        val analysisPresent: Boolean? = null,

        @SerializedName("updatedOn")
        val updatedOn: String? = null,

        @SerializedName("external")
        val external: Any? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("availableTill")
        val availableTill: String? = null,

        @SerializedName("_id")
        val id1: String? = null,

        @SerializedName("hasChatReplay")
        val hasChatReplay: Boolean? = null,

        @SerializedName("isInClass")
        val isInClass: Boolean? = null,

        @SerializedName("promoMetaDetails")
        val promoMetaDetails: PromoMetaDetails? = null,

        @SerializedName("embedDisqus")
        val embedDisqus: Boolean? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("learningType")
        val learningType: LearningType? = null,

        @SerializedName("rscInfo")
        val rscInfo: RscInfo? = null,

        @SerializedName("createdOn")
        val createdOn: String? = null,

        @SerializedName("completeBy")
        val completeBy: String? = null,

        @SerializedName("orgId")
        val orgId: String? = null,

        @SerializedName("metaData")
        val metaData: MetaData? = null,

        @SerializedName("oldStartTime")
        val oldStartTime: String? = null,

        @SerializedName("customChat")
        val customChat: Boolean? = null,

        @SerializedName("startTime")
        val startTime: String? = null,

        @SerializedName("isLiveCurrently")
        val isLiveCurrently: Boolean? = null,

        @SerializedName("streamStartTime")
        val streamStartTime: String? = null,

        @SerializedName("qsAdded")
        val qsAdded: Int? = null,

        @SerializedName("summary")
        val summary: Summary1? = null,

        @SerializedName("isBrokenCurrently")
        val isBrokenCurrently: Boolean? = null,

        @SerializedName("accessObject")
        val accessObject: AccessObject? = null,

        @SerializedName("languages")
        val languages: List<Any?>? = null,

        @SerializedName("availableForDownload")
        val availableForDownload: Boolean? = null,

        @SerializedName("isDemoClass")
        val isDemoClass: Boolean? = null,

        @SerializedName("cardBGImage")
        val cardBGImage: String? = null,

        @SerializedName("url")
        val url: String? = null,

        @SerializedName("target")
        val target: List<TargetItem>? = null,

        @SerializedName("servesOn")
        val servesOn: String? = null,

        @SerializedName("stage")
        val stage: String? = null,

        @SerializedName("drmInfo")
        val drmInfo: DrmInfo? = null,

        @SerializedName("isOffline")
        val isOffline: Boolean? = null,

        @SerializedName("m3u8")
        val m3u8: String? = null,

        @SerializedName("endTime")
        val endTime: String? = null,

        @SerializedName("category")
        val category: String? = null,

        @SerializedName("preLaunch")
        val preLaunch: Boolean? = null,

        @SerializedName("embedChat")
        val embedChat: Boolean? = null,

        @SerializedName("duration")
        val duration: Long? = null
)
