/*
 * Holds one live panel entry: schedule times as strings, course id, the linked test, a type, a
 * mutable status, and analysis and popup settings that have defaults. The custom equals and
 * hashCode compare only the identity, timing, test, type and status fields. Two entries that
 * differ only in the trailing defaulted fields therefore count as equal.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

@Keep
data class LivePanelDataWrapper(
    val id: String,
    val title: String,
    val startTime: String,
    val endTime: String,
    val currentTIme: String,
    val availableTill: String,
    val courseID: String,
    val liveTest: TestSeriesSectionTest,
    val type: String,
    var status: Int ,
    val isAnalysisGenerated: Boolean,
    val analysisAfter: Long = 30L,
    val examName: String  = "",
    val parentType: String  = "",
    val preventStartTestPopupData: PreventStartTestPopupData? = null,
    val preventStartTestPopupDataForReattempt: PreventStartTestPopupData? = null
) {

    // Equality and hash only take the fields from id up to status into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here because other?.javaClass is then null and never matches this
        // class.
        if (javaClass != other?.javaClass) return false

        other as LivePanelDataWrapper

        if (id != other.id) return false
        if (title != other.title) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (currentTIme != other.currentTIme) return false
        if (availableTill != other.availableTill) return false
        if (courseID != other.courseID) return false
        if (liveTest != other.liveTest) return false
        if (type != other.type) return false
        // Status is a var, so changing it alters both equality and hash; an entry held in a
        // hash-based set or map should not be changed in place.
        return status == other.status
    }

    override fun hashCode(): Int {
        // Folds the same ten fields that equals compares, multiplying by 31 at each step, so equal
        // entries always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + currentTIme.hashCode()
        result = 31 * result + availableTill.hashCode()
        result = 31 * result + courseID.hashCode()
        result = 31 * result + liveTest.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status
        return result
    }
}
