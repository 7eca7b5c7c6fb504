/*
 * Holds a section with its subsections and test counts, with Gson field names fixed by
 * SerializedName. Equality and hashing use only id, name, shortName, subsections and
 * notifyChanges, so two sections that differ only in counts, superSectionId, isPro or index
 * compare equal.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("shortName")
    val shortName: Any?,
    @SerializedName("subsections")
    var subsections: ArrayList<Subsection>,
    var notifyChanges: Boolean = false,
    @SerializedName("freeTestCount")
    var freeTestCount: Int = 0,
    @SerializedName("paidTestCount")
    var paidTestCount: Int = 0,
    @SerializedName("superSectionId")
    var superSectionId: String? = "",
    @SerializedName("isPro")
    var isPro: Boolean? = false,
    var index: Int? = 0
) {

    /**
     * A plain copy() would share the same ArrayList, so this swaps in a new list of each
     * subsection's copy(), and adding or removing entries in the copy leaves the original's list
     * untouched.
     */
    fun deepCopy(): Section{
        return this.copy().also { section ->
            var subsectionList = arrayListOf<Subsection>()
            subsections.forEach { subsection ->
                subsection.copy().let {
                    subsectionList.add(it)
                }
            }
            section.subsections = subsectionList
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Section

        if (id != other.id) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        // ArrayList equality compares element by element in order, so the same subsections in a
        // different order make two sections unequal.
        if (subsections != other.subsections) return false
        if (notifyChanges != other.notifyChanges) return false

        return true
    }

    fun getSelectedSubSection(): Subsection? {
        var foundSubSection: Subsection? = null
        // The loop never stops early, so the last selected subsection is returned, and null comes
        // back when none is selected or the list is empty.
        subsections.forEach {
            if (it.selected) {
                foundSubSection = it
            }
        }
        return foundSubSection
    }

    /**
     * Folds the same five fields as equals with the usual 31 multiplier, so sections that are
     * equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + subsections.hashCode()
        result = 31 * result + notifyChanges.hashCode()
        return result
    }
}
