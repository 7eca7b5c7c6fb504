package syrilin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.decoration2.SuperSelvoLiaViewModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading

/**
 * A section heading of the goal screens: its title (a string or a string resource id) and,
 * when visible, a call to action that opens the course language filter.
 */
class SyriLinHeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTv = TextView(itemView.context)
    private val ctaTv = TextView(itemView.context)

    init {
        (itemView as? LinearLayout)?.apply {
            addView(titleTv)
            addView(ctaTv)
        }
    }

    fun bind(headingData: SyriLinScreenHeading, viewModel: SuperSelvoLiaViewModel? = null) {
        val title = headingData.title
        titleTv.text = if (title is Int) itemView.context.getString(title) else title.toString()
        ctaTv.visibility = if (headingData.isCtaVisible && headingData.cta != 0) View.VISIBLE else View.GONE
        if (headingData.cta != 0) ctaTv.setText(headingData.cta)
        ctaTv.setOnClickListener {
            if (headingData.showCourseLanguageFilter) viewModel?.showDialog()
        }
    }

    companion object {
        @JvmField
        val LAYOUT: Int = com.dornerio.tbapp.resource_module.R.layout.item_super_landing_screen_heading

        /** The same id as a field, for callers that read it so. */
        @JvmField
        val layoutId: Int = LAYOUT

        fun getLayout(): Int = LAYOUT

        fun getLayoutId(): Int = LAYOUT

        fun getLayoutRes(): Int = LAYOUT

        fun create(inflater: LayoutInflater, parent: ViewGroup): SyriLinHeadingViewHolder =
            SyriLinHeadingViewHolder(inflater.inflate(LAYOUT, parent, false))
    }
}
