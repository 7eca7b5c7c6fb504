/*
 * Wraps a reassignable ArrayList of Data sections in one object.
 */
package com.dornerio.tbapp.android.modulelist

data class DataList(
        var data: ArrayList<Data>
)
