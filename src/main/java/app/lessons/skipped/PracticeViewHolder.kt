/*
 * Shows a practice-module entry as a titled, clickable row and forwards taps to a
 * ModuleClickListener. create inflates the layout without attaching it to the parent. bind writes
 * the item's title, got using the view's context, enables the root and sets a click handler on
 * rootLayout. Each bind replaces that handler, so a recycled row reports the item it was last
 * bound to.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import app.databinding5.TestTitleItemAltBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType

class PracticeViewHolder(
    private val context: Context,
    private val binding: TestTitleItemAltBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES: Int = R.layout.lessons_skipped_entity_practice

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): PracticeViewHolder {
            val binding: TestTitleItemAltBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return PracticeViewHolder(context, binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    fun bind(
        clickListener: ModuleClickListener,
        notesItemViewType: PracticeModuleItemViewType
    ) {
        binding.testTitleTv.text = notesItemViewType.getTitle(itemView.context)
        binding.root.isEnabled = true
        binding.rootLayout.setOnClickListener {
            onPracticeClicked(clickListener, notesItemViewType)
        }
    }

    private fun onPracticeClicked(
        clickListener: ModuleClickListener,
        practiceItem: PracticeModuleItemViewType
    ) {
        // The !! throws a NullPointerException at tap time when the item has no
        // selvoLiaModuleBundle; nothing is checked at bind time.
        clickListener.onModuleClicked(practiceItem.selvoLiaModuleBundle!!)
    }
}
