/*
 * Shows CustomGroupFragment for a supergroup and custom group. start() wraps both ids and the
 * skill flag in a parcelable CustomGroupParams stored under the "startBundle" key, and onCreate
 * sets the layout and passes the whole extras bundle to the fragment, which must read that key.
 */
package com.dornerio.tbapp.select.testbookSelect.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.customGroups.singleGroup.CustomGroupParams
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.CustomGroupFragment

class CustomGroupActivity : BaseActivity() {

    companion object {
        private var savedSupergroupId: String = ""
        private var savedCustomGroupId: String = ""
        fun start(context: Context, _supergroupId: String, _customGroupId: String, isSkillCourse:Boolean) {
            val startBundle = CustomGroupParams(_supergroupId, _customGroupId,isSkillCourse = isSkillCourse)
            val bundle: Bundle = Bundle()
            bundle.putParcelable("startBundle", startBundle)
            val intent = Intent(context, CustomGroupActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    private fun initFragment() {

        val bundle = intent.extras
        if (bundle != null) {
            val fragment = CustomGroupFragment.newInstance(bundle)
            // This runs on every onCreate, including recreation, so a restored fragment is
            // replaced by a fresh one built from the same extras.
            supportFragmentManager.beginTransaction().replace(R.id.custom_group_fl, fragment).commit()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_group)
        initFragment()
    }
}
