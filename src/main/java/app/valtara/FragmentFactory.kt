/*
 * Maps a dashboard fragment type to a new fragment, handing the caller's bundle to that fragment's
 * newInstance.
 */
package app.valtara

import android.os.Bundle
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.DashboardFragmentType
import com.dornerio.tbapp.tb_super.postPurchase.dashboard.SuperPurchasedDashboardFragment

object FragmentFactory {
    fun createFragment(
        fragmentNameEnum: DashboardFragmentType,
        bundle: Bundle
    ): BaseFragment {
        // With no else branch, this when must cover every DashboardFragmentType case, so a new
        // case needs its own branch before it compiles.
        return when (fragmentNameEnum) {
            DashboardFragmentType.SuperPurchasedDashboardFragment -> SuperPurchasedDashboardFragment.newInstance(
                bundle
            )
        }
    }
}
