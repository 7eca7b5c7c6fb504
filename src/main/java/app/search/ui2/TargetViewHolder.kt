/*
 * Binds one Target to an inflated icon card by putting its title in the heading and loading its
 * logo into the icon, with the default exam logo used otherwise. A click sends the context, target
 * id and start-exam nav target to SearchModule's channel, then posts an EventBus event whose tag
 * depends on the source label.
 */
package app.search.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.binding.IconCardBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.resource_module.R
import app.search.EventWrapper
import search.SearchModule

@Suppress("UNCHECKED_CAST")
class TargetViewHolder(
    private val binding: IconCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflated without attaching to the parent, because RecyclerView attaches row views
         * itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): TargetViewHolder {
            return TargetViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.search.R.layout.item_trending_exams,
                    parent,
                    false
                )
            )
        }
    }

    fun bind(
        _target: Target,
        from: String?
    ) {
        binding.heading.text = _target.properties.title
        // Binds the logo only when it is non-null and non-blank; otherwise the icon shows the
        // default logo.
        if (_target.properties.logo.isNullOrBlank().not() && !_target.properties.logo.isNullOrEmpty()) {
            binding.icon.let {
                // The logo string passes through ensureHttpPrefix before loading, and the default
                // exam logo is handed over as the fallback drawable.
                ImageUtils.loadImageWithTransformations(
                    binding.root.context, it,
                    ImageUtils.ensureHttpPrefix(_target.properties.logo),
                    R.drawable.default_logo_exam
                )
            }
        } else {
            binding.icon.setImageResource(R.drawable.default_logo_exam)
        }

        binding.root.setOnDebouncedClickListener {
            // Runs before the event is posted, so the search channel receives the target id first.
            SearchModule.initSearchChannel(Triple(itemView.context, _target._id, SearchModule.SearchNavTarget.START_EXAM_SCREEN_ACTIVITY))
            // Only the exact label "All Search" gives the "search" tag; any other value, null
            // included, gives "search_target_click".
            if (from == "All Search") {
                de.greenrobot.event.EventBus.getDefault().post(EventWrapper(_target, "search"))
            } else {
                de.greenrobot.event.EventBus.getDefault().post(EventWrapper(_target, "search_target_click"))
            }

        }
    }
}
