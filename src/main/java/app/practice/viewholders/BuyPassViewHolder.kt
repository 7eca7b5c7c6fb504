/*
 * Inflates and fills a RecyclerView row that advertises a pass. create inflates the layout through
 * data binding. bind then writes every text from a PassPageTitle, partly through TextBinder, and
 * sets the button to forward clicks to CytaNoViewModel. Each bind overwrites all texts and the
 * listener, so a recycled holder keeps nothing from its earlier item.
 */
package app.practice.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.BuyPassBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.viewType.PassPageTitle
import app.cytano.ui2.CytaNoViewModel
import app.text.TextBinder
import kotlin.math.ln
import kotlin.math.pow

class BuyPassViewHolder(private val binding: BuyPassBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val layoutId = R.layout.item_buy_tb_pass_widget

        fun getLayoutId(): Int = layoutId

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): BuyPassViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself, and the parent only
            // supplies layout parameters.
            val binding = DataBindingUtil.inflate<BuyPassBaseBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return BuyPassViewHolder(binding)
        }
    }

    // Shortens counts of 1000 and more to one decimal with a K/M/B/T/P/E suffix.
    private fun formatCount(n: Int): String {
        if (n < 1000) return n.toString()
        // exp counts whole thousand steps: 1500 gives a log ratio of about 1.06, so exp 1 and
        // "1.5K", and 2,500,000 gives exp 2 and "2.5M". An Int tops out near 2.1 billion, so B is
        // the highest suffix reached. String.format here uses the device's default locale, so the
        // decimal mark can be a comma.
        val exp = (ln(n.toDouble()) / ln(1000.0)).toInt()
        return String.format("%.1f%c", n / 1000.0.pow(exp.toDouble()), "KMBTPE"[exp - 1])
    }

    private fun bindTexts(title: PassPageTitle) {
        binding.buyPassTitleTv.text = "Boost your Scores with Prepwise Pass"
        val activeUsersText =
            "${formatCount(title.activeGlobalPasses.countInt ?: 0)}+ ${title.activeGlobalPasses.title}"
        TextBinder.bindText(binding.currentUsersTv, activeUsersText)

        val mocksText = "${title.mockTests.count} ${title.mockTests.title}"
        TextBinder.bindText(binding.mockTestCountTv, mocksText)

        // Only the text before the first space of examCount is kept, so "25 Exams" becomes "25</b>
        // Exams".
        val examCountText = "${title.examCount.split(" ")[0]}</b> Exams"
        TextBinder.bindText(binding.mockExamCountsTv, examCountText)

        val pypCountText = "${title.pypCount.count} ${title.pypCount.title}"
        TextBinder.bindText(binding.mockPypCountTv, pypCountText)

        binding.buyPassBtn.text = itemView.context.getString(R.string.buy_testbook_pass)

        binding.studentsCircles.setImages(title.students)
    }

    private fun bindClick(title: PassPageTitle, viewModel: CytaNoViewModel) {
        // Each click sends the clicked view and a newly built TBPass to onPassAction.
        binding.buyPassBtn.setOnClickListener { viewModel.onPassAction(it, TBPass()) }
    }

    fun bind(data: PassPageTitle, viewModel: CytaNoViewModel) {
        bindTexts(data)
        bindClick(data, viewModel)
    }
}
