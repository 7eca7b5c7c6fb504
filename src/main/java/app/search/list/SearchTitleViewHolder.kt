/*
 * Shows a section title row in the search results list: create inflates the title layout through
 * data binding and wraps it in a holder, and bind copies the item's title into its text view.
 */
package app.search.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.binding.SuperItemLandingScreenTitleViewAllBinding
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.search.R

class SearchTitleViewHolder(private val binding: SuperItemLandingScreenTitleViewAllBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LandingScreenTitleWithPosition) {
        binding.titleText.text = data.title
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SearchTitleViewHolder {
            // The last argument is false because RecyclerView attaches item views to the parent on
            // its own.
            val binding = DataBindingUtil.inflate<SuperItemLandingScreenTitleViewAllBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )

            return SearchTitleViewHolder(binding)
        }

        val layoutId = R.layout.super_item_landing_screen_title_view_all
    }
}
