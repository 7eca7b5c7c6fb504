/*
 * Adds spacing around RecyclerView items, choosing it by the adapter's view type, which is
 * compared against layout resource ids. Section title rows get 12dp below, 20dp above and 16dp on
 * the left. Demo module rows get 20dp above. Other rows keep the default offsets.
 */
package app.cytano.analysis

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils
import com.dornerio.tbapp.ui.R

class SectionItemDecoration(private val context: Context):RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view);
        // A position of -1 means the view has no adapter position, so getItemViewType is not
        // called with it.
        if(position > -1){
            val adapterViewType = parent.adapter?.getItemViewType(position)

            when(adapterViewType){
                R.layout.exam_item_section_title ->{
                    outRect.bottom =  AppUtils.dpToPx(context, 12.0f)
                    outRect.top =   AppUtils.dpToPx(context, 20.0f)
                    outRect.left =   AppUtils.dpToPx(context, 16.0f)
                }
                com.dornerio.tbapp.select.R.layout.item_demo_module ->{
                    outRect.top =   AppUtils.dpToPx(context, 20.0f)
                }
            }
        }

    }
}
