package app.pyp.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse.Data.YearWiseTest
import ralbedor.RalbeDorViewModel

/**
 * The papers of one year inside an expanded year row: one test card (PypTargetViewHolder) each,
 * opened as a single paper of this year (the year goes with a click as the selected year).
 * isUpdated and the mock bookmark button's text and colour are kept as the year row hands them in.
 */
class PypTestCardsDataAdapter(
    private val viewModel: RalbeDorViewModel,
    private val year: Int?,
    private val lifecycle: LifecycleOwner,
    val isUpdated: Boolean,
    val mockBookmarkButtonText: String?,
    val mockBookmarkButtonBackground: String?,
    private val fromScreen: String,
) : ListAdapter<Any, RecyclerView.ViewHolder>(PypDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PypTargetViewHolder.create(parent.context, LayoutInflater.from(parent.context), parent, viewModel)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PypTargetViewHolder).bind(
            getItem(position) as? YearWiseTest.Test,
            selectedIndex = year,
            lifecycle = lifecycle,
            isIndividual = true,
            source = fromScreen,
            index = year?.toString(),
            itemActionHandler = viewModel,
            from = fromScreen
        )
    }
}
