/*
 * Binds one quick nav entry. Its type picks a label string and a theme attribute for the icon, and
 * the attribute is resolved against the current theme to a drawable. A live dot shows only when
 * the model asks for it, and a tap hands the model back to the listener.
 */
package app.weldafen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.EntityBindingBase
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavEnum
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavUIComponent
import com.dornerio.tbapp.tb_super.R
import dashboard.callbacks.QuickNavListener

class QuickNavItemViewHolder(
    private val context: Context,
    private val binding: EntityBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: QuickNavUIComponent, clickListener: QuickNavListener) {
        // Both start at 0 and every branch below replaces them, so no resource lookup runs with 0.
        var itemText = 0
        var itemIcon = 0
        when (model.type) {
            // The icon ids are theme attributes, not drawables, so each theme can supply its own
            // icon for the same entry.
            QuickNavEnum.CaltaZa -> {
                itemText = com.dornerio.tbapp.resource_module.R.string.quick_nav_live_series_title
                itemIcon = com.dornerio.tbapp.resource_module.R.attr.ic_quick_nav_live_series
            }
            QuickNavEnum.Doubts -> {
                itemText = com.dornerio.tbapp.resource_module.R.string.doubts_title
                itemIcon = com.dornerio.tbapp.resource_module.R.attr.ic_quick_nav_doubts
            }
            QuickNavEnum.Library -> {
                itemText = com.dornerio.tbapp.resource_module.R.string.saved
                itemIcon = com.dornerio.tbapp.resource_module.R.attr.ic_quick_nav_library
            }
            QuickNavEnum.Support -> {
                itemText = com.dornerio.tbapp.resource_module.R.string.quick_nav_support_title
                itemIcon = com.dornerio.tbapp.resource_module.R.attr.ic_quick_nav_support
            }
            else -> {
                itemText = com.dornerio.tbapp.resource_module.R.string.quick_nav_live_series_title
                itemIcon = com.dornerio.tbapp.resource_module.R.attr.ic_quick_nav_live_series
            }
        }
        // UiUtils.getThemeAttributeResourceId turns the attribute into the resource id that
        // ContextCompat loads as a drawable.
        binding.entityIcon.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                UiUtils.getThemeAttributeResourceId(binding.root.context, itemIcon)
            )
        )
        binding.entityText.text = binding.root.context.getString(itemText)
        // GONE rather than INVISIBLE, so the dot takes no space when hidden.
        binding.liveDotAnimation.visibility = if (model.liveDot) View.VISIBLE else View.GONE

        // The listener is set on each bind because holders are reused; it receives the model from
        // this bind.
        binding.root.setOnClickListener {
            clickListener.onQuickNavClicked(model)
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT_RES = R.layout.item_quick_nav_component

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): QuickNavItemViewHolder {
            val binding: EntityBindingBase = DataBindingUtil.inflate(inflater, LAYOUT_RES, parent, false)
            return QuickNavItemViewHolder(context, binding)
        }
    }
}
