package chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.BaseChapterItemBinding
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.DoubtChapterItem
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem
import doubt.listeners.DoubtSubjectListener

/**
 * The chapters under an expanded subject of the doubt filter: a tick box, the title and the doubt
 * count per chapter. Ticking a chapter marks it and reports its subject as selected; unticking the
 * last ticked chapter of a subject that is not ticked itself reports the subject as deselected.
 */
class ChapterAdapter(
    private val listener: DoubtSubjectListener,
    private val subject: DoubtSubjectItem
) : ListAdapter<DoubtChapterItem, ChapterAdapter.ChapterViewHolder>(ChapterDiffCallback) {

    class ChapterViewHolder(val binding: BaseChapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder =
        ChapterViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.doubt_chapter_item, parent, false)
        )

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = getItem(position)
        with(holder.binding) {
            chapterTitleText.text = chapter.title
            chapterDoubtCountText.text = "( " + (chapter.count ?: 0) + " )"
            chapterCheckBox.setOnCheckedChangeListener(null)
            chapterCheckBox.isChecked = chapter.isSelected
            chapterCheckBox.setOnCheckedChangeListener { _, isChecked ->
                chapter.isSelected = isChecked
                if (isChecked) {
                    listener.onSubjectSelected(subject)
                } else if (!subject.isSelected && subject.children.orEmpty().none { it.isSelected }) {
                    listener.onSubjectDeselected(subject)
                }
            }
        }
    }

    private object ChapterDiffCallback : DiffUtil.ItemCallback<DoubtChapterItem>() {
        override fun areItemsTheSame(oldItem: DoubtChapterItem, newItem: DoubtChapterItem) = oldItem.Id == newItem.Id
        override fun areContentsTheSame(oldItem: DoubtChapterItem, newItem: DoubtChapterItem) = oldItem == newItem
    }
}
