/*
 * Shows a mixed list of overview items, choosing each row's layout by the item's class.
 * getItemViewType turns the item's class into a layout resource id. onCreateViewHolder maps that
 * id back to a holder, and onBindViewHolder casts the holder by the item's class again. The three
 * methods must stay in step: adding an item type means adding a branch to each of them.
 */
package courseoverview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.CourseFaqViewHolder
import app.course.holder.RichTextViewHolder
import app.course.viewholder.TeacherViewHolder
import app.talvaren.ui.TalvaRenFeaturesViewHolder
import app.talvaren.ui.TalvaRenOverviewViewHolder
import app.talvaren.ui.TalvaRenSubjectViewHolder
import app.viewholders.TalvaRenOverviewTitleViewHolder
import com.dornerio.tbapp.base_course.R as BaseCourseR
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.course.overview.WebViewItem
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenFeatures
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverview
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenOverviewTitle
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter

/**
 * The course screen's overview tab: the items CourseRepo builds for a CourseOverview (overview
 * header, description, features, subjects, teachers and FAQs, with their section titles).
 * [hasDemo] shows the demo tag on the overview header.
 */
class CourseOverviewAdapter(private val hasDemo: Boolean) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The view type is the holder's layout resource id, so these ids must differ from one another.
     * An item of any class not listed here gets the section title layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TalvaRenOverview -> TalvaRenOverviewViewHolder.layoutRes
        is WebViewItem -> BaseCourseR.layout.item_rich_text_layout
        is TalvaRenFeatures -> TalvaRenFeaturesViewHolder.layoutRes
        is SubjectFilter -> TalvaRenSubjectViewHolder.layoutRes
        is Instructor -> TeacherViewHolder.getLayoutId()
        is CourseFaqItem -> CourseFaqViewHolder.getLayoutId()
        else -> TalvaRenOverviewTitleViewHolder.getLayoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when takes the first branch whose layout id equals viewType. The else branch is
        // reached for the title layout id and for any id not listed.
        return when (viewType) {
            TalvaRenOverviewViewHolder.layoutRes -> TalvaRenOverviewViewHolder.create(inflater, parent)
            // The rich text row is inflated through data binding straight from viewType, which
            // here is its layout id.
            BaseCourseR.layout.item_rich_text_layout ->
                RichTextViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
            TalvaRenFeaturesViewHolder.layoutRes -> TalvaRenFeaturesViewHolder.create(inflater, parent)
            TalvaRenSubjectViewHolder.layoutRes -> TalvaRenSubjectViewHolder.create(inflater, parent)
            // The teacher holder's factory takes the parent's context as well as the inflater.
            TeacherViewHolder.getLayoutId() -> TeacherViewHolder.create(parent.context, inflater, parent)
            CourseFaqViewHolder.getLayoutId() -> CourseFaqViewHolder.create(inflater, parent)
            else -> TalvaRenOverviewTitleViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the type that onCreateViewHolder built for the same item
        // class. If getItemViewType sent an item to a different layout, the cast would throw
        // ClassCastException. An item of an unlisted class matches no branch here.
        when (val item = getItem(position)) {
            is TalvaRenOverview -> (holder as TalvaRenOverviewViewHolder).bind(item, hasDemo)
            is WebViewItem -> (holder as RichTextViewHolder).bind(item)
            is TalvaRenFeatures -> (holder as TalvaRenFeaturesViewHolder).bindFeatures(item)
            is SubjectFilter -> (holder as TalvaRenSubjectViewHolder).bind(item)
            is Instructor -> (holder as TeacherViewHolder).bind(item)
            is CourseFaqItem -> (holder as CourseFaqViewHolder).bind(item)
            is TalvaRenOverviewTitle -> (holder as TalvaRenOverviewTitleViewHolder).bind(item)
        }
    }

    companion object {
        /**
         * Rows count as the same only when they are the same instance, and their contents are
         * compared with equals. So a list rebuilt with new but equal objects is diffed as removals
         * plus insertions, not as unchanged rows.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem

            // Lint flags equals on items typed as Any, so the check is suppressed for this
            // callback.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
