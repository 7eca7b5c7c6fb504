package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import app.databinding5.TestTitleBaseBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.TestItemViewType

/**
 * Row holder for a skipped test entry in the "lessons left" list: shows its title and opens the
 * module when tapped, like the notes and practice rows beside it.
 */
class TestHolder(
    private val context: Context,
    private val binding: TestTitleBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    object FACTORY {
        val layoutId: Int = R.layout.lessons_skipped_entity_test

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TestHolder {
            val binding: TestTitleBaseBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return TestHolder(context, binding)
        }
    }

    fun bind(clickListener: ModuleClickListener, item: TestItemViewType) {
        binding.testTitleText.text = item.getTitle(itemView.context)
        // Enabled on every bind so a row recycled in a disabled state can be clicked again.
        binding.root.isEnabled = true
        binding.rootLayout.setOnClickListener {
            // Throws a NullPointerException if the item has no module bundle.
            clickListener.onModuleClicked(item.selvoLiaModuleBundle!!)
        }
    }
}
