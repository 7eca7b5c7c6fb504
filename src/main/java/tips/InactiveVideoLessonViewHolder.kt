package tips

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holding an inflated layout that shows as laid out, with nothing bound to it. */
class InactiveVideoLessonViewHolder(view: View, val context: Context) : RecyclerView.ViewHolder(view)
