package app.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import dashboard.adapters.LiveCoachingAdapter

/**
 * A card that lists a screen's live coaching courses (LiveCoachingCardData) side by side, each
 * drawn by LiveCoachingAdapter. A course tap goes to the screen's view model when it handles
 * module clicks (ModuleClickListener), which LiveCoachingAdapter needs; without one the card
 * stays empty.
 */
class LiveCoachingViewHolder2(
    itemView: View,
    private val clickListener: ModuleClickListener?,
    private val isSuper: Boolean
) : RecyclerView.ViewHolder(itemView) {

    private val coursesList: RecyclerView = itemView.findViewById(R.id.live_coaching_courses_rv)

    fun bind(data: LiveCoachingCardData) {
        val listener = clickListener ?: return
        val adapter = LiveCoachingAdapter(listener, isSuper, null)
        coursesList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        coursesList.adapter = adapter
        adapter.submitList(ArrayList<Any>(data.liveCoaching))
    }

    companion object factory {
        val layoutRes: Int get() = R.layout.item_live_coaching_card_list

        /** viewModel is the screen's view model (exam, dashboard or select screens). */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: Any? = null,
            isSuper: Boolean = false
        ): LiveCoachingViewHolder2 = LiveCoachingViewHolder2(
            inflater.inflate(layoutRes, parent, false),
            viewModel as? ModuleClickListener,
            isSuper
        )

        /** The select screens pass their view model under this parameter name. */
        @JvmName("createForSelect")
        fun create(inflater: LayoutInflater, parent: ViewGroup, testBookSelectViewModel: Any?): LiveCoachingViewHolder2 =
            create(inflater, parent, viewModel = testBookSelectViewModel, isSuper = false)
    }
}
