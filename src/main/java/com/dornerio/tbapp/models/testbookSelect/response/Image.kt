/*
 * Groups prize images for app and web plus an app banner string; every field may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Image(

	val prizeImageApp: PrizeImageApp? = null,

	val prizeImageWeb: PrizeImageWeb? = null,

	val bannerApp: String? = null
)
