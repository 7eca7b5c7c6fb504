package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import app.databinding5.TestTitleVariantBaseBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType

/**
 * Row holder for a skipped video lesson entry in the "lessons left" list: shows its title and opens the
 * module when tapped, like the notes and practice rows beside it.
 */
class VideoLessonHolder(
    private val context: Context,
    private val binding: TestTitleVariantBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    object FACTORY {
        val layoutId: Int = R.layout.lessons_skipped_entity_video

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): VideoLessonHolder {
            val binding: TestTitleVariantBaseBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return VideoLessonHolder(context, binding)
        }
    }

    fun bind(clickListener: ModuleClickListener, item: VideoLessonItemViewType) {
        binding.testTitleText.text = item.getTitle(itemView.context)
        // Enabled on every bind so a row recycled in a disabled state can be clicked again.
        binding.root.isEnabled = true
        binding.rootLayout.setOnClickListener {
            // Throws a NullPointerException if the item has no module bundle.
            clickListener.onModuleClicked(item.selvoLiaModuleBundle!!)
        }
    }
}
