/*
 * Shows a diffed list of doubts and picks a full doubt row or a draft row for each item.
 * getItemViewType returns a layout id as the view type, and onCreateViewHolder maps that id to the
 * matching holder. The DoubtsRepo is created on the first onCreateViewHolder and is shared by
 * every DoubtViewHolder bind.
 */
package app.doubts.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doubts.ui2.DoubtViewHolder
import app.doubts.ui2.DraftDoubtViewHolder
import com.dornerio.tbapp.base_doubt.R
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

class DoubtsAdapter(
    private val fragmentManager: FragmentManager,
    private val pageType: String?
) : ListAdapter<Any, RecyclerView.ViewHolder>(DoubtsDiffCallback()) {

    private lateinit var doubtsRepo: DoubtsRepo

    private fun ensureRepo() {
        if (!::doubtsRepo.isInitialized) {
            doubtsRepo = DoubtsRepo()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must be a DoubtItemViewType, or this cast throws. A true isSimilarDoubt picks
        // the draft layout, and false or null picks the normal one.
        val item = getItem(position) as DoubtItemViewType
        return if (item.isSimilarDoubt == true) {
            R.layout.draft_doubt_item
        } else {
            R.layout.doubt_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
            if (holder is DoubtViewHolder) {
                // doubtsRepo is set by now because RecyclerView creates a holder, which calls
                // ensureRepo, before binding it.
                holder.bind(item as DoubtItemViewType,doubtsRepo)
            }else if(holder is DraftDoubtViewHolder){
                holder.bind(item as DoubtItemViewType)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        ensureRepo()
        var vh: RecyclerView.ViewHolder? = null
        if (viewType == R.layout.doubt_item) {
            vh = DoubtViewHolder.create(
                inflater,
                parent,
                fragmentManager, false
            )
        } else if (viewType == R.layout.draft_doubt_item) {
            vh = DraftDoubtViewHolder.Factory.create(inflater, parent, fragmentManager, pageType)
        }
        // getItemViewType yields only the two layouts handled above, so vh is set for every view
        // type this adapter produces.
        return vh!!
    }
}
