/*
 * Binds one plain drawer row. It sets the label and icon, colors the row by selection state and by
 * the theme preference, and sets a badge chosen by the row's label. Every bind resets each color,
 * visibility and listener it touches. This matters because RecyclerView reuses holders across
 * rows, and leftover state from an earlier row would otherwise show.
 */
package app.drawer

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NavDrawerItemBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.models.DrawerListItemData
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.resource_module.R

class DrawerItemViewHolder(
    private val binding: NavDrawerItemBinding,
    private val context: Context,
    private val itemClickListener: DrawerAdapter.ItemClickListener
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Captured at construction, before any bind changes it, so later binds can restore the badge
     * color after the refer-and-earn branch turns it orange.
     */
    private val defaultBadgeColors = binding.titleText.textColors

    fun bind(data: DrawerListItemData) {
        binding.subtitleText.text = data.label
        binding.icon.setImageResource(data.resId)

        // A selected row uses the filled icon. Theme value 1 picks the dark highlight palette, and
        // any other value picks the light one.
        if (data.isSelected) {
            binding.icon.setImageResource(data.resIdForFilled)
            when {
                AppPrefs.getTheme() == 1 -> {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_1B2744
                        )
                    )
                    binding.icon.setColorFilter(
                        ContextCompat.getColor(context, R.color.blue30),
                        PorterDuff.Mode.SRC_IN
                    )

                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue30
                        )
                    )
                }
                else -> {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_eafofe
                        )
                    )
                    binding.icon.setColorFilter(
                        ContextCompat.getColor(context, R.color.dark_grey),
                        PorterDuff.Mode.SRC_IN
                    )

                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dark_grey
                        )
                    )
                }
            }
        } else {
            // An unselected row reads its item color from the draweritems_color theme attribute,
            // which falls back to 0 when missing. The array is recycled after reading. Clearing
            // the background removes a highlight left by an earlier selected bind.
            binding.icon.setImageResource(data.resId)
            val typedArray =
                context.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.draweritems_color))
            val itemColor = typedArray.getColor(0, 0)
            typedArray.recycle()
            binding.subtitleText.setTextColor(itemColor)
            binding.icon.setColorFilter(itemColor, PorterDuff.Mode.SRC_IN)
            binding.root.setBackgroundResource(0)
        }

        // The badge depends on the label text. Rows that match none of the cases hide it.
        when (data.label) {
            context.getString(R.string.dash_title_pass) -> {
                val days = data.passExpiryDays
                binding.titleText.setTextColor(defaultBadgeColors)

                // A null or blank day count hides the badge. Otherwise the stored text is shown,
                // for example "5 days left" as built by the adapter.
                if (days.isNullOrBlank())
                    binding.titleText.visibility = View.GONE
                else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = data.passExpiryDays.toString()
                }

            }
            // Days left are computed from the stored expiry date at bind time. A result of 0 or
            // less hides the badge, and 5 shows "5 Days left".
            context.getString(R.string.pass_pro) -> {
                val description =
                    PassBasicUtil.getPassDaysLeft(AppPrefs.getTalneVikExpiryDate())
                binding.titleText.setTextColor(defaultBadgeColors)

                if (description <= 0)
                    binding.titleText.visibility = View.GONE
                else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = "$description Days left"
                }
            }
            // These branches always show the badge, since a recycled holder may have hidden it.
            context.getString(R.string.dash_title_refer_earn) -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setTextColor(context.resources.getColor(R.color.light_orange))
                binding.titleText.text =
                    data.referEarn ?: context.getString(R.string.dash_title_start_earning)
            }
            context.getString(R.string.dash_title_language) -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setTextColor(defaultBadgeColors)
                binding.titleText.text = data.selectedLanguage
            }
            else -> binding.titleText.visibility = View.GONE
        }
        // Set on every bind, which replaces the listener left from the row this holder showed
        // before.
        bindClick(binding.root, data)
    }

    private fun bindClick(view: View, data: DrawerListItemData) {
        view.setOnClickListener {
            onItemClicked(data, it)
        }
    }

    private fun onItemClicked(data: DrawerListItemData, view: View) {
        itemClickListener.onLabelClick(data.label)
    }
}
