/*
 * Renders one subject row with a checkbox, a title, a count and an expandable nested list of
 * chapters, and reports checkbox changes to a DoubtSubjectListener. bind fills the row, builds a
 * fresh ChapterAdapter from the item's children, and then attaches the click and check listeners.
 * bindSubjectOnly fills a row with no arrow and no chapter list. The bound item is kept in
 * doubtSubjectItem, which both the toggle handler and the check handler read, so one of the bind
 * methods must run before any click.
 */
package doubt.subjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doubts.ui.DoubtItemDecoration
import app.doubt.databinding.SubjectItemBaseBinding
import app.util2.TimeUtils
import app.util2.disableItemAnimations
import chapters.ChapterAdapter
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem
import com.dornerio.tbapp.models.dnd.SubjectOnly
import doubt.listeners.DoubtSubjectListener

class DoubtSubjectViewHolder(private val binding: SubjectItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A single instance is shared by the arrow, count and name views, so tapping any of them
     * toggles the row.
     */
    private val clickListener = View.OnClickListener { onToggleExpand(it) }

    /**
     * Created on the first bind and reused when the holder is recycled for another item.
     */
    private var chapterLayoutManager: LinearLayoutManager? = null

    /**
     * Set by bindSubject or bindSubjectOnly; a click that arrives before either has run would
     * throw.
     */
    private lateinit var doubtSubjectItem: DoubtSubjectItem

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): DoubtSubjectViewHolder {
            val binding =
                DataBindingUtil.inflate<SubjectItemBaseBinding>(
                    inflater,
                    R.layout.doubt_subject_item,
                    viewGroup,
                    false
                )
            return DoubtSubjectViewHolder(binding)
        }
    }

    /**
     * Order matters here. bindSubject removes the checkbox listener before restoring isChecked, so
     * rebinding a recycled row does not report a selection change. bindClickListeners then
     * attaches the listener again.
     */
    fun bind(doubtSubjectItem: DoubtSubjectItem, listener: DoubtSubjectListener) {
        bindSubject(doubtSubjectItem)
        bindChapters(doubtSubjectItem, listener)
        bindClickListeners(listener)
    }

    /**
     * Shows the title and count without the arrow or chapters. After bindClickListeners, the title
     * and count views lose their click listeners again, so only the arrow (hidden) and the
     * checkbox keep handlers.
     */
    fun bindSubjectOnly(subjectOnly: SubjectOnly, listener: DoubtSubjectListener) {
        doubtSubjectItem = subjectOnly.subjectItem
        binding.subjectCheckBox.isChecked = subjectOnly.subjectItem.isSelected
        binding.subjectDoubtCount.text = subjectOnly.subjectItem.title?.let { TimeUtils.sanitizeSpaces(it) }
        binding.subjectName.text = "( " + subjectOnly.subjectItem.count + " )"
        binding.subjectArrow.visibility = View.GONE
        binding.chapterList.isVisible = false
        // onSubjectCheckChanged compares this tag against the bound item's Id.
        binding.subjectCheckBox.tag = doubtSubjectItem.Id
        bindClickListeners(listener)
        binding.subjectDoubtCount.setOnClickListener(null)
        binding.subjectName.setOnClickListener(null)
    }

    private fun bindChapters(item: DoubtSubjectItem, listener: DoubtSubjectListener) {
        if (chapterLayoutManager == null) {
            chapterLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            binding.chapterList.layoutManager = chapterLayoutManager
        }
        // A new adapter on each bind, so the nested list only ever shows this item's chapters.
        val adapter = ChapterAdapter(listener, item)
        binding.chapterList.adapter = adapter
        binding.chapterList.disableItemAnimations()
        // The guard stops a recycled holder from stacking another decoration on every rebind.
        if (binding.chapterList.itemDecorationCount == 0)
            binding.chapterList.addItemDecoration(DoubtItemDecoration())
        // When children is null, the new adapter is left empty.
        adapter.run { item.children?.let { submitList(it) } }
    }

    private fun bindClickListeners(listener: DoubtSubjectListener) {
        binding.subjectArrow.setOnClickListener(clickListener)
        binding.subjectDoubtCount.setOnClickListener(clickListener)
        binding.subjectName.setOnClickListener(clickListener)
        binding.subjectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSubjectCheckChanged(listener, buttonView, isChecked)
        }
    }

    private fun onSubjectCheckChanged(
        listener: DoubtSubjectListener,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        val tag = buttonView.tag
        // A check change is forwarded only when the checkbox's tag equals the Id of the item
        // currently bound.
        if (tag == doubtSubjectItem.Id) {
            if (isChecked) {
                listener.onSubjectSelected(doubtSubjectItem)
            } else {
                listener.onSubjectDeselected(doubtSubjectItem)
            }
        }
    }

    private fun bindSubject(item: DoubtSubjectItem) {
        doubtSubjectItem = item
        binding.subjectDoubtCount.text = item.title?.let { TimeUtils.sanitizeSpaces(it) }
        binding.subjectCheckBox.tag = item.Id
        binding.subjectName.text = " ( " + item.count + " ) "
        binding.chapterList.isVisible = item.isExpanded
        // The initial arrow state always uses the slow rotation, whatever the chapter count.
        ViewAnimationUtils.rotateArrowSlow(binding.subjectArrow, item.isExpanded)
        binding.subjectCheckBox.setOnCheckedChangeListener(null)
        binding.subjectCheckBox.isChecked = item.isSelected
        // The arrow is hidden when the subject has no chapters, leaving the count and name as the
        // only toggle targets.
        binding.subjectArrow.isVisible = item.childrenCount > 0
    }

    private fun onToggleExpand(it: View) {
        // Writes to the item object itself, so bindSubject restores the same expanded state after
        // the row is recycled.
        doubtSubjectItem.isExpanded = !doubtSubjectItem.isExpanded
        // The arrow rotation variant depends on the number of chapters
        when {
            // For example, 15 chapters uses rotateArrow and 5 uses rotateArrowSlow. Exactly 10
            // matches neither range and uses rotateArrowImmediate, as does 20 or more.
            doubtSubjectItem.childrenCount in 11..19 -> {
                ViewAnimationUtils.rotateArrow(binding.subjectArrow, doubtSubjectItem.isExpanded)
            }
            doubtSubjectItem.childrenCount < 10 -> {
                ViewAnimationUtils.rotateArrowSlow(binding.subjectArrow, doubtSubjectItem.isExpanded)
            }
            else -> {
                ViewAnimationUtils.rotateArrowImmediate(binding.subjectArrow, doubtSubjectItem.isExpanded)
            }
        }
        if (doubtSubjectItem.isExpanded) {
            ViewAnimationUtils.expand(binding.chapterList)
        } else {
            ViewAnimationUtils.collapse(binding.chapterList)
        }
    }
}
