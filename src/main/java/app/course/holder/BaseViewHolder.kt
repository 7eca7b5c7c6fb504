package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The common base of the course page's rows.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
