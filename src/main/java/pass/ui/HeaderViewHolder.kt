/*
 * Builds the pass pop-up title for a plainly inflated header view: bind reads the mock test count
 * and the self-paced count from AppPrefs and puts them into the title template's placeholders.
 */
package pass.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetHeader
import com.dornerio.tbapp.resource_module.R

class HeaderViewHolder (private var view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: TBPassBottomSheetHeader) {
        val courseCount = AppPrefs.getMockTestCount().toString()
        val maxFreeTest = AppPrefs.getSelfPacedCount().toString()
        var temp = this.itemView.rootView.context.getString(R.string.pass_pop_title)
        // replace swaps every occurrence of the placeholder, not just the first.
        temp = temp.replace("{testCount}", courseCount)
        // The filled-in title is built but not shown anywhere
        temp.replace("{courseCount}", maxFreeTest)
    }
}
