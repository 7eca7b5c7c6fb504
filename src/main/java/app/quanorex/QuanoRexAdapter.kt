/*
 * Shows LanguageView entries as selectable language cards. A LanguageView item gets the
 * item_choose_language_pdf layout id as its view type, that id creates a QuanoRexViewHolder, and
 * binding passes the item and the shared RalbeDorPDFViewModel to that holder, which records the
 * selection in the view model.
 */
package app.quanorex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.tests.pdfLanguages.LanguageView

class QuanoRexAdapter(private val context: Context,private val pypViewModel: RalbeDorPDFViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(QuanoRexDiffCallback()) {

    /**
     * Made public so code outside the adapter can read a submitted item by its position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }


    /**
     * The layout resource id serves as the view type, so onCreateViewHolder can switch on it
     * directly; any item that is not a LanguageView gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (getItem(position)) {
            is LanguageView -> R.layout.item_choose_language_pdf
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder? = when (viewType) {
            R.layout.item_choose_language_pdf -> QuanoRexViewHolder.create(context, inflater, parent)
            else -> null
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subject = getItem(position)

        when (holder) {
            is QuanoRexViewHolder -> holder.bind(subject as LanguageView, pypViewModel)
        }
    }
}
