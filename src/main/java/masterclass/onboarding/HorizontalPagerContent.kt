package masterclass.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerScope
import com.dornerio.tbapp.masterclass.v2.models.MasterclassOnboardingFeaturesModel

/**
 * Renders the page at a given index as a full-size FeatureItem built from the matching model in
 * the list.
 */
class HorizontalPagerContent(private val pages: List<MasterclassOnboardingFeaturesModel>) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The page index must be within the list's indices; for example, page 3 with three models
        // throws IndexOutOfBoundsException.
        FeatureItem(modifier = Modifier.fillMaxSize(), onboardingFeaturesModel = pages[page])
    }
}
