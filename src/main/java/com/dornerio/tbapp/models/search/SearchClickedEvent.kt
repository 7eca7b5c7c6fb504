/*
 * Records one clicked search result: its ids, name, category, position and type.
 */
package com.dornerio.tbapp.models.search

data class SearchClickedEvent(
        val searchId:String,
        val prodId:String,
        val prodName:String,
        val category:String,
        val position:Int,
        val type:String
)
