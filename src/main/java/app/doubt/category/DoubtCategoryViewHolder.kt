/*
 * Binds one doubt category row, showing its name and switching on isActive between a selected look
 * (tick, blue border, link text style) and an unselected one (no tick, grey border, secondary
 * style). Both branches set the same three properties, so a recycled row never keeps the previous
 * item's look.
 */
package app.doubt.category

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.CategoryItemBaseBinding
import com.dornerio.tbapp.doubt.addDoubtCategory.model.DoubtCategory
import com.dornerio.tbapp.resource_module.R

class DoubtCategoryViewHolder(private val binding: CategoryItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {


	fun bind(doubtCategory: DoubtCategory, clickListener: DoubtCategoryAdapter.OnCategoryClickListener) {
		with(binding) {
			categoryName.text = doubtCategory.categoryName
			if (doubtCategory.isActive) showActiveState() else showInactiveState()
			root.setOnClickListener {
				// adapterPosition is read when the tap happens rather than at bind time, so it
				// follows the row if items move after binding.
				clickListener.onPositionClick(adapterPosition)
			}
		}
	}

	private fun showActiveState() {
		with(binding) {
			tickIcon.visibility = View.VISIBLE
			rootLayout.setBackgroundResource(R.drawable.bg_rounded_border_blue)

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				categoryName.setTextAppearance(categoryName.context, R.style.Body1DarkLinkCenter)
			} else {
				categoryName.setTextAppearance(R.style.Body1DarkLinkCenter)
			}
		}
	}

	private fun showInactiveState() {
		with(binding) {
			tickIcon.visibility = View.GONE
			rootLayout.setBackgroundResource(R.drawable.bg_rounded_border_grey)

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				categoryName.setTextAppearance(categoryName.context, R.style.Body1SecondaryCenter)
			} else {
				categoryName.setTextAppearance(R.style.Body1SecondaryCenter)
			}

		}
	}

}
