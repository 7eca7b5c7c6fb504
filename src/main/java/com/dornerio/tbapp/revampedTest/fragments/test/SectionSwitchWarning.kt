/*
 * Shows one long toast. When canSwitch is true it shows the please-wait-or-submit message, and
 * otherwise the cannot-switch message. The two conditions are opposites, so each call shows
 * exactly one toast.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import com.dornerio.tbapp.base.utils.ToastUtils

class SectionSwitchWarning(private val canSwitch: Boolean,
                           private val fragment: TestTypeTestAttemptViewPagerFragment) : () -> Unit {
    override fun invoke() {
        if (canSwitch) ToastUtils.showLongToast(fragment.requireContext(), fragment.getString(com.dornerio.tbapp.test.R.string.please_wait_or_submit_section))
        if (!canSwitch) {
            ToastUtils.showLongToast(fragment.requireContext(), fragment.getString(com.dornerio.tbapp.resource_module.R.string.test_you_cannot_switch_seections))
        }
    }

}
