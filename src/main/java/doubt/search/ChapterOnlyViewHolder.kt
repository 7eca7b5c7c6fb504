package doubt.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.BaseSubjectListBinding
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.ChapterOnly
import doubt.listeners.DoubtSubjectListener

/**
 * A doubt-filter search row for a matching chapter: its subject above it, the chapter with its doubt
 * count and a tick box. Ticking marks the chapter and reports its subject as selected; unticking
 * reports the subject as deselected unless the subject or another of its chapters is still ticked.
 */
class ChapterOnlyViewHolder(private val binding: BaseSubjectListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChapterOnly, listener: DoubtSubjectListener) {
        val subject = item.subjectItem
        val chapter = item.chapterItem
        binding.subjectText.text = subject.title
        binding.chapterText.text = chapter.title
        binding.chapterDoubtCountText.text = "( " + (chapter.count ?: 0) + " )"
        binding.subjectDownArrow.visibility = View.GONE
        binding.chapterList.visibility = View.GONE
        binding.subjectCheckBox.setOnCheckedChangeListener(null)
        binding.subjectCheckBox.isChecked = chapter.isSelected
        binding.subjectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            chapter.isSelected = isChecked
            if (isChecked) {
                listener.onSubjectSelected(subject)
            } else if (!subject.isSelected && subject.children.orEmpty().none { it.isSelected }) {
                listener.onSubjectDeselected(subject)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ChapterOnlyViewHolder =
            ChapterOnlyViewHolder(DataBindingUtil.inflate(inflater, R.layout.doubt_chapter_only_item, parent, false))
    }
}
