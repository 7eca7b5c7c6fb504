/*
 * Diff rules used by AnalysisAdapter, covering only attempt chips and reattempt cards; each of
 * these matches any other item of its type. Every other pair, including all leaderboard and
 * section items, is reported as different, so DiffUtil removes and reinserts those on each new
 * list.
 */
package tests.analysis.adapter

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem

import util.arrays.ArrayUtils

class AttemptsDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is AttemptsChipsData && newItem is AttemptsChipsData) return true
        if (oldItem is ReattemptTestCardItem && newItem is ReattemptTestCardItem) return true
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The attempts lists are turned into typed arrays before they go to the shared ArrayUtils
        // comparison.
        if (oldItem is AttemptsChipsData && newItem is AttemptsChipsData) return ArrayUtils.contentEquals(oldItem.attemptsList.toTypedArray(), newItem.attemptsList.toTypedArray())
        if (oldItem is ReattemptTestCardItem && newItem is ReattemptTestCardItem) return oldItem == newItem
        return false
    }
}
