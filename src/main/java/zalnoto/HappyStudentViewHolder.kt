package zalnoto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.pageScreen.HappyStudent
import com.dornerio.tbapp.resource_module.R
import app.databinding3.IconTextBinding3
import app.text.TextBinder

class HappyStudentViewHolder(private val binding: IconTextBinding3) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The background is resolved from a theme attribute, so it follows the current theme. A null
     * description or name clears the previous text on a recycled holder.
     */
    fun bind(context: Context, item: HappyStudent) {
        this.itemView.background = ContextCompat.getDrawable(
            this.itemView.context,
            ThemeUtils.resolveStyleResourceId(
                this.itemView.context,
                R.attr.bg_our_happy_student_rounded
            )
        )
        TextBinder.bindText(binding.captionText, item.description ?: "")
        // The thumbnail is loaded again on every bind, even when its URL is null.
        Glide.with(context).load(item.videoThumbnailUrl).into(binding.leadingIcon)

        TextBinder.bindText(binding.titleText, item.name ?: "")
    }

    companion object {
        // Gets the ViewHolder and attaching the View
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): HappyStudentViewHolder {
            val binding = DataBindingUtil.inflate<IconTextBinding3>(
                inflater,
                com.dornerio.tbapp.R.layout.item_our_happy_students,
                viewGroup,
                false
            )
            return HappyStudentViewHolder(binding)
        }
    }
}
