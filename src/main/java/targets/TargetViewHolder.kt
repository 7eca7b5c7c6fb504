/*
 * Binds one target row of an enrollment list: an optional logo, the title, and yes and no buttons
 * that report the choice through TargetClickListener. Instances are built through create, which
 * inflates item_enroll_targerts with data binding.
 */
package targets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TargetDialogBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.unenrolledTargets.TargetResponseData
import app.enroll.targets.TargetClickListener

class TargetViewHolder(
        private val binding: TargetDialogBaseBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: TargetResponseData, clickListener: TargetClickListener) {
        //Target Logo
        binding.targetsIv.visibility = View.INVISIBLE
        // The logo is hidden first because the holder may be reused, and it is shown only when
        // targetLogo is non-null; INVISIBLE keeps its space in the layout. An http prefix is
        // ensured on the URL before loading.
        item.targetLogo?.run {
            binding.targetsIv.visibility = View.VISIBLE
            ImageUtils.loadImageWithOptions(itemView.context, binding.targetsIv, ImageUtils.ensureHttpPrefix(this))
        }

        //Target Title
        binding.targetNameTv.text = item.title ?: ""
        // Both buttons send the same id and title, empty strings when null, and differ only in
        // isChecked; debouncing limits repeated taps.
        binding.yesMb.setOnDebouncedClickListener {
            clickListener.onTargetToggled(isChecked = true, targetId = item.id ?: "", targetName = item.title ?: "")
        }
        binding.noMb.setOnDebouncedClickListener {
            clickListener.onTargetToggled(isChecked = false, targetId = item.id ?: "", targetName = item.title ?: "")
        }
    }


    companion object {
        val layoutRes: Int = R.layout.item_enroll_targerts

        fun create(inflater: LayoutInflater, parent: ViewGroup): TargetViewHolder {
            val binding: TargetDialogBaseBinding = DataBindingUtil.inflate<TargetDialogBaseBinding>(inflater, layoutRes, parent, false)
            return TargetViewHolder(binding)
        }
    }
}
