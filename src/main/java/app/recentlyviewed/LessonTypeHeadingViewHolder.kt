/*
 * Renders one heading row of the nested lesson list as HTML text in two parts: one in the colour
 * resolved from a theme attribute and one in a fixed colour. create inflates the row through data
 * binding without attaching it, and bind rebuilds the whole string on every call, so a recycled
 * holder keeps nothing from its previous item.
 */
package app.recentlyviewed

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.ViewAllBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.recentlyViewed.LessonTypeHeadingItem

class LessonTypeHeadingViewHolder(
    private val binding: ViewAllBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(headingItem: LessonTypeHeadingItem) {
        val colorLandingPageComponents = ThemeUtils.resolveAttributeValue(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.attr.color_landing_page_components
        )
        // A firstToShow of 1 puts the theme-coloured nonColoredHeading first; any other value, 0
        // included, puts coloredHeading first. Example: firstToShow 1 with "Recent" and "Lessons"
        // gives "Recent Lessons", with only "Lessons" in the fixed colour.
        val finalStringToDisplay = if (headingItem.firstToShow == 1) {
            "<font color=${colorLandingPageComponents}>${headingItem.nonColoredHeading}</font>" +
                    " <font color=#12B870>${headingItem.coloredHeading}</font>"
        } else {
            "<font color=#12B870>${headingItem.coloredHeading}</font>" +
                    " <font color=${colorLandingPageComponents}>${headingItem.nonColoredHeading}</font>"
        }
        binding.viewAllTv.text = Html.fromHtml(finalStringToDisplay)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): LessonTypeHeadingViewHolder {
            val viewBinding: ViewAllBinding = DataBindingUtil.inflate(
                inflater, layoutId, parent, false
            )
            return LessonTypeHeadingViewHolder(viewBinding)
        }

        val layoutId = R.layout.layout_super_recently_viewed_lesson_heading
    }
}
