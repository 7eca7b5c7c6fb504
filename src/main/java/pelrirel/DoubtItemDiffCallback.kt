/*
 * Tells DiffUtil how to match entries of three item kinds. Subjects match by subject Id, chapters
 * by chapter Id and subject Id together, and combined entries by equality. Contents are compared
 * with equals when both items are the same kind. A pair of different kinds, or of any other kind,
 * counts as neither the same item nor the same content.
 */
package pelrirel

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.dnd.ChapterOnly
import com.dornerio.tbapp.models.dnd.SubjectOnly

class DoubtItemDiffCallback: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is SubjectOnly && newItem is SubjectOnly) {
            return oldItem.subjectItem.Id == newItem.subjectItem.Id
        } else if (oldItem is ChapterOnly && newItem is ChapterOnly) {
            return oldItem.chapterItem.Id == newItem.chapterItem.Id && oldItem.subjectItem.Id == newItem.subjectItem.Id
        } else if (oldItem is SubjectChapterBoth && newItem is SubjectChapterBoth) {
            return oldItem == newItem
        }
        return false
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is SubjectOnly && newItem is SubjectOnly) {
            return oldItem.equals(newItem)
        }
        else if (oldItem is ChapterOnly && newItem is ChapterOnly) {
            return oldItem.equals(newItem)
        }
        else if (oldItem is SubjectChapterBoth && newItem is SubjectChapterBoth) {
            return oldItem.equals(newItem)
        }
        return false
    }
}
