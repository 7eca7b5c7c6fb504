/*
 * Lists blog categories, each with its name over a nested list of sub-categories, and opens the
 * article screen for whichever one is tapped. The holder's bind fills the title and rebuilds the
 * sub-rows. The header and every sub-row use the holder as click listener and carry their category
 * in the view tag, which onClick reads.
 */
package blog.category2

import android.content.Context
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

class BlogCategoryAdapter(private val context: Context,
                          private val categories: List<BlogCategory>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BlogCategoryViewHolder instances are bound, and onCreateViewHolder always returns
        // one.
        if (holder is BlogCategoryViewHolder) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val category = categories[position]
            holder.bind(inflater, category, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_blog_exam, parent, false)
        return BlogCategoryViewHolder(parent.context, view)
    }

    class BlogCategoryViewHolder(
            private val context: Context,
            itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun renderSubCategories(category: BlogCategory, inflater: LayoutInflater, contatiner: LinearLayout) {
            // Holders are recycled, so rows left from the previously bound category are removed
            // first; a category with null or empty children ends with an empty container.
            contatiner.removeAllViews()
            val children = category.children
            if (children == null || children.size <= 0) {
                return
            }
            val vs = arrayOfNulls<View>(children.size)
            for (sub in children) {
                val view = inflater.inflate(R.layout.list_item_blog_sub_exam, contatiner, false)
                (view.findViewById<View>(R.id.subExamTitle) as TextView).text = sub.name
                view.setOnClickListener(this)
                // The tag is how onClick tells which sub-category was tapped, since all rows share
                // this listener.
                view.tag = sub
                contatiner.addView(view)
            }
        }

        fun bind(inflater: LayoutInflater, category: BlogCategory, position: Int) {
            (itemView.findViewById<View>(R.id.examTitle) as TextView).text = category.name
            val categoryContainer = itemView.findViewById<View>(R.id.examLL) as LinearLayout
            categoryContainer.setOnClickListener(this)
            // The header carries the parent category itself, so tapping it opens that category
            // rather than a child.
            categoryContainer.tag = category

            val subCateogryContainer = itemView.findViewById<View>(R.id.subExamsLL) as LinearLayout
            renderSubCategories(category, inflater, subCateogryContainer)
        }

        override fun onClick(view: View?) {
            val category = view?.tag as BlogCategory
            val postStore = BlogPostStore(context)
            val favoriteIds = postStore.followingCategoriesArray
            var isFavorite = false
            // Ids match ignoring case: followed ids ["ABC"] and category id "abc" give isFavorite
            // true. The loop does not stop early.
            for (id in favoriteIds) {
                if (id.equals(category.id, true)) {
                    isFavorite = true
                }
            }

            val title = category.name
            val id = category.id
            BlogCategoryArticlesActivity.startWithFilters(context, title, id, isFavorite, false)
        }
    }
}
