/*
 * Value pairing a center id with a banner URL; equality compares both.
 */
package com.dornerio.tbapp.models.center

data class CentersBannerUiModel(val centerId: String, val bannerUrl: String)
