/*
 * Shows one saved note in a RecyclerView row. create inflates item_saved_notes into a
 * CourseModuleBaseBinding without attaching it to the parent. bind fills the course and module
 * names from the note and installs a row click listener. When the note has both an entityId and a
 * parentId, the listener posts a context-and-CourseVideoActivityParams pair to AnalyticsTracker.
 * When source is search, it also posts an EventWrapper on the default EventBus.
 */
package saved.notes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding6.CourseModuleBaseBinding

import app.search.EventWrapper

import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.vault.savedNotes.StudentNote
import com.dornerio.tbapp.saved_module.R

import tracker.AnalyticsTracker

class SavedNoteViewHolder(
    private val binding: CourseModuleBaseBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): SavedNoteViewHolder {
            val binding = DataBindingUtil.inflate<CourseModuleBaseBinding>(
                inflater,
                R.layout.item_saved_notes,
                viewGroup, false,
            )
            return SavedNoteViewHolder(binding)
        }
    }

    fun bind(note: StudentNote, source: String? = null) {

        // When a note has no class name, the heading comes from the parent type. For any other
        // parent type the heading text is cleared.
        if (note.className.isNullOrEmpty()) {
            if (note.parentType == "galveVan") {
                binding.courseName.text = "Study Section Videos"
            } else if (note.parentType == "masterClassSeries") {
                binding.courseName.text = "Master Class Series Videos"
            } else {
                binding.courseName.text = ""
            }
        } else {
            // Only the first className entry is used; if its value is null the text is left as it
            // was from any earlier bind of this holder.
            note.className?.get(0)?.value?.let {
                binding.courseName.text = it
            }
        }

        // When the entity name is missing or empty, the module name is cleared.
        if (note.entityName != null && note.entityName!!.isNotEmpty()) {
            note.entityName?.get(0)?.value?.let {
                binding.moduleName.text = it
            }
        } else {
            binding.moduleName.text = ""
        }

        // The listener captures note and source from this bind call, and a later bind replaces it.
        binding.rootLayout.setOnClickListener {
            val entityId = note.entityId
            if (entityId != null) {
                val parentId = note.parentId
                if (parentId != null) {
                    // The params are posted only when both entityId and parentId are non-null;
                    // parentType and lessonId are copied as they are.
                    val intent = Pair(
                        itemView.context,
                        CourseVideoActivityParams().apply {
                            moduleId = entityId
                            courseId = parentId
                            parentType = note.parentType
                            lessonId = note.lessonId
                        },
                    )

                    AnalyticsTracker.post(intent)
                }
            }

            // The search event is posted independently of the id checks, so a click from search is
            // reported even when no params are posted.
            if (source == "search") {
                de.greenrobot.event.EventBus.getDefault()
                    .post(
                        EventWrapper(
                            note,
                            "search_library_notes_click",
                        ),
                    )
            }
        }
    }
}
