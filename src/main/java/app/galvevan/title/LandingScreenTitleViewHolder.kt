package app.galvevan.title

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleMoreBaseBinding
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.base_study_module.ui.components.title.StudyLandingScreenTitleListener
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition

/**
 * A section title of the study search results; tapping "view more" hands the section's position to
 * the listener.
 */
class LandingScreenTitleViewHolder(private val binding: TitleMoreBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LandingScreenTitleWithPosition, listener: StudyLandingScreenTitleListener) {
        binding.titleText.text = item.title
        binding.viewMoreText.setOnClickListener {
            listener.onViewMoreClicked(item.position)
        }
    }

    companion object factory {

        fun create(inflater: LayoutInflater, parent: ViewGroup): LandingScreenTitleViewHolder =
            LandingScreenTitleViewHolder(
                DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
            )

        /** The adapter uses this id as the view type. */
        fun getLayoutId() = R.layout.item_landing_screen_title_view_all
    }
}
