/*
 * Shows a section title string in the row's title TextView, looking the view up again on every
 * bind.
 */
package ixbevex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R

class TitleViewHolder(private val view: View) :
    RecyclerView.ViewHolder(view) {

    fun bindTitle(title: String) {
        (view.findViewById<View>(R.id.title) as TextView).text = title
    }

}
