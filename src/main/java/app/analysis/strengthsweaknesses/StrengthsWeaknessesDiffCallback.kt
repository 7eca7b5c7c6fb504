/*
 * Tells the list which rows stay the same between submitted lists: chapters are matched by name, a
 * question list by its size, and any two dividers always match.
 */
package app.analysis.strengthsweaknesses

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.AddDividerItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterDetailsItem
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.ChapterQuestionsListItem

class StrengthsWeaknessesDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return when {
            old is ChapterDetailsItem && new is ChapterDetailsItem -> {
                old.chapterName == new.chapterName
            }
            old is ChapterQuestionsListItem && new is ChapterQuestionsListItem -> {
                // Two question lists of five entries each count as the same row even if the
                // questions differ; the contents check then compares the lists themselves.
                old.list.size == new.list.size
            }
            old is AddDividerItem && new is AddDividerItem -> {
                true
            }
            else -> false
        }
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return when {
            old is ChapterDetailsItem && new is ChapterDetailsItem -> {
                // Only the name and the open state are compared, so a change in correctPercentage
                // alone does not rebind the row.
                old.chapterName == new.chapterName && old.isOpened == new.isOpened
            }
            old is ChapterQuestionsListItem && new is ChapterQuestionsListItem -> {
                old.list == new.list
            }
            old is AddDividerItem && new is AddDividerItem -> {
                true
            }
            else -> false
        }
    }
}
