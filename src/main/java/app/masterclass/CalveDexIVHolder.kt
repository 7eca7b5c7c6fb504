package app.masterclass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.BaseLayoutBinding
import com.dornerio.tbapp.R

/**
 * The skill course's image row in the masterclass "lessons left" list. Its model carries no data,
 * so the layout alone is shown and there is nothing to bind.
 */
class CalveDexIVHolder(binding: BaseLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    object FACTORY {
        val layoutId: Int = R.layout.item_skill_academy_image_with_bg

        fun create(inflater: LayoutInflater, parent: ViewGroup): CalveDexIVHolder {
            val binding: BaseLayoutBinding =
                DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return CalveDexIVHolder(binding)
        }
    }
}
