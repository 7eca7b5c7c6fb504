/*
 * Describes a section title whose text comes either from a held string or from an Android string
 * resource. stringSource selects which one: getTitle compares it with SOURCE_NETWORK and
 * SOURCE_APP_STRINGS, and returns an empty string for any other value. equals and hashCode are
 * written by hand and use only networkString, appStringResId, textStyle and stringSource.
 */
package com.dornerio.tbapp.models.viewType

import android.content.Context

class SectionTitleViewType2(
    private var networkString: String?,
    var appStringResId: Int?,
    val textStyle: Int,
    var stringSource: String,
    var cta: Int? = null,
    var any: Any? = null,
    var examName: String? = "",
) {

    companion object {
        const val SOURCE_APP_STRINGS = "source_app_strings"
        const val SOURCE_NETWORK = "source_network"
        const val RATING = "rating"
        const val TYPE_PASS = "testbookPass"
        const val TYPE_COURSES = "courses"
        const val TYPE_LIVE_COACHING = "liveCoaching"
        const val TYPE_PYP = "pyp"
        const val TYPE_TESTSERIES = "testSeries"
        const val TYPE_VIDEO = "video"
        const val TYPE_QUIZZES = "quizzes"
    }

    private fun getAppString(context: Context): String {
        return appStringResId?.let { context.getString(it) } ?: ""
    }

    private fun getNetworkString(): String {
        return networkString ?: ""
    }

    private fun isAppString(): Boolean = stringSource == SOURCE_APP_STRINGS

    private fun isNetworkString(): Boolean = stringSource == SOURCE_NETWORK

    /**
     * cta, any, examName and type are left out, so titles that differ only in those fields compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SectionTitleViewType2

        if (networkString != other.networkString) return false
        if (appStringResId != other.appStringResId) return false
        if (textStyle != other.textStyle) return false
        if (stringSource != other.stringSource) return false

        return true
    }

    /**
     * The network branch is checked first. Example: with stringSource SOURCE_NETWORK and a null
     * networkString the result is "", and appStringResId is never read.
     */
    fun getTitle(context: Context): String {
        return when {
            isNetworkString() -> {
                getNetworkString()
            }
            isAppString() -> {
                getAppString(context)
            }
            else -> ""
        }
    }

    /**
     * Combines the same four fields as equals, in the same order, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = networkString?.hashCode() ?: 0
        result = 31 * result + (appStringResId ?: 0)
        result = 31 * result + textStyle
        result = 31 * result + stringSource.hashCode()
        return result
    }

    /**
     * Mutable tag set after construction; it is not part of equality or hashing.
     */
    var type = ""

}
