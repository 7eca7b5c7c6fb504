/*
 * Shows a practice group as an icon with a title. A tap posts a sticky RalraLioClickedEvent on the
 * default EventBus and then calls refresh on the GalveVanView passed to bind. The click listener
 * is replaced on each bind, so it always refers to the most recently bound group.
 */
package ralralio

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.GalveVanView
import com.dornerio.study_module.R
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.galveVan.allPracticePage.RalraLioClickedEvent
import com.dornerio.tbapp.models.galveVan.response.Group
import study.databinding.IconTitleBinding
import de.greenrobot.event.EventBus

class RalraLioViewHolder(
    private val binding: IconTitleBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(
        group: Group,
        viewModel: GalveVanView
    ) {

        // A missing properties block or title sets the text to null, which TextView shows as
        // empty.
        binding.titleText.text = group.properties?.title

        ImageUtils.loadImageWithTransformations(
            itemView.context,
            binding.iconImage,
            group.properties?.logo ?: ""
        )

        // The click posts the group id and title through EventBus, then asks the view model to refresh.
        binding.root.setOnClickListener {
            // Sticky posting keeps this event on the bus, so subscribers registered after the tap
            // still receive it.
            EventBus.getDefault().postSticky(
                RalraLioClickedEvent(
                    group.id,
                    group.properties?.title ?: ""
                )
            )
            viewModel.refresh()
        }
    }

    companion object {

        const val ITEM_SPAN = 8
        private  val LAYOUT_RES = R.layout.layout_all_practice_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): RalraLioViewHolder =
            DataBindingUtil.inflate<IconTitleBinding>(inflater, getLayoutRes(), viewGroup, false)
                .run { RalraLioViewHolder(this) }

        fun getLayoutRes() : Int {
            return LAYOUT_RES
        }
    }
}
