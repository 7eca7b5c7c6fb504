/*
 * Renders the onboarding list, which mixes enroll, onboarding and highlight items, each in its own
 * holder. getItemViewType maps an item's class to its holder's layout id, onCreateViewHolder turns
 * that id back into a holder, and onBindViewHolder picks the bind call by holder class, so the
 * three mappings must stay in step. Only the enroll holder receives the view model.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.OnBoardingEnrollViewHolder
import app.select.viewholder.OnBoardingViewHolder
import app.select.viewholder.OnboardingBrandingViewHolder
import app.viewmodels.OnBoardingViewModel
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoarding
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoardingEnrollView
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoardingHighLight

class OnBoardingAdapter(
    private val viewModel: OnBoardingViewModel
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(OnBoardingDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            (item is OnBoardingEnrollView) -> OnBoardingEnrollViewHolder.layoutId
            (item is OnBoarding) -> OnBoardingViewHolder.layoutId
            (item is OnBoardingHighLight) -> OnboardingBrandingViewHolder.layoutId
            else -> {
                // Any other item type yields 0, which matches no branch in onCreateViewHolder; the
                // resulting null hits the non-null assertion and throws, so submitted lists must
                // hold only these three types.
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only because each holder was created for the view type of the item now
        // bound to it.
        when (holder) {
            is OnBoardingViewHolder -> holder.bindOnBoarding(item as OnBoarding)
            is OnBoardingEnrollViewHolder -> holder.bindEnrollNow(item as OnBoardingEnrollView)
            is OnboardingBrandingViewHolder -> holder.bind(item as OnBoardingHighLight)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            OnBoardingViewHolder.layoutId -> {
                OnBoardingViewHolder.create(inflater = layoutInflater, viewGroup = parent)
            }
            OnBoardingEnrollViewHolder.layoutId -> {
                OnBoardingEnrollViewHolder.create(
                    inflater = layoutInflater,
                    viewGroup = parent,
                    viewModel = viewModel
                )
            }
            OnboardingBrandingViewHolder.layoutId -> {
                OnboardingBrandingViewHolder.create(
                    layoutInflater = layoutInflater,
                    parent = parent
                )
            }
            else -> {
                null
            }
        }!!
    }
}
