/*
 * Shows one exam category row, a logo and a title, and turns a tap on the row or on its action
 * view into an OnboardingCategoryClickedEvent sent to a CategoryClickListener. The Factory
 * inflates the row layout with data binding. bind then stores the listener, loads the logo, sets
 * the title and attaches both click handlers. Each handler captures the SuperGroup of that bind
 * call, and dispatchItemClick reads the listener field, so bind must run before any tap.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.ExamCategoryItemBinding2
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.SuperGroup
import com.dornerio.tbapp.onboarding.R
import app.onboarding.listeners.CategoryClickListener

class ExamCategoryViewHolder(
    private val context: Context,
    private val binding: ExamCategoryItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingClickListener: CategoryClickListener

    companion object Factory {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ExamCategoryViewHolder {

            val binding: ExamCategoryItemBinding2 = DataBindingUtil.inflate(
                inflater,
                R.layout.exam_category_rv_item,
                viewGroup,
                false
            )

            return ExamCategoryViewHolder(context, binding)
        }
    }

    private fun loadLogo(logo: String?) {
        // A null or empty logo skips the load and shows the default drawable, so the !! below only
        // runs on a non-empty string.
        if (!TextUtils.isEmpty(logo)) {
            UiUtils.loadImageWithScheme(context, binding.iconIv, logo!!, R.drawable.ic_testbook_logo_light)
        } else {
            binding.iconIv.setImageResource(R.drawable.ic_testbook_logo_light)
        }
    }

    private fun bindClickListeners(superGroup: SuperGroup) {
        // The handlers are replaced on each bind, so a recycled holder reports the item it shows
        // now, not an earlier one.
        binding.rootLayout.setOnClickListener {
            onRootClick(superGroup)
        }
        binding.actionView.setOnClickListener {
            onActionClick(superGroup)
        }
    }

    private fun onRootClick(superGroup: SuperGroup) {
        dispatchItemClick(superGroup)
    }

    private fun onActionClick(superGroup: SuperGroup) {
        dispatchItemClick(superGroup)
    }

    private fun setTitle(title: String?) {
        binding.title.text = title
    }

    private fun dispatchItemClick(superGroup: SuperGroup) {
        // A null id, title or logo becomes an empty string. A private super group is reported as
        // TYPE_SKILL and any other as TYPE_NORMAL_TARGET.
        onboardingClickListener.onSuperGroupClicked(
            OnboardingCategoryClickedEvent(
                superGroup.id ?: "",
                superGroup.title ?: "",
                superGroup.logo ?: "",
                type = if (superGroup.isPrivate) OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SKILL else OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_NORMAL_TARGET
            )
        )
    }

    fun bind(superGroup: SuperGroup, onboardingClickListener: CategoryClickListener) {
        this.onboardingClickListener = onboardingClickListener
        loadLogo(superGroup.logo)
        // A null title clears the previous text, so a recycled holder never shows a stale
        // title.
        setTitle(superGroup.title)
        bindClickListeners(superGroup)
    }
}
