/*
 * Binds one test-series unique-feature card: the item goes into the data binding, the card
 * background follows the app theme, and Glide loads the feature image into the icon. The Factory
 * inflates item_test_series_unique_features and hands the context to the holder for color lookups.
 */
package app.ui.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesUniqueFeatures
import app.prefs.AppPrefs
import app.testseries.binding.UniqueFeatureBinding

class TestSeriesFeatureViewHolder(
    private val binding: UniqueFeatureBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uniqueFeature: TestSeriesUniqueFeatures) {
        binding.setFeatures(uniqueFeature)
        // Theme value 1 uses the fixed arsenic color. Any other value uses the feature's own color
        // resource, which must be a valid color resource id.
        if (AppPrefs.theme == 1) {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.dornerio.tbapp.resource_module.R.color.arsenic
                )
            )
        } else {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    uniqueFeature.color
                )
            )
        }

        // Glide is tied to the item view's context, so the load follows that context's lifecycle.
        Glide.with(binding.root.context).load(uniqueFeature.img).into(binding.icon)
    }

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): TestSeriesFeatureViewHolder {
            val binding: UniqueFeatureBinding = DataBindingUtil.inflate(
                inflater,
                layoutResId, viewGroup, false
            )
            return TestSeriesFeatureViewHolder(binding,context)
        }

        /**
         * A companion property, so it is ready before create runs, even though it is declared
         * after it.
         */
        val layoutResId = R.layout.item_test_series_unique_features
    }


}
