package syrilin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.ViewMoreButtonBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus

/**
 * The "View all" row at the end of a goal's exam list; a tap posts its ViewAllModel on the event
 * bus, and the screen of that type (PYPAndTestSeriesFragment.onEventMainThread) appends the rest.
 */
class ViewAllViewHolder(private val binding: ViewMoreButtonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewAllModel) {
        binding.viewMoreBtn.text = binding.root.context.getString(R.string.view_all)
        binding.viewMoreBtn.setOnDebouncedClickListener { EventBus.getDefault().post(item) }
    }

    companion object {
        fun getLayoutId() = com.dornerio.tbapp.R.layout.item_view_all_full_width

        fun create(inflater: LayoutInflater, parent: ViewGroup): ViewAllViewHolder =
            ViewAllViewHolder(DataBindingUtil.inflate(inflater, getLayoutId(), parent, false))
    }
}
