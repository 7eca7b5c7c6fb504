/*
 * Binds a course title row: an optional top banner image, the title, a rating line and the first
 * extra tag as a tinted caption. The showBanner flag is fixed per holder when create builds it,
 * where it defaults to false. bindCourseTitle reads that flag on every bind to show or hide the
 * banner.
 */
package app.course.viewholder

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBaseBinding
import app.paging.loadImage
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.select.R

class SkillCourseTitleViewHolder(
    private val binding: ImageBaseBinding,
    private val context: Context,
    private val showBanner: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun getLayoutId() = LAYOUT_ID
        private val LAYOUT_ID = R.layout.course_selling_skill_course_title

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            context: Context,
            showBanner: Boolean = false
        ): SkillCourseTitleViewHolder =
            SkillCourseTitleViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                ),
                context,
                showBanner
            )
    }

    fun bindCourseTitle(velviRaInfo: SkillCourseTitleInfo) {
        if (showBanner) {
            binding.topBannerIv.visibility = View.VISIBLE
            // When courseLogo is null, the banner is visible and its image is cleared, so a recycled
            // view does not show an earlier logo.
            if (velviRaInfo.courseLogo == null) binding.topBannerIv.setImageDrawable(null)
            velviRaInfo.courseLogo?.let {
                binding.topBannerIv.loadImage(it)

            }
        } else {
            binding.topBannerIv.visibility = View.GONE
        }


        binding.titleTv.text = velviRaInfo.title

        // Rating text shows only when it is non-null and non-empty; otherwise the view is hidden,
        // so a recycled row does not keep an earlier rating.
        if (!velviRaInfo.rating.isNullOrEmpty()) {
            binding.captionBinding.messageText.visibility = View.VISIBLE
            binding.captionBinding.messageText.text = velviRaInfo.rating
        } else binding.captionBinding.messageText.visibility = View.GONE

        val extraTags =
            velviRaInfo.extraTags
        // The caption starts hidden on each bind, so a null tag list leaves it hidden; only a
        // non-empty list shows it.
        binding.messageBinding.captionText.visibility = View.GONE
        extraTags?.let {
            if (it.size > 0) {
                binding.messageBinding.captionText.visibility = View.VISIBLE
                binding.messageBinding.captionText.text = it[0].title
                // Only the first tag's title and color are used. Color.parseColor accepts forms
                // such as #RRGGBB and throws IllegalArgumentException for text it cannot parse.
                val colorCodes = listOf(it[0].color)
                val colorCode = Color.parseColor(colorCodes.get(0))
                // From Android Q the existing background is tinted with a BlendModeColorFilter in
                // SRC_ATOP mode, which paints the tag color over the background's own pixels while
                // keeping its shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.messageBinding.captionText.background.colorFilter =
                        BlendModeColorFilter(colorCode, BlendMode.SRC_ATOP)
                } else {
                    // Before Q the background is mutated first, so the color change does not
                    // spread to other views sharing the same drawable state. It is then recolored
                    // according to its type, and any other drawable type keeps its color.
                    val background = binding.messageBinding.captionText.background?.mutate()
                    when (background) {
                        is ShapeDrawable -> {
                            background.paint.color = colorCode
                        }
                        is GradientDrawable -> {
                            background.setColor(colorCode)
                        }
                        is ColorDrawable -> {
                            background.color = colorCode
                        }
                    }
                }
            } else binding.messageBinding.captionText.visibility = View.GONE
        }
    }
}
