/*
 * Binds one subsection card. It first hands the view model and subsection to the data-binding
 * layout, then sets the title, a total test count and a selected or unselected look. The selected
 * look uses a fixed blue rounded background, a visible divider and light text styles. The
 * unselected look takes its background from a theme attribute, hides the divider and uses darker
 * text styles.
 */
package app.testseries.sections4

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.sections2.SectionViewModel
import app.testseries.binding.SubsectionBase
import app.util2.setTextAppearanceCompat
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.testSeriesSections.models.Subsection
import com.dornerio.tbapp.resource_module.R

class SubsectionViewHolder(
    private var context: Context,
    private val binding: SubsectionBase
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    private fun bindName(subsection: Subsection) {
        binding.titleText.text = subsection.name
    }

    private fun showSelected(subsection: Subsection) {
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_blue_4788f4_rounded
        )

        binding.container.background = drawable
        binding.divider.visibility = View.VISIBLE
        binding.titleText.setTextAppearanceCompat(context, R.style.Body1SemiboldLightLeft)
        binding.countText.setTextAppearanceCompat(context, R.style.Body2LightLeft)
    }

    private fun bindState(subsection: Subsection) {
        if (subsection.selected) {
            showSelected(subsection)
        } else {
            showUnselected(subsection)
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindTestCount(subsection: Subsection) {
        // The shown count adds free and paid tests, so 3 free and 2 paid give the text 5 Tests.
        val count = subsection.freeTestCount+subsection.paidTestCount
        val text = "$count Tests"
        binding.countText.text = text
    }
    private fun showUnselected(subsection: Subsection) {
        // Unlike the selected look, the drawable id here is looked up from a theme attribute
        // through ThemeUtils, so it can differ between themes.
        val styleRes = ThemeUtils.resolveStyleResourceId(context, R.attr.bg_secondary_rounded_6dp)
        val drawable = ContextCompat.getDrawable(context, styleRes)

        binding.container.background = drawable
        binding.divider.visibility = View.GONE
        binding.titleText.setTextAppearanceCompat(context, R.style.Body1DarkLeft)
        binding.countText.setTextAppearanceCompat(context, R.style.Body2SecondaryLeft)
    }

    fun bind(oldViewModel: SectionViewModel, subsection: Subsection) {
        binding.run {
            setViewModel(oldViewModel)
            setSubsection(subsection)

            // Both state branches set the background, divider and text styles, so a recycled card
            // never keeps the look of the subsection it showed before.
            bindState(subsection)
            bindName(subsection)
            bindTestCount(subsection)
        }
    }

    companion object {
        fun from(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): SubsectionViewHolder {
            val binding = DataBindingUtil.inflate<app.testseries.binding.SubsectionBase>(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.test_series_section_item_subsection,
                viewGroup,
                false
            )

            return SubsectionViewHolder(context, binding)
        }
    }
}
