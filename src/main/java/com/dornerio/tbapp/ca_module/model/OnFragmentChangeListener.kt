/*
 * Callback with one no-argument method signalling that a fragment changed.
 */
package com.dornerio.tbapp.ca_module.model

interface OnFragmentChangeListener {
    fun onFragmentChanged()
}
