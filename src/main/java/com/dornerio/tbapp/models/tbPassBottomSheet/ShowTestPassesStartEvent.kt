/*
 * Plain class, so equality is by identity, not by field values.
 */
package com.dornerio.tbapp.models.tbPassBottomSheet

/**
 * The first six properties are mutable with empty or false defaults; the rest are read-only and
 * default to null.
 */
class ShowTestPassesStartEvent constructor(var module: String = "", var clickText: String = "", var onOffer: Boolean = false, var _for: String = "", var itemType: String = "", var itemId: String = "", var goalId: String? = null, val productName:String? = null, val eventAttribute_category:String? = null, val eventAttribute_duration:String? = null, val eventAttribute_screen:String? = null, val eventAttribute_userStage:String? = null)
