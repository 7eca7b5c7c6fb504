/*
 * Shows a submitted list in a RecyclerView, but handles only OnBoarding items. Their layout
 * resource ID serves as the view type that picks the holder to create and bind.
 */
package app.onboarding.ui2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoarding

class OnBoardingAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(OnBoardingDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OnBoarding -> OnBoardingViewHolder.getLayoutRes()
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any other view type gives null and the !! throws, so the submitted list must hold only
        // OnBoarding items.
        return when (viewType) {
            OnBoardingViewHolder.getLayoutRes() ->
                OnBoardingViewHolder.create(inflater, parent)
            else -> null
        }!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)

        when (holder) {
            is OnBoardingViewHolder ->
                holder.bind(data as OnBoarding)
        }
    }
}
