/*
 * Shows one exam from the search results as a card and handles taps on it. create inflates the
 * card layout, and bind fills in the title and icon and installs the click listener. A tap sends a
 * product-clicked analytics event and then opens the year-wise papers screen for that exam.
 */
package zenralin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScoreEventAttributes
import app.analytics.events.ProductClickedEvent2
import app.test.databinding.CardItemBindingBase
import com.bumptech.glide.Glide
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.pypSubmodule.Target.Target
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import com.dornerio.tbapp.resource_module.R

class ExamCardViewHolder(private val context: Context,
                         private val binding: CardItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater, viewGroup: ViewGroup): ExamCardViewHolder {

            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding: CardItemBindingBase = DataBindingUtil
                .inflate(inflater, com.dornerio.tbapp.test.R.layout.pyp_search_exam_card, viewGroup, false)
            return ExamCardViewHolder(context, binding)
        }

        /**
         * Lives in the companion, so it takes the holder explicitly in order to reach its context
         * and its private sendAnalytics.
         */
        private fun onItemClick(holder: ExamCardViewHolder, target: Target, view: View) {
            holder.sendAnalytics(target.id, target.properties?.title)
            // The Target id and title are passed on as the exam id and name, so a null title
            // reaches the launcher as null.
            IndividualYearWisePaperActivity.launch(
                context = holder.context,
                examId = target.id,
                targetName = target.properties?.title
            )

        }

    }

    fun bind(target: Target) {
        binding.titleText.text = target.properties?.title
        bindImage(target)
        bindClickListener(target)
    }

    private fun bindImage(target: Target) {
        // A target without properties or logo shows the default drawable.
        val logo = target.properties?.logo
        if (logo != null) {
            UiUtils.loadImageWithScheme(context, binding.iconImage, logo, R.drawable.ic_default_exam)
        } else {
            // Cancels any pending Glide load on this recycled view, so an earlier target's logo
            // cannot arrive after the default icon is set.
            Glide.with(context).clear(binding.iconImage)
            binding.iconImage.setImageResource(R.drawable.ic_default_exam)
        }
    }

    private fun bindClickListener(target: Target) {
        // Set on every bind and replacing the previous listener, so a recycled card always acts on
        // its current target.
        binding.cardView.setOnClickListener {
            onItemClick(this, target, it)
        }
    }

    private fun sendAnalytics(id: String?, title: String?) {
        val eventProperties = ScoreEventAttributes()
        // A null id or title leaves that attribute at whatever ScoreEventAttributes starts with.
        id?.let { eventProperties.state = it }
        title?.let { eventProperties.country = it }
        eventProperties.city = "PYP"
        eventProperties.phoneNumber = "Search"
        eventProperties.pincode = "Search Screen"
        // Holds the 1-based row position; when the holder has no position, adapterPosition is -1
        // and the count becomes 0.
        eventProperties.attemptCount = adapterPosition + 1
        AnalyticsRouter.trackEvent(ProductClickedEvent2(eventProperties), context)
    }
}
