/*
 * Binds one expandable card of online course details in a RecyclerView: two HTML labels, a logo, a
 * row of main items and a collapsible list of sub items. Each item row is inflated from its own
 * layout, given a Glide-loaded logo and text through TextBinder, and then added to one of the
 * card's containers. A click on the arrow shows or hides the sub item container. Instances come
 * from Factory.create, which inflates the card layout.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.pageScreen.MainContent
import com.dornerio.tbapp.models.pageScreen.OnlineCoursesX
import com.dornerio.tbapp.models.pageScreen.SubContent
import app.databinding3.IconTextBinding
import app.databinding3.ImageTextBinding6
import app.databinding3.InfoRowBaseBinding
import app.text.TextBinder

class CoursesWhatYouGetViewHolder(private var context: Context, private val binding: InfoRowBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    private fun addMainContents(mainContents: List<MainContent?>?) {
        // A row is added only while the container's child count differs from the list size.
        // Example: with 3 items and an empty container, rows are added from 0 to 1 to 2 to 3. A
        // later bind with 3 items adds none, and the existing rows keep their old text and logos.
        mainContents?.forEach { mainContent ->
            if (binding.rowLayout.childCount != mainContents.size) {
                // attachToRoot is false so that the container's layout params apply, and the row
                // is then added explicitly below.
                val wi = DataBindingUtil.inflate<ImageTextBinding6>(
                    LayoutInflater.from(itemView.context),
                    R.layout.layout_mock_test_what_will_you_get_content,
                    binding.rowLayout,
                    false
                )
                Glide.with(context)
                    .load(mainContent?.logo)
                    .into(wi.imageView)
                mainContent?.value?.let {
                    TextBinder.bindText(wi.textView, it)
                }
                binding.rowLayout.addView(wi.root)
            }
        }
    }

    /**
     * Rows are added until the child count matches, like the main contents. The row is inflated
     * with the main contents row as its layout parent but added to the dropdown content layout.
     */
    private fun addSubContents(subContents: List<SubContent?>?) {
        subContents?.forEach { subContent ->
            if (binding.contentLayout.childCount != subContents.size) {
                val ch = DataBindingUtil.inflate<IconTextBinding>(
                    LayoutInflater.from(itemView.context),
                    R.layout.item_whats_include_sub_content,
                    binding.rowLayout,
                    false
                )
                Glide.with(context)
                    .load(subContent?.logo)
                    .into(ch.iconView)
                subContent?.value?.let {
                    TextBinder.bindText(ch.textView, it)
                }
                binding.contentLayout.addView(ch.root)
            }
        }
    }

    fun bind(onlineCourses: OnlineCoursesX) {
        // A null courseCount or examCount sets the text to null, which clears what a recycled view
        // showed.
        binding.labelText.text =
            onlineCourses.courseCount?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.valueText.text =
            onlineCourses.examCount?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        addMainContents(onlineCourses.mainContents)
        addSubContents(onlineCourses.subContent)
        Glide.with(context)
            .load(onlineCourses.logo)
            .into(binding.iconImage)
        // Set on every bind, and the new listener replaces the old one. Opening rotates the arrow
        // to 360 degrees and fades the content in; closing rotates it to 180 and fades it toward
        // 0.
        binding.arrowImage.setOnClickListener {
            val visibility = if (binding.contentLayout.visibility == View.GONE) {
                binding.arrowImage.rotation = 360f
                binding.contentLayout.animate().alpha(1f)
                View.VISIBLE
            } else {
                binding.arrowImage.rotation = 180f
                binding.contentLayout.animate().alpha(0f)
                View.GONE
            }
            binding.contentLayout.visibility = visibility
        }
    }

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): CoursesWhatYouGetViewHolder {
            // attachToRoot is false because the RecyclerView adds the holder's view itself.
            val binding = DataBindingUtil.inflate<InfoRowBaseBinding>(
                inflater,
                R.layout.item_courses_what_will_you_get,
                viewGroup,
                false
            )
            return CoursesWhatYouGetViewHolder(context, binding)
        }
    }
}
