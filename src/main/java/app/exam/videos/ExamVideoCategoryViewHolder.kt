/*
 * Shows one video category as a row titled with the category name and turns a tap on the row into
 * a CategoryClickEvent on the default EventBus, so whichever screen handles it only needs to
 * subscribe. Holders come from create, then the adapter calls bind for each position.
 */
package app.exam.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageTextBinding2
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.exam.examVideos.models.CategoryClickEvent
import com.dornerio.tbapp.models.exam.videoCategoryResponse.Category
import de.greenrobot.event.EventBus

class ExamVideoCategoryViewHolder(private val binding: ImageTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Category) {
        binding.titleText.text = item.name

        // Each bind replaces the listener, so a recycled row reports the category it currently
        // shows.
        binding.container.setOnClickListener {
            onItemClick(item, it)
        }
    }

    private fun onItemClick(item: Category, view: View) {
        // The event carries only the category's _id and name.
        val categoryClickEvent = CategoryClickEvent(item._id, item.name)
        EventBus.getDefault().post(categoryClickEvent)
    }


    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ExamVideoCategoryViewHolder {
            // The parent is passed for layout params but not attached, since RecyclerView adds the
            // view itself.
            val binding = DataBindingUtil.inflate<ImageTextBinding2>(
                inflater,
                R.layout.exam_video_category_item,
                viewGroup,
                false
            )

            return ExamVideoCategoryViewHolder(binding)
        }
    }
}
