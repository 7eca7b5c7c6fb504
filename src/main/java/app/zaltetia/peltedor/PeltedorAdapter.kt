package app.zaltetia.peltedor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.peltedor.PeltedorData

/**
 * Items are untyped; only PeltedorData rows are bound, and other items get a holder but no bind
 * call.
 */
class PeltedorAdapter(private val context: Context?, private val superHelpViewModel: SuperHelpViewModel, private val goalTitle: String) : ListAdapter<Any, RecyclerView.ViewHolder>(PeltedorDiffCallback()) {

    companion object {}

    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Both branches return 0, so every item gets a PeltedorViewHolder2 and the EmptyItemViewHolder
     * branch in onCreateViewHolder is never chosen.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Every item is shown with the peltedor layout.
        return when (getItem(position)) {
            is PeltedorData -> 0
            else -> 0
        }
    }

    /**
     * The cast relies on getItemViewType mapping PeltedorData to view type 0, which
     * onCreateViewHolder turns into a PeltedorViewHolder2.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val listItem = getItem(position)) {
            is PeltedorData -> (holder as PeltedorViewHolder2).bindPeltedorData(listItem, superHelpViewModel, true, goalTitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null context is passed straight to LayoutInflater.from.
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> PeltedorViewHolder2.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }
}
