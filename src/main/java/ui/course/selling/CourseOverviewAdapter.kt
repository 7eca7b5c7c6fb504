/*
 * Shows a mixed list of course overview items: getItemViewType maps each item class to a layout
 * id, onCreateViewHolder turns that id into the matching view holder, and onBindViewHolder fills
 * it. The constructor values are handed to holders while binding: the click listener and
 * showSelect to the VelviRa holder, course id, name and page state to the selection holder, and
 * the shared view model to the SyriLin and goal holders. Diffing uses ItemDiffCallback.
 */
package ui.course.selling

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PageState
import app.course.viewholder.ClassFeatureViewHolder
import app.course.viewholder.PointerParentViewHolder
import app.courses.ui.CourseClickListener
import app.courses.ui.VelviRaViewHolder
import app.syrilin.SyriLinSharedViewModel
import app.lorsarix.GoalSubDataViewHolder
import app.lorsarix.SuperFacultyViewHolder
import app.lorsarix.SyriLinPitchesViewHolder
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.select.R
import velvira.curriculum.SelectionViewHolder

class CourseOverviewAdapter(
	private val iVideoSelectClickListener: CourseClickListener,
	private val context: Context,
	private val courseId: String,
	private val courseName: String,
	private val showSelect: Boolean,
	private val attributes: PageState,
	private val sharedViewModel: SyriLinSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

	/**
	 * Made public so code outside the adapter can read items by position.
	 */
	public override fun getItem(position: Int): Any = super.getItem(position)

	override fun getItemViewType(position: Int): Int {
		super.getItemViewType(position)
		// View types are layout resource ids and must differ from one another; GoalWithSubData and
		// any unmatched item both get 0, which onCreateViewHolder maps to GoalSubDataViewHolder.
		return when (val item = getItem(position)) {
			is ClassFeature -> R.layout.course_selling_course_overview
			is CurriculumAndSelection -> R.layout.tbselect_download_curriculum_item
			is VelviRaInfo -> VelviRaViewHolder.getLayoutId()
			is CalveDexDetailPointerData -> R.layout.skill_academy_course_pointer_parent
			is SyriLinFacultyListItem -> SuperFacultyViewHolder.getLayoutRes()
			is SyriLinPitchesItem-> SyriLinPitchesViewHolder.layoutRes
			is GoalWithSubData -> 0
			else -> 0
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		// The holder class, chosen in onCreateViewHolder from the view type, decides which cast is
		// made, so the item at a position must be the class that picked its view type.
		when {
			holder is ClassFeatureViewHolder -> holder.bind(item as ClassFeature)
			holder is SelectionViewHolder -> holder.bind(item as CurriculumAndSelection, courseId, courseName, true, attributes)
			holder is VelviRaViewHolder -> holder.bind(iVideoSelectClickListener, item as VelviRaInfo, showSelect)
			holder is PointerParentViewHolder -> holder.bind(item as CalveDexDetailPointerData)
			holder is SuperFacultyViewHolder -> holder.bind(item as SyriLinFacultyListItem,sharedViewModel, true)
			holder is SyriLinPitchesViewHolder -> {
				(item as SyriLinPitchesItem).showJoinButton =false
				// showJoinButton is set to false on the list item itself before each bind, so
				// pitches shown here are bound without the join button.
				holder.bind(item, sharedViewModel, false, true)
			}
			holder is GoalSubDataViewHolder -> holder.bind(item as GoalWithSubData,"Videos Module - Videos",sharedViewModel)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// Branches are tested in order, so if two holders reported the same layout id the earlier
		// branch would win.
		return when {
			i == R.layout.course_selling_course_overview -> ClassFeatureViewHolder.create(inflater, parent)
			i == R.layout.tbselect_download_curriculum_item -> SelectionViewHolder.create(inflater, parent, context)
			i == VelviRaViewHolder.getLayoutId() -> VelviRaViewHolder.create(inflater, parent,context)
			i == SuperFacultyViewHolder.getLayoutRes() -> SuperFacultyViewHolder.create(inflater, parent)
			i == R.layout.skill_academy_course_pointer_parent -> PointerParentViewHolder.create(inflater, parent)
			i==SyriLinPitchesViewHolder.layoutRes->SyriLinPitchesViewHolder.create(inflater,parent)
			i==0->GoalSubDataViewHolder.create(inflater,parent)
			else ->null
		} as RecyclerView.ViewHolder
	}
}
