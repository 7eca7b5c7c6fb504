/*
 * Binds one test series card. It sets the name, a test count label, and an icon loaded through
 * Glide, then hands the series and the click callback to the layout's binding variables. The
 * Factory inflates the given layout as TestSeriesItemBaseBinding.
 */
package testseries.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TestSeriesItemBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries
import com.dornerio.tbapp.resource_module.R
import testseries.TestSeriesCallback

class TestSeriesViewHolder(private val binding: TestSeriesItemBaseBinding,) : RecyclerView.ViewHolder(binding.root) {

    fun bind(testSeries: TestSeries, onTestsClickListener: TestSeriesCallback) {
        binding.examName.text = testSeries.properties.name
        // A count of 12 is shown as "12 Tests", with no change for a count of 1.
        binding.testCount.text = "${testSeries.count} Tests"
        // The icon URL is prefixed with "https:", so the stored value is expected to start with
        // "//". The same default logo is used both while loading and on failure.
        Glide.with(itemView).load("https:${testSeries.properties.iconUrl}")
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.default_logo_exam)
                    .error(R.drawable.default_logo_exam)
            ).into(binding.imgTestIcon)

        // These layout variables let the layout's own expressions react to the series and route
        // clicks to the callback.
        binding.setTestSeries(testSeries)
        binding.setSeriesItem(onTestsClickListener)
    }

    companion object Factory {
        /**
         * resId is inflated as a TestSeriesItemBaseBinding, so it must name a layout with that binding
         * class.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, resId: Int): TestSeriesViewHolder {
            val binding: TestSeriesItemBaseBinding =
                DataBindingUtil.inflate(inflater, resId, parent, false)
            return TestSeriesViewHolder(binding)
        }
    }
}
