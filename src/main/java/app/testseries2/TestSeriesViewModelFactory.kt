/*
 * Creates a TestSeriesViewModel with the stored category id and resources for any requested class,
 * cast unchecked to T.
 */
package app.testseries2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TestSeriesViewModelFactory(private val categoryID: String, private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TestSeriesViewModel(categoryID, resources) as T
    }
}
