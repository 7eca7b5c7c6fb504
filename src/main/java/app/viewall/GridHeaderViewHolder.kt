/*
 * Binds a grid header tile from a GridHeaderModel: an icon, a subtitle, an optional badge count, a
 * tinted icon background and the model's own click listener on the whole tile. create inflates the
 * layout and wraps it in the holder. bind sets the values again on every call, so a recycled
 * holder picks up its new model.
 */
package app.viewall

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.IconTextBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.exam.examScreen.GridHeaderModel

class GridHeaderViewHolder(private val binding: IconTextBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId = R.layout.item_grid_header_exam_screen

        /**
         * Creates a view holder set to a corresponding layout from android resource file.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): GridHeaderViewHolder {
            // Uses the layout resource directly; it names the same layout as layoutId.
            val binding = DataBindingUtil.inflate<IconTextBaseBinding>(
                inflater,
                R.layout.item_grid_header_exam_screen,
                parent,
                false
            )
            return GridHeaderViewHolder(binding)
        }
    }

    @SuppressLint("ResourceType")
    fun bind(item: GridHeaderModel) {
        binding.iconImage.setImageResource(item.imgRes)
        binding.subtitleText.text = item.title

        // A zero count hides the badge with INVISIBLE, so the badge keeps its space and the layout
        // does not shift; any other count, including a negative one, is shown.
        binding.titleText.visibility = if (item.badgeCount != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.titleText.text = item.badgeCount.toString()

        // Context.getColor(int) needs API 23, so below M the icon container keeps its tint from
        // the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.iconContainer.backgroundTintList = ColorStateList.valueOf(
                binding.iconContainer.context.getColor(item.backgroundColor)
            )
        }

        // The click behaviour comes entirely from the model's listener; the holder adds none of
        // its own.
        binding.root.setOnClickListener(item.listener)
    }
}
