/*
 * Renders one optional test section as a tappable tile. bind first works out a fallback label and
 * then sets the title, click listener and background; the title step reads that label, so the
 * order matters. A tap opens a bottom sheet for choosing the section, hosted by the item view's
 * activity.
 */
package ui.instructions

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.test.databinding.ImageConstraintBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.instructions.OptionalSection
import com.dornerio.tbapp.revampedTest.TestAttemptActivity
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.testInstructions.chooseOptionalSections.ChooseOptionalTestSectionBottomSheetFragment

class OptionalSectionViewHolder(private val binding: ImageConstraintBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val spanCount = 8

        private val layoutResId = R.layout.item_test_optional_sections
        fun getLayoutResId() = layoutResId

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): OptionalSectionViewHolder {
            val binding = DataBindingUtil.inflate<ImageConstraintBinding>(
                inflater,
                getLayoutResId(),
                viewGroup,
                false
            )
            return OptionalSectionViewHolder(binding)
        }

        /**
         * Returns without showing anything when the serial number is null. The item view's context
         * must be a TestAttemptActivity, or the cast throws. The sheet receives the serial number,
         * the chosen subsection number and the holder's current label.
         */
        private fun showSectionDialog(optionalSection: OptionalSection, enabled:Boolean, holder:OptionalSectionViewHolder,view: View) {
            val serialNumber = optionalSection.sectionSerialNumber?.toInt() ?: return
            if (enabled) {
                val bottomSheetFragment = ChooseOptionalTestSectionBottomSheetFragment.newInstance(
                    serialNumber,
                    optionalSection.selectedSubsectionSSSNo,
                    holder.sectionLabel
                )
                bottomSheetFragment.show(
                    (holder.itemView.context as TestAttemptActivity).supportFragmentManager,
                    "ChooseOptionalTestSectionBottomSheetFragment"
                )
            } else {
                val bottomSheetFragment = ChooseOptionalTestSectionBottomSheetFragment.newInstance(
                    serialNumber,
                    optionalSection.selectedSubsectionSSSNo,
                    holder.sectionLabel
                )
                bottomSheetFragment.show(
                    (holder.itemView.context as TestAttemptActivity).supportFragmentManager,
                    "ChooseOptionalTestSectionBottomSheetFragment"
                )
            }
        }
    }

    /**
     * Fallback title shown while no option is selected. It is kept across binds of a recycled
     * holder.
     */
    private var sectionLabel = ""

    private fun bindClickListener(section: OptionalSection, enabled: Boolean) {
        val optionalSections = ArrayList<String>()
        section.subsections?.forEach { optionalSections.add(it.title.toString()) }
        binding.root.setOnClickListener {
            showSectionDialog(section, enabled, this, it)
        }
    }

    private fun applyBackground(section: OptionalSection) {
        // A red border marks a section still unselected after agreeAndContinueClicked is set. For
        // example, isSelected false with the flag true gives bg_red_border. If isSelected is true
        // or the flag is false, the section gets the theme background: dark blue for theme 0 and a
        // white border otherwise.
        if (section.isSelected || !section.agreeAndContinueClicked)
            binding.container.setBackgroundResource(
                when (AppPrefs.getTheme()) {
                    0 -> com.dornerio.tbapp.resource_module.R.drawable.bg_dark_blue
                    else -> com.dornerio.tbapp.resource_module.R.drawable.bg_white_border
                }
            )
        else {
            binding.container.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_red_border)
        }
    }

    private fun applyTitle(section: OptionalSection) {
        // A selected section shows its chosen title in bold; otherwise the fallback label is shown
        // in normal weight. Both branches set the weight so a recycled view does not keep the
        // previous style.
        if (section.isSelected) {
            binding.text.setTypeface(binding.text.typeface, BOLD)
            binding.text.text = section.selectedOptionalSectionTitle
        } else {
            binding.text.setTypeface(binding.text.typeface, NORMAL)
            binding.text.text = sectionLabel
        }
    }

    fun bind(optionalSection: OptionalSection, enabled: Boolean) {
        // When the serial number is null the label is not recomputed: it keeps its value from the
        // last bind, or stays empty on the first. Otherwise an empty or null customText yields
        // "Your <ordinalSuffix(count)> Section".
        optionalSection.sectionSerialNumber?.toInt()?.let { count ->
            sectionLabel = if (optionalSection.customText.isNullOrEmpty()) {
                "${"Your ${UiUtils.ordinalSuffix(count)} Section"}"
            }
            else {
                optionalSection.customText.toString()
            }
        }
        applyTitle(optionalSection)
        bindClickListener(optionalSection, enabled)
        applyBackground(optionalSection)
    }
}
