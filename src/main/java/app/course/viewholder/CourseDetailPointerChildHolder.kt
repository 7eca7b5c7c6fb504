/*
 * Renders one pointer item as a row inside a RecyclerView. The companion's create inflates the
 * item layout through data binding without attaching it to the parent. bind then sets the binding
 * variable, the title, the background and the image. The layout's original background is captured
 * once when the holder is built, so bind can restore it after an earlier bind cleared it.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CoursePointerBaseBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import com.dornerio.tbapp.select.R

class CourseDetailPointerChildHolder(private val binding: CoursePointerBaseBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at construction, before any bind can set it to null; bind relies on this being the
     * inflated layout's own background.
     */
    private val defaultBackground = binding.rootLayout.background

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_course_detail_pointer_child

        @get:LayoutRes
        val layoutId: Int
            get() = LAYOUT_ID

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseDetailPointerChildHolder {
            return CourseDetailPointerChildHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId, viewGroup, false
                )
            )
        }
    }


    fun bind(data: CourseDetailPointerItem, removeBackground: Boolean){
        binding.pointerItem = data
        binding.titleTv.text = data.title
        // The background is cleared when removeBackground is true and restored to the layout's
        // original background otherwise, so a recycled holder shows the right one.
        binding.rootLayout.background = if(removeBackground) null else defaultBackground
        // The image URL first goes through ensureHttpPrefix, and the avatar drawable shows as a
        // placeholder until Glide finishes loading into coursePointerIv.
        Glide.with(binding.root.context)
            .load(ImageUtils.ensureHttpPrefix(data.image))
            .placeholder(com.dornerio.tbapp.resource_module.R.drawable.ic_course_user_avatar)
            .into(binding.coursePointerIv)
    }
}
