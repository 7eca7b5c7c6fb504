/*
 * Shows one promotion entry as a RecyclerView row. The Factory inflates the row layout through
 * data binding, and bind copies the entry's test count into the value text and its course count
 * into the label text.
 */
package prilavia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaPromotion
import app.databinding3.DetailRowBaseBinding

class ExamPassPromotionViewHolder(private val binding: DetailRowBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(prilaViaPromotion: PrilaViaPromotion) {
        binding.valueText.text = prilaViaPromotion.testCount
        binding.labelText.text = prilaViaPromotion.courseCount
    }

    companion object Factory {
        /**
         * Passing false leaves the inflated row unattached to the parent, because RecyclerView
         * attaches it itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ExamPassPromotionViewHolder {
            return ExamPassPromotionViewHolder(
                DataBindingUtil.inflate(
                    inflater, R.layout.exam_pass_video_test_item, viewGroup, false
                )
            )
        }
    }
}
