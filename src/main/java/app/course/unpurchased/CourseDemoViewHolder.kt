/*
 * Empty view holder that only wraps the item view it is given.
 */
package app.course.unpurchased

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CourseDemoViewHolder(itemView: View ) : RecyclerView.ViewHolder(itemView)
{
}
