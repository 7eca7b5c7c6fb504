package app.course.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.SingleTextBaseBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.TitleItem

/**
 * Shows a single title line; the stored context is never read here.
 */
class CourseTitleViewHolder(
    private val binding: SingleTextBaseBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: TitleItem){
        // Resolves the title text through the item view's context rather than the stored one.
        binding.textView.text = title.getTitleString(itemView.context)
    }

    companion object Factory {
        // put layout resource id from R file here
        @LayoutRes private val LAYOUT_RES_ID = R.layout.about_the_course_title_item

        /**
         * Inflates without attaching to parent, as RecyclerView requires for item views.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): CourseTitleViewHolder {

            // Create the ViewDataBinding class generated from the layout resource
            val binding = DataBindingUtil.inflate<SingleTextBaseBinding>(inflater, getLayoutRes(), parent, false)

            // Return a new instance of the holder using its constructor
            return CourseTitleViewHolder(binding, context)
        }

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES_ID

    }
}
