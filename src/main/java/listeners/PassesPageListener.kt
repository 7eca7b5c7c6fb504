package listeners

import android.view.View
import com.dornerio.tbapp.models.course.ValneTro

/**
 * Clicks on the passes page's course-pass cards.
 */
interface PassesPageListener {
    fun onValneTroBuyClicked(view: View, valneTro: ValneTro)
}
