/*
 * Binds the theme switch row. It shows the switch as checked when the stored theme value is 1,
 * labels it ON or OFF, and passes user changes to the drawer listener.
 */
package app.drawer

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NavDrawerThemeItemBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.models.DrawerListItemData

class ToggleViewHolder(private val binding: NavDrawerThemeItemBinding, private val itemClickListener: DrawerAdapter.ItemClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DrawerListItemData) {
        binding.subtitle.text = data.label
        binding.icon.setImageResource(data.resId)
        // Only theme value 1 counts as on. Any other stored value shows the switch as off.
        binding.toggle.isChecked = AppPrefs.getTheme() == 1
        binding.title.text = when {
            binding.toggle.isChecked -> "ON"
            else -> "OFF"
        }
        bindToggleListener()
    }

    private fun bindToggleListener() {
        // Replaces any listener from an earlier bind, so only this holder's callback fires.
        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked -> onToggle(buttonView, isChecked) }
    }

    /**
     * Forwards only the new checked state. The button itself is not passed on.
     */
    private fun onToggle(buttonView: CompoundButton?, isChecked: Boolean) {
        itemClickListener.onToggleChanged(isChecked)
    }
}
