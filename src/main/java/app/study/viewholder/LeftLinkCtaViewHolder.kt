/*
 * A RecyclerView row that shows a link-style title and reports taps to analytics. The companion
 * `create` inflates the data-binding layout, and `bind` later fills it from a `LeftLinkCTA`. A tap
 * builds a `StudyAddExamsBundle` from the item's id and hands it, together with the row's context,
 * to `AnalyticsDispatcher`.
 */
package app.study.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.bundles.StudyAddExamsBundle
import com.dornerio.tbapp.models.galveVan.components.LeftLinkCTA
import study.databinding.ConstraintTitleBaseBinding
import dispatcher.AnalyticsDispatcher

class LeftLinkCtaViewHolder(
    private val binding: ConstraintTitleBaseBinding,
    private val fragmentManager: FragmentManager,
) : RecyclerView.ViewHolder(binding.root) {

    companion object LeftLinkCtaFactory {
        private val LAYOUT_RES = R.layout.left_link_cta_item
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): LeftLinkCtaViewHolder {

            // attachToParent is false because RecyclerView adds the holder's root view to the
            // parent itself.
            val binding = DataBindingUtil.inflate<ConstraintTitleBaseBinding>(
                inflater, getLayoutRes(), viewGroup, false
            )

            return LeftLinkCtaViewHolder(binding, fragmentManager)

        }

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }

        private fun onCtaClicked(data: LeftLinkCTA, holder: LeftLinkCtaViewHolder, view: View) {
            // The bundle always uses the study-lesson screen constant, so only the item id differs
            // between rows.
            val bundle =StudyAddExamsBundle(data.id, StudyAddExamsBundle.SCREEN_STUDY_LESSON)
            AnalyticsDispatcher.dispatch(Pair(holder.binding.root.context, bundle))
        }

    }

    fun bind(data: LeftLinkCTA) {
        binding.titleTv.text = data.title
        // Setting the listener on every bind replaces the previous one, so a recycled holder
        // reports the item it currently shows.
        binding.rootLayout.setOnClickListener {
            onCtaClicked(data, this, it)
        }
    }

}
