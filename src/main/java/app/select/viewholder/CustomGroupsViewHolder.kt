/*
 * Binds one horizontally scrolling, center-snapping row of courses and reports when the user
 * scrolls it. The holder owns one ClassesAdapter and one spacing decoration. It wires them to the
 * RecyclerView on the first bind only, and on every bind hands the new list to the adapter. The
 * trackExplored flag is shared: bind sets it, and the scroll callback reads it later.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBaseBinding4
import app.category.ClassesAdapter
import app.category.ItemSpacingDecoration
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.customGroups.Classe
import com.dornerio.tbapp.select.R
import app.analytics.SkillExploreActivityAttributes
import de.greenrobot.event.EventBus

internal class CustomGroupsViewHolder(
    private val context: Context,
    private val binding: RecyclerBaseBinding4,
    private val fromScreen: String
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getLayoutRes() = R.layout.tbselect_custom_groups

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fromScreen: String
        ) =
            CustomGroupsViewHolder(
                context,
                DataBindingUtil.inflate(inflater, R.layout.tbselect_custom_groups, parent, false),
                fromScreen
            )
    }

    /**
     * Created with the holder and reused across binds, so every list bound to this holder goes
     * through the same adapter instance.
     */
    private var adapter = ClassesAdapter(context,fromScreen)
    private var decoration = ItemSpacingDecoration()
    private var trackExplored = false

    private fun trackCourseExplored(){
        EventBus.getDefault().post(SkillExploreActivityAttributes("", "FreeSkillsCourseExplored"))
    }

    fun bind(classes: List<Classe>, updateSeen: Boolean = false) {
        // Set before the setup check, so a rebind with updateSeen false stops explored events even
        // though the callbacks stay attached.
        trackExplored = updateSeen
        // A null adapter marks a row not yet set up. Without this check, each rebind would add
        // another decoration and another set of scroll callbacks.
        if (binding.tbselectMultipleCoursesRv.adapter == null) {
            binding.tbselectMultipleCoursesRv.run {
                layoutManager = LinearLayoutManager(
                    this@CustomGroupsViewHolder.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                addItemDecoration(decoration)
                CenterSnapHelper().attachToRecyclerView(this)
                adapter = this@CustomGroupsViewHolder.adapter
            }
            // The callbacks are added once; the explored event is reported only when the latest
            // bind requested it, and the other two callbacks do nothing
            with(UiUtils) {
                binding.tbselectMultipleCoursesRv.addHorizontalScrollCallbacks(
                    { if (trackExplored) trackCourseExplored() },
                    {},
                    {}
                )
            }
        }

        adapter.submitList(classes)
    }
}
