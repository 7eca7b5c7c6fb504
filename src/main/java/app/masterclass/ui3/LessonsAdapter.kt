/*
 * Paging adapter that shows every item as a lesson row in a single style chosen by the caller.
 * getItemViewType returns the constructor's viewType for every position, so onCreateViewHolder
 * builds only that one holder kind. onBindViewHolder casts each item to Lesson and passes the lock
 * flag, listener and course title and subtitle to the holders that accept them.
 */
package app.masterclass.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.MasterclassListener
import app.masterclass2.MixedItemDiffCallback
import androidx.paging.PagingDataAdapter
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import masterclass.viewholders.CategoryFilterViewHolder
import masterclass.viewholders.LiveClassViewHolder2
import masterclass.viewholders.PastClassViewHolder
import masterclass.viewholders.SeriesDashboardViewHolder
import masterclass.viewholders.UpcomingClassViewHolder

class LessonsAdapter(
    private val context: Context,
    private val viewType: Int,
    private val listener: MasterclassListener? = null,
    private var locked: Boolean = false,
    private var courseTitle: String? = null,
    private var courseSubtitle: String? = null,
    private var heading: String? = null,
    private var footer: String? = null
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(MixedItemDiffCallback()) {

    /**
     * The super call's result is discarded, so every position reports the same constructor value
     * whatever the item is.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item bound here must be a non-null Lesson, or the cast throws; a
        // CategoryFilterViewHolder matches no branch and is left unbound.
        when (holder) {
            is PastClassViewHolder -> holder.bind(getItem(position) as Lesson, locked, courseTitle, courseSubtitle)
            is SeriesDashboardViewHolder -> holder.bind(
                getItem(position) as Lesson,
                listener, locked, courseTitle, courseSubtitle
            )
            is LiveClassViewHolder2 -> holder.bind(getItem(position) as Lesson)
            is UpcomingClassViewHolder -> holder.bind(getItem(position) as Lesson, listener, locked, courseTitle, courseSubtitle)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType must equal one of these layout IDs, because any other value yields null and the
        // trailing !! then throws a NullPointerException.
        return when (viewType) {
            CategoryFilterViewHolder.getLayoutId() -> CategoryFilterViewHolder.create(
                context, layoutInflater, parent
            )
            SeriesDashboardViewHolder.getLayoutId() -> SeriesDashboardViewHolder.create(
                context, layoutInflater, parent
            )
            PastClassViewHolder.getLayoutId() -> PastClassViewHolder.create(
                context,
                layoutInflater, parent
            )
            LiveClassViewHolder2.getLayoutId() -> LiveClassViewHolder2.create(
                context, layoutInflater, parent
            )
            UpcomingClassViewHolder.getLayoutId() -> UpcomingClassViewHolder.create(
                context, layoutInflater,
                parent
            )
            else -> null
        }!!
    }
}
