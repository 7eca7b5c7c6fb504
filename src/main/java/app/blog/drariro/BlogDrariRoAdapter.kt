/*
 * Shows a list of blog categories as a single RecyclerView row. The adapter reports one item when
 * the list is non-empty, its one holder inflates a child view per category into a LinearLayout,
 * and tapping a child opens that category's article screen along with whether the user follows it.
 */
package app.blog.drariro

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.BlogPostStore
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.blogCategoryArticles.BlogCategoryArticlesActivity
import com.dornerio.tbapp.models.misc.BlogCategory

class BlogDrariRoAdapter(
    private val context: Context,
    private val drariRo: List<BlogCategory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // All study notes are shown in a single row.
    override fun getItemCount(): Int {
        return if (drariRo.size > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates StudyNoteViewHolder, so this check always passes, and
        // the whole list is bound into the one row.
        if (holder is StudyNoteViewHolder) {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            holder.bindCategories(layoutInflater, drariRo, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_blog_drariro, parent, false)
        return StudyNoteViewHolder(context, view)
    }

    class StudyNoteViewHolder(
        private val context: Context,
        view: View
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        fun bindCategories(inflater: LayoutInflater, drariRo: List<BlogCategory>, context: Context) {
            val subDrariRoView = itemView.findViewById<LinearLayout>(R.id.drariro_ll)
            // A recycled holder still has the previous children, so they are cleared first to keep
            // each category from appearing twice.
            subDrariRoView.removeAllViews()
            for (note in drariRo) {
                val viewInflate = inflater.inflate(R.layout.list_item_blog_sub_drariro, subDrariRoView, false)
                val studyNoteTextView = viewInflate.findViewById<TextView>(R.id.drariro_title)
                studyNoteTextView.text = note.name
                // The category is stored as the tag so onClick can recover which one was tapped
                // without keeping a position map.
                viewInflate.tag = note
                viewInflate.setOnClickListener(this)
                subDrariRoView.addView(viewInflate)
            }
        }

        override fun onClick(v: View?) {
            val studynote = v?.tag as BlogCategory
            val bsp = BlogPostStore(context)
            val followingCategories = bsp.followingCategoriesArray
            var isFollow = false
            for (follow in followingCategories) {
                // A category with an empty id never counts as followed, even if the followed list
                // has an empty entry.
                if (follow != null && !TextUtils.isEmpty(studynote.id) && follow == studynote.id) {
                    isFollow = true
                }
            }
            BlogCategoryArticlesActivity.startWithFilters(context, studynote.name, studynote.id, isFollow, false)
        }
    }
}
