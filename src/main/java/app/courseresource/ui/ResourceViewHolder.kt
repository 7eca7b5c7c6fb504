/*
 * Builds the resources section by hand inside the inflated LinearLayout. Each bind clears the
 * container and adds one TextView row per resource. The text, start icon and background colour all
 * come from resource ids on the model, and clicks go straight to the listener with that row's
 * resource.
 */
package app.courseresource.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.courseresource.ResourceEntityClickListener
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseResource.ResourceEntityModel

/**
 * The course dashboard's resources section: one row per resource (its icon, title and background colour, all resource ids);
 * a tap hands the resource to the listener, which opens it.
 */
class ResourceViewHolder(private val context: Context, private val container: LinearLayout) :
    RecyclerView.ViewHolder(container) {

    fun bind(resources: List<ResourceEntityModel>, listener: ResourceEntityClickListener) {
        // Clearing first keeps a rebind from stacking new rows on top of the previous list's rows.
        container.removeAllViews()
        // 12dp converted to pixels by screen density, e.g. 36 px at density 3.0. The same value
        // serves as the icon gap and all four paddings.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        resources.forEach { resource ->
            val row = TextView(context)
            row.setText(resource.title)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(resource.img, 0, 0, 0)
            row.compoundDrawablePadding = padding
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(padding, padding, padding, padding)
            row.setBackgroundColor(ContextCompat.getColor(context, resource.bgColor))
            row.setOnClickListener { listener.resourceEntityClicked(resource) }
            container.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        val layoutId: Int = R.layout.item_select_dashboard_course_resources
        /**
         * Gives the same value as layoutId under another name.
         */
        val layoutRes: Int get() = layoutId

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): ResourceViewHolder =
            ResourceViewHolder(context, inflater.inflate(layoutId, parent, false) as LinearLayout)
    }
}
