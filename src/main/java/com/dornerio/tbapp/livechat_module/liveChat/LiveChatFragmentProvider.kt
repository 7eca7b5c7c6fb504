/*
 * Zero-argument function that returns the same fragment passed to its constructor.
 */
package com.dornerio.tbapp.livechat_module.liveChat

import androidx.fragment.app.Fragment

class LiveChatFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
