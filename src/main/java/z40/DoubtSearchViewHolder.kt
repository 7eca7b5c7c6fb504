package z40

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder type of a doubt search-result row. app.doubts.ui.DoubtItemDecoration gives such rows
 * the same top gap as doubt and draft rows; no list in the app builds one, so only that type check
 * reads it.
 */
abstract class DoubtSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
