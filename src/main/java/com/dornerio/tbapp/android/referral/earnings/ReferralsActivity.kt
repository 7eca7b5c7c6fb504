/*
 * Hosts the referral earnings screen. onCreate sets the container layout, then sets up the
 * toolbar, whose back action calls onBackPressed. It then places the list fragment and wires a
 * ReferralPresenter to it with a new ReferralsRepo.
 */
package com.dornerio.tbapp.android.referral.earnings

import android.os.Bundle
import app.blog.posts.ReferralPresenter
import app.paging.FragmentHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.R.id as DoubtViewIds
import com.dornerio.tbapp.repo.repositories.ReferralsRepo
import com.dornerio.tbapp.resource_module.R

class ReferralsActivity : BaseActivity() {

    companion object {}

    private lateinit var presenter: ReferralPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.ui.R.layout.activity_fragment_container)

        setupActionBar()
    }

    private fun setupActionBar() {
        FragmentHelper.setupToolbar(this, getString(R.string.earnings_title), "") {
            onBackPressed()
        }
        initFragment()
    }

    private fun initFragment() {
        val fragmentId = DoubtViewIds.frameLayout
        // After recreation the fragment manager has already restored the fragment in the
        // container, so it is reused rather than added a second time. The presenter is rebuilt on
        // every onCreate either way.
        var referralsFragment = supportFragmentManager.findFragmentById(fragmentId) as ReferralsFragment?
        if (referralsFragment == null) {
            referralsFragment = ReferralsFragment.newInstance()
            FragmentHelper.addFragment(this, fragmentId, referralsFragment)
        }
        presenter = ReferralPresenter(this, ReferralsRepo(), referralsFragment)
    }
}
