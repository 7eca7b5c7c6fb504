/*
 * Shows one section title row with a view-more link that writes the row's position into the search
 * view model's result count. The companion inflates the row and exposes its layout id, which the
 * adapter uses as this row's view type.
 */
package landing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleMoreBaseBinding
import app.vault.search.UserLibrarySearchViewModel
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition

class LandingTitleViewHolder(private val binding: TitleMoreBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LandingScreenTitleWithPosition, viewModel: UserLibrarySearchViewModel) {
        binding.titleText.text = data.title
        // Each bind replaces the listener, so a recycled holder writes the position of the row it
        // last bound, not an earlier one.
        binding.viewMoreText.setOnClickListener {
            viewModel.getResultCount().value = data.position
        }
    }

    companion object Factory {

        /**
         * This id doubles as a view type, so it must differ from the layout ids of the other row
         * kinds in the adapter.
         */
        private val LAYOUT_ID = R.layout.item_landing_screen_title_view_all

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): LandingTitleViewHolder {

            return LandingTitleViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )
            )
        }

        fun getLayoutId() = LAYOUT_ID
    }
}
