/*
 * Contract for building dashboard fragments from a type and Bundle, mapping an ActivityType to an
 * activity class, refreshing, and returning the LocaleManager.
 */
package app.valtara

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornerio.tbapp.base.LocaleManager
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ActivityType
import com.dornerio.tbapp.base.utils.DashboardFragmentType

interface FragmentRouter {
    fun createFragment(type: DashboardFragmentType, bundle: Bundle): Fragment
    fun getActivityClass(type: ActivityType): Class<BaseActivity>
    fun refresh()
    fun getBaseHelper(): LocaleManager
}
