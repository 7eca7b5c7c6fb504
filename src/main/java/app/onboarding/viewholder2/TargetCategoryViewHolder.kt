/*
 * Shows one category chip in a horizontal strip. Its selected or unselected style depends on
 * whether its id matches the view model's selectedCategoryItem. A tap writes the chip's item into
 * selectedCategoryItem, but only when it differs from the current selection. The unselected text
 * style is chosen from AppPrefs.theme, and the background is resolved from a theme attribute, so
 * the chip follows the active theme. Each bind restyles the chip fully, which keeps recycled chips
 * from showing another item's highlight.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.TextViewBinding
import app.onboarding.ui.CylaTixViewModel
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.onboarding.R

class TargetCategoryViewHolder(private val context: Context, private val binding: TextViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in bind before bindItem and the click listener read selectedCategoryItem from it.
     */
    lateinit var viewModel: CylaTixViewModel

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): TargetCategoryViewHolder {
            val binding = DataBindingUtil.inflate<TextViewBinding>(
                inflater, R.layout.target_category, viewGroup, false
            )
            return TargetCategoryViewHolder(context, binding)
        }
    }

    fun bind(category: TargetCategoryItem, viewModel: CylaTixViewModel) {
        this.viewModel = viewModel
        bindItem(category)
        bindClickListener(category)
    }

    private fun bindClickListener(item: TargetCategoryItem) {
        binding.root.setOnClickListener {
            // only update the selection when a different category is picked
            if (item.id != viewModel.selectedCategoryItem.value?.id) {
                viewModel.selectedCategoryItem.value = item
            }
        }
    }

    private fun applySelectedStyle() {
        // The selected chip gets the blue rounded background and a visible divider.
        binding.textView.apply {
            setTextAppearanceCompat(
                this,
                this@TargetCategoryViewHolder.context,
                R.style.Body1LightCenter
            )
            background =
                ContextCompat.getDrawable(this@TargetCategoryViewHolder.context, R.drawable.bg_blue_2d6bfa_rounded_8)
        }
        binding.dividerView.visibility = View.VISIBLE
    }

    private fun applyUnselectedStyle() {
        // Theme 1 uses Body1LightCenter and theme 0 uses MB1DarkLeft. Any other value leaves the
        // text appearance as the previous bind set it.
        if (AppPrefs.theme == 1) {
            binding.textView.apply {
                setTextAppearanceCompat(this, this@TargetCategoryViewHolder.context, R.style.Body1LightCenter)
            }
        } else if (AppPrefs.theme == 0) {
            binding.textView.apply {
                setTextAppearanceCompat(
                    this,
                    this@TargetCategoryViewHolder.context,
                    R.style.MB1DarkLeft
                )
            }
        }
        // The background is resolved through a theme attribute rather than a fixed drawable, so it
        // matches whichever theme is active.
        binding.textView.background = ContextCompat.getDrawable(
            context,
            ThemeUtils.resolveStyleResourceId(
                context,
                R.attr.bg_secondary_rounded_6dp
            )
        )
        // INVISIBLE keeps the divider's space, so selected and unselected chips keep the same
        // layout size.
        binding.dividerView.visibility = View.INVISIBLE
    }

    private fun bindItem(item: TargetCategoryItem) {
        binding.textView.text = item.name
        // Ids are compared rather than whole items. When there is no selection, only an item whose
        // id is null would match.
        if (item.id == viewModel.selectedCategoryItem.value?.id) {
            applySelectedStyle()
        } else {
            applyUnselectedStyle()
        }
    }

    private fun setTextAppearanceCompat(view: TextView, context: Context, styleResId: Int) {
        // Below API 23 the two-argument overload that takes a Context is used. From API 23 on, the
        // style-only overload is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.setTextAppearance(context, styleResId)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(styleResId)
        }
    }
}
