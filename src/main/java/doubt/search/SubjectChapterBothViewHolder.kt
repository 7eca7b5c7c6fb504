/*
 * Binds one subject row. Its title and tick box report selection through the listener, and a
 * nested vertical list shows the subject's chapters through ChapterAdapter.
 */
package doubt.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.SubjectItemBindingBase
import chapters.ChapterAdapter
import com.dornerio.tbapp.doubt.R
import doubt.listeners.DoubtSubjectListener
import pelrirel.SubjectChapterBoth

/**
 * A doubt-filter search row for a matching subject: its tick box and title, and its chapters below
 * (ChapterAdapter, as under an expanded subject of the filter list).
 */
class SubjectChapterBothViewHolder(private val binding: SubjectItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubjectChapterBoth, listener: DoubtSubjectListener) {
        val subject = item.subjectItem
        binding.subjectText.text = subject.title
        // The old listener is removed before isChecked is set, so restoring the state of a
        // recycled row does not report a change for this subject or the previous one.
        binding.subjectCheckBox.setOnCheckedChangeListener(null)
        binding.subjectCheckBox.isChecked = subject.isSelected
        binding.subjectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) listener.onSubjectSelected(subject) else listener.onSubjectDeselected(subject)
        }
        // A fresh layout manager and adapter are made on every bind, so a recycled row keeps
        // nothing from its last subject. A null children list shows as empty.
        binding.chapterList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        val adapter = ChapterAdapter(listener, subject)
        binding.chapterList.adapter = adapter
        adapter.submitList(subject.children.orEmpty())
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SubjectChapterBothViewHolder =
            SubjectChapterBothViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.doubt_chapter_subject_both_item, parent, false)
            )
    }
}
