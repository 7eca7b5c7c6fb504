/*
 * Tells DiffUtil whether two entries of a mixed-type analysis list are the same item, and whether
 * that item's shown data changed, so a list adapter can animate moves and rebind only what
 * changed. Both methods check type pairs in the same fixed order and return at the first pair
 * where both items share a type. Items of different types, or of types not listed, are always
 * reported as different. DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame
 * accepted, so the identity checks decide which content checks can run at all.
 */
package app.testanalysis.adapter

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.passes.models.TalneVikPitchItem
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.DownloadTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.analysis2.SelectPitchCourse
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2DiscussionItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2EditorNotesItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RankPredictorItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RatingItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2SingleAttemptQuickStatusItem
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.MelvaVoData
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.StrengthsAndWeaknessesItem


class AnalysisItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Picks an identity key for each type. Where the key is a shown value, changing it makes a new
     * item: a HeadingItem going from title "A" to "B" is removed and reinserted rather than
     * rebound. Types that return true here (rating, reattempt card, attempt chips and TalneVik
     * items) match any other item of the same type, so with more than one of them in a list, any
     * old one can pair with any new one.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is TestAnalysis2SingleAttemptQuickStatusItem && newItem is TestAnalysis2SingleAttemptQuickStatusItem) return oldItem.securedRank == newItem.securedRank && oldItem.scoreSecured == newItem.scoreSecured
        if (oldItem is MelvaVoData && newItem is MelvaVoData) return oldItem.listOfItems == newItem.listOfItems
        if (oldItem is TestAnalysis2EditorNotesItem && newItem is TestAnalysis2EditorNotesItem) return oldItem.notes == newItem.notes
        if (oldItem is SelectPitchCourse && newItem is SelectPitchCourse) return oldItem.premiumClasses == newItem.premiumClasses
        if (oldItem is TestAnalysis2DiscussionItem && newItem is TestAnalysis2DiscussionItem) return oldItem.testDiscussion.duration == newItem.testDiscussion.duration
        if (oldItem is StrengthsAndWeaknessesItem && newItem is StrengthsAndWeaknessesItem) return oldItem.tagsHashMap == newItem.tagsHashMap
        if (oldItem is HeadingItem && newItem is HeadingItem) return oldItem.title == newItem.title
        if (oldItem is TestAnalysis2RankPredictorItem && newItem is TestAnalysis2RankPredictorItem) return oldItem.maxMarks == newItem.maxMarks
        if (oldItem is TestAnalysis2RatingItem && newItem is TestAnalysis2RatingItem) return true
        // Identity for compare graphs, and below for downloads, is full equality, so only equal
        // objects reach the narrower content checks in areContentsTheSame.
        if (oldItem is CompareGraphItem && newItem is CompareGraphItem) return oldItem == newItem
        // Both doubts types always answer false, so DiffUtil never pairs an old doubts entry with
        // a new one; each update shows them as removed and inserted.
        if (oldItem is DoubtsOnAnalysisResultInformation && newItem is DoubtsOnAnalysisResultInformation) return false
        if (oldItem is DoubtsResponseOnAnalysis && newItem is DoubtsResponseOnAnalysis) return false
        if (oldItem is DownloadTestAnalysisData && newItem is DownloadTestAnalysisData) return oldItem == newItem
        if (oldItem is ReattemptTestCardItem && newItem is ReattemptTestCardItem) return true
        if (oldItem is AttemptsChipsData && newItem is AttemptsChipsData) return true
        if (oldItem is TalneVikPitchItem && newItem is TalneVikPitchItem) return true
        return false
    }

    /**
     * Mostly repeats the identity keys, so for those types a true identity result makes this true
     * as well. It adds checks where the two differ: the rank predictor also compares minMarks, the
     * compare graph compares sectionId, maxMarks and scrollToPosition, the download compares url,
     * and the always-matching types fall back to equality or list contents.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is TestAnalysis2SingleAttemptQuickStatusItem && newItem is TestAnalysis2SingleAttemptQuickStatusItem) return oldItem.securedRank == newItem.securedRank && oldItem.scoreSecured == newItem.scoreSecured
        if (oldItem is MelvaVoData && newItem is MelvaVoData) return oldItem.listOfItems == newItem.listOfItems
        if (oldItem is TestAnalysis2EditorNotesItem && newItem is TestAnalysis2EditorNotesItem) return oldItem.notes == newItem.notes
        if (oldItem is SelectPitchCourse && newItem is SelectPitchCourse) return oldItem.premiumClasses == newItem.premiumClasses
        if (oldItem is TestAnalysis2DiscussionItem && newItem is TestAnalysis2DiscussionItem) return oldItem.testDiscussion.duration == newItem.testDiscussion.duration
        if (oldItem is StrengthsAndWeaknessesItem && newItem is StrengthsAndWeaknessesItem) return oldItem.tagsHashMap == newItem.tagsHashMap
        if (oldItem is HeadingItem && newItem is HeadingItem) return oldItem.title == newItem.title
        // Example: maxMarks 200 in both, with minMarks going from 120 to 130, keeps the item in
        // place but reports changed content, so it is rebound.
        if (oldItem is TestAnalysis2RankPredictorItem && newItem is TestAnalysis2RankPredictorItem) return oldItem.maxMarks == newItem.maxMarks && oldItem.minMarks == newItem.minMarks
        // Rating items never report changed content, so an update to one is not redrawn through
        // the diff.
        if (oldItem is TestAnalysis2RatingItem && newItem is TestAnalysis2RatingItem) return true
        if (oldItem is CompareGraphItem && newItem is CompareGraphItem) return (oldItem.sectionId == newItem.sectionId && oldItem.maxMarks == newItem.maxMarks && oldItem.scrollToPosition == newItem.scrollToPosition)
        if (oldItem is DoubtsOnAnalysisResultInformation && newItem is DoubtsOnAnalysisResultInformation) return false
        if (oldItem is DoubtsResponseOnAnalysis && newItem is DoubtsResponseOnAnalysis) return false
        if (oldItem is DownloadTestAnalysisData && newItem is DownloadTestAnalysisData) return oldItem.url == newItem.url
        if (oldItem is ReattemptTestCardItem && newItem is ReattemptTestCardItem) return oldItem == newItem
        // Both lists are copied to arrays and compared element by element with equals, so the same
        // attempts in another order, or one extra attempt, count as changed.
        if (oldItem is AttemptsChipsData && newItem is AttemptsChipsData) return oldItem.attemptsList.toTypedArray().contentEquals(newItem.attemptsList.toTypedArray())
        if (oldItem is TalneVikPitchItem && newItem is TalneVikPitchItem) return oldItem == newItem
        return false
    }
}
