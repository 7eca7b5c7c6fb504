/*
 * Shows search results as one RecyclerView list that starts with a count header row, then video
 * entities, then an optional load-more footer. The constructor seeds the list from the first page.
 * appendResults drops the footer, adds a later page and decides whether the footer comes back. The
 * view type of each row is chosen from the class of its item. Tapping the footer tells the
 * listener how many rows come before it.
 */
package app.video.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.misc.SearchVideoData
import com.dornerio.tbapp.resource_module.R
import currentaffairs.video.VideoCardViewHolder
import listener.VideoCategoryListener

class SearchResultsAdapter(
        private var context: Context,
        searchVideoData: SearchVideoData,
        private var curTime: String,
        private var searchText: String,
        private var clickListener: VideoCategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var searchData: SearchVideoData = searchVideoData
    /**
     * Mixed list of BlogItem (header), Entity (video) and LoadMoreItem (footer) entries; the
     * header sits at index 0 and a footer, when present, is always the last entry.
     */
    private var items: ArrayList<Any> = ArrayList<Any>()
    private var videoViewType: Int = 0
    private val loadMoreViewType: Int = 1
    private val blogViewType: Int = 2

    init {
        items.add( BlogItem() )
        if(searchData.videos != null) {
            items.addAll( searchData.videos!! )
            // A full page is taken to be exactly 20 videos: with 20 the footer is added, while 19
            // or 25 videos leave it out.
            val overStep = (searchData.videos?.size == 20)
            if(overStep) {
                items.add( LoadMoreItem() )
            }
        }
    }

    /**
     * This assumes the last item is the LoadMoreItem and removes it before appending. If the list
     * is null, no footer is re-added. For example, with 1 header, 40 videos and a total of 41, the
     * sizes match and the paging ends; a short page of fewer than 20 also ends it, so the footer
     * does not come back.
     */
    fun appendResults(list: List<Entity>?, totalCount: Int) {
        items.removeAt(items.size - 1)
        list?.also {
            items.addAll(list)
            val targetSize = items.size == totalCount || list.size < 20
            targetSize?.takeIf { !it }?.also {
                items.add( LoadMoreItem() )
            }
        }
        // A full reset also redraws the header, whose count text still comes from the
        // constructor's searchData, since appending does not change it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            is Entity -> videoViewType
            is LoadMoreItem -> loadMoreViewType
            is BlogItem -> blogViewType
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position] is Entity) {
            (holder as VideoCardViewHolder).bind(items[position] as Entity, curTime, "", clickListener, position)
        } else if (items[position] is BlogItem) {
            // A count of 1 means the header is the only row, so the no-results text replaces the
            // count text.
            if(itemCount == 1) {
                (holder as SearchCountViewHolder).countText.let { it.text = it.context.getString( R.string.no_results_found ) }
            } else {
                (holder as SearchCountViewHolder).countText.text = this.context.getString( R.string.search_count )
                        .replace("{count}", searchData.count.toString())
                        .replace("{searchText}", searchText)
            }
        } else {
            (holder as BlogViewHolder).readMoreView.text = this.context.getString( R.string.load_more_arrow )
            // The whole go_to_blogs view is the tap target; for example, a header, 20 videos and a
            // footer give 22 rows, so 21 is passed to onLoadMore.
            holder.goToBlogsView.setOnClickListener {
                clickListener.onLoadMore(itemCount - 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        val inflater = LayoutInflater.from(parent.context)
        // The final else branch also takes blogViewType, so the header gets SearchCountViewHolder,
        // while loadMoreViewType gets BlogViewHolder.
        if (viewType == videoViewType) {
            val view = inflater.inflate(com.dornerio.tbapp.R.layout.card_video_horizontal, parent, false)
            viewHolder = VideoCardViewHolder(view)
        } else if (viewType == loadMoreViewType) {
            val view = inflater.inflate(com.dornerio.tbapp.R.layout.dashboard_item_got_to_blogs, parent, false)
            viewHolder = BlogViewHolder(view)
        } else {
            val view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_search_count_text, parent, false)
            viewHolder = SearchCountViewHolder(view)
        }
        return viewHolder
    }

    inner class LoadMoreItem
    inner class BlogItem

    /**
     * Holds the footer row: read_more shows the load-more text and go_to_blogs takes the tap.
     */
    class BlogViewHolder     // describes an item view and metadata about its place within the RecyclerView
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val goToBlogsView: View = itemView.findViewById(com.dornerio.tbapp.R.id.go_to_blogs)
        val readMoreView: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.read_more)
    }

    class SearchCountViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countText: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.search_count_text)
    }
}
