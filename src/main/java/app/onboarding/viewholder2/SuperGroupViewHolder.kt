/*
 * Shows one state supergroup as a grid card with its logo, title, exam count, a highlighted border
 * when homeState is true, and a tick when it holds a selected target or is enrolled. bind stores
 * the click listener, fills the views and then attaches the click handler. A tap forwards an
 * OnboardingCategoryClickedEvent typed TYPE_STATE to that listener. Visibility and background are
 * written in both branches, so a recycled card never keeps the previous group's highlight.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.StateExamGridCardBinding
import app.onboarding.listeners.CategoryClickListener
import app.paging.ImageLoader
import com.dornerio.tbapp.models.onboarding.StateSupergroup.SuperGroup
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.resource_module.R

class SuperGroupViewHolder(private val context: Context, private val binding: StateExamGridCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind and read only when the card is tapped.
     */
    lateinit var onboardingClickListener: CategoryClickListener

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): SuperGroupViewHolder {
            // The layout comes from the onboarding module's R, while the drawables below use the
            // imported resource_module R.
            val binding = DataBindingUtil.inflate<StateExamGridCardBinding>(
                inflater, com.dornerio.tbapp.onboarding.R.layout.state_exam_grid_card, viewGroup, false
            )
            return SuperGroupViewHolder(context, binding)
        }
    }

    fun bind(
        superGroup: SuperGroup,
        onboardingClickListener: CategoryClickListener
    ) {
        this.onboardingClickListener = onboardingClickListener
        bindData(superGroup)
        setClickListener(superGroup)
    }

    /**
     * Both branches set visibility explicitly because recycled holders would otherwise keep the
     * last group's tick.
     */
    private fun setSelectedVisible(selected: Boolean) {
        if (selected) {
            binding.selectedIv.visibility = View.VISIBLE
        } else {
            binding.selectedIv.visibility = View.GONE
        }
    }

    private fun updateBackground(selected: Boolean) {
        if (selected) {
            binding.rootLayout.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_corner_border__dodger_blue_12dp)
        } else {
            binding.rootLayout.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_rounded_corner_12dp)
        }
    }

    private fun loadLogo(logo: String?) {
        // A null or empty logo skips the loader call entirely.
        if (!logo.isNullOrEmpty()) {
            ImageLoader.load(binding.iconIv, logo)
        }
    }

    private fun setClickListener(superGroup: SuperGroup) {
        binding.root.setOnClickListener {
            emitClickEvent(superGroup)
        }
    }

    private fun setExamCount(count: Int) {
        // Counts above 1 use the plural string and anything else uses the singular. For example, 3
        // gives "3 exams" and 1 gives "1 exam".
        binding.countTv.text = if (count > 1) "${count} ${itemView.context.getString(com.dornerio.tbapp.onboarding.R.string.exams)}" else
            "${count} ${itemView.context.getString(com.dornerio.tbapp.onboarding.R.string.exam)}"
    }

    private fun setTitle(title: String) {
        binding.titleTv.text = title
    }

    private fun bindData(superGroup: SuperGroup) {
        loadLogo(superGroup.properties?.logo)
        // The title is set only when both properties and title are non-null.
        superGroup.properties?.title?.let { setTitle(it) }
        setExamCount(superGroup.targetCount)
        updateBackground(superGroup.homeState)
        // isEnrolled is nullable, so == true treats null as not enrolled.
        setSelectedVisible(superGroup.containsSelectedTarget || superGroup.isEnrolled == true)
    }

    private fun emitClickEvent(superGroup: SuperGroup) {
        // A missing id, title or logo is sent as an empty string, so the event never carries
        // nulls.
        onboardingClickListener.onSuperGroupClicked(
            OnboardingCategoryClickedEvent(
                superGroup.id ?: "",
                superGroup.properties?.title ?: "",
                superGroup.properties?.logo ?: "",
                type = OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE
            )
        )
    }
}
