/*
 * Category entry whose display name comes either from a string resource or from network text,
 * chosen by stringSource; getCategoryName resolves it with a Context.
 */
package com.dornerio.tbapp.models.course

import android.content.Context

data class CategoryData(
        val categoryId : String,
        val categoryName : String,
        val count: Int,
        val categoryNameInt: Int?,
        val stringSource: String
) {

    private fun getAppString(context: Context) : String{
        return categoryNameInt?.let {
            context.getString(it)
        } ?: ""
    }

    private fun getNetworkString() : String{
        return categoryName ?: ""
    }

    fun isAppString() : Boolean{
        return this.stringSource == SOURCE_APP_STRINGS
    }

    fun isNetworkString() : Boolean{
        return this.stringSource == SOURCE_NETWORK
    }

    /**
     * The network source is checked first; an unknown source, or the app source with a null
     * categoryNameInt, gives an empty string.
     */
    fun getCategoryName(context: Context) : String{
        return when {
            isNetworkString() -> {
                getNetworkString()
            }
            isAppString() -> {
                getAppString(context)
            }
            else -> ""
        }
    }

    companion object{
        /**
         * These are plain vals rather than const and are matched against stringSource by string
         * equality.
         */
        val SOURCE_NETWORK = "source_network"
        val SOURCE_APP_STRINGS = "source_app_strings"
    }
}
