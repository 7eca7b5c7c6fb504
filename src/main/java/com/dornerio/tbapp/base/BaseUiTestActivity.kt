/*
 * Minimal activity that shows activity_base_ui_test after running BaseActivity's own onCreate.
 */
package com.dornerio.tbapp.base

import android.os.Bundle
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.ui.R

class BaseUiTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_ui_test)
    }
}
