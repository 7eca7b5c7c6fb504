/*
 * Hosts GalveVanSearchFragment in a single container. start puts a screen-type string and an
 * optional parcelable bundle into the intent. On the first creation the activity reads these
 * extras back and adds the fragment. On recreation it only looks up the fragment the system
 * restored, so that back presses can still reach it.
 */
package com.dornerio.study_module.ui.searchScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.paging.FragmentHelper
import com.dornerio.study_module.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.galveVan.bundle.GalveVanSearchBundle

class GalveVanSearchActivity : BaseActivity() {
    
    companion object {
        fun start(
            context: Context,
            searchScreen : String,
            bundle: GalveVanSearchBundle? = null
        ) {
            val intent = Intent(context, GalveVanSearchActivity::class.java)
            // These extra keys must match the ones read in setupFragment, or the fragment gets an
            // empty type and a null bundle.
            intent.putExtra("search_screen_type", searchScreen)
            intent.putExtra("pageBundle", bundle)
            context.startActivity(intent)
        }
    }
    
    private var fragment: GalveVanSearchFragment? = null
    
    private fun setupFragment() {
        val keySearchScreenType = intent.getStringExtra("search_screen_type")
        val bundle: GalveVanSearchBundle? = intent.getParcelableExtra("pageBundle")
        // A missing screen type is replaced with an empty string, and the bundle may stay null.
        fragment = GalveVanSearchFragment.newInstance(
            keySearchScreenType ?: "",
            bundle
        )
        fragment?.let {
            FragmentHelper.add(
                activity = this,
                containerViewId = R.id.container,
                fragment = it,
                tag = GalveVanSearchFragment.className
            )
        }
    }
    
    private fun init() {
        setupFragment()
    }
    
    override fun onBackPressed() {
        // When a fragment is held, back is handed to it and the default handling does not run.
        // Without a fragment, the default handling runs.
        if (fragment != null) fragment?.finishActivity() else{
        super.onBackPressed()}
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_tab_search)
        
        // If the tagged fragment is missing or has another type, the field becomes null and back
        // uses the default handling.
        if (savedInstanceState == null) init()
        else fragment = supportFragmentManager.findFragmentByTag(
            GalveVanSearchFragment.className
        ) as? GalveVanSearchFragment
    }
}
