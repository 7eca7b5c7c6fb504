/*
 * Shows a section heading with an optional divider and an optional call-to-action label that posts
 * SectionTitle2Clicked on the default EventBus. bind picks the divider from the view type and
 * builds the title text. It applies the text style with the setTextAppearance overload suited to
 * the API level, and last, through bindCta, shows and wires the action or hides it.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.LabelBaseBinding
import com.dornerio.tbapp.models.SectionTitle2Clicked
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus

class SectionTitleViewHolder(
    private val context: Context,
    private val binding: LabelBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object Factory {

        /**
         * create and outside callers share this id through getLayoutId, so both use the same
         * layout.
         */
        private val LAYOUT_ID = R.layout.exam_item_section_title

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): SectionTitleViewHolder {

            val binding: LabelBaseBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )

            return SectionTitleViewHolder(context, binding)
        }
    }

    private fun bindCta(viewType: SectionTitleViewType2) {
        // A cta of -1 means the section has no action
        if (viewType.cta == null ||viewType.cta == -1) {
            // Hiding also removes the listener, so a recycled holder cannot fire the action of an
            // earlier section.
            binding.subtitleText.visibility = View.GONE
            binding.subtitleText.setOnClickListener(null)
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            // cta is a string resource id and is used as the label text.
            binding.subtitleText.text = context.getString(viewType.cta!!)
            binding.subtitleText.setOnClickListener { view -> onCtaClick(viewType, view) }
        }
    }

    private fun onCtaClick(viewType: SectionTitleViewType2, view: View) {
        // Subscribers on the default EventBus receive the whole view type, not only the cta.
        EventBus.getDefault()
            .post(SectionTitle2Clicked(viewType))
    }

    fun bind(viewType2: SectionTitleViewType2) {
        // Only the "liveCoaching" type shows the divider. Every other type, including null, hides
        // it, which also resets recycled holders.
        if(viewType2.type == "liveCoaching"){
            binding.divider.visibility = View.VISIBLE
        }else{
            binding.divider.visibility = View.GONE
        }
        // For the no-search-results string the exam name is appended: a title "No results" with
        // examName "SSC" gives "No results in SSC".
        if (viewType2.appStringResId == com.dornerio.tbapp.resource_module.R.string.no_search_results) {
            binding.titleText.text = viewType2.getTitle(context) + " in " + viewType2.examName
        } else {
            binding.titleText.text = viewType2.getTitle(context)
        }
        // Below API 23 only the overload that takes a Context is available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(context, viewType2.textStyle)
        } else {
            binding.titleText.setTextAppearance(viewType2.textStyle)
        }

        bindCta(viewType2)
    }
}
