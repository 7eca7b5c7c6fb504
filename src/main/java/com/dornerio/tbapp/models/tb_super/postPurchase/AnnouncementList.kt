/*
 * Mutable wrapper holding a list of AnnouncementItem values.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

data class AnnouncementList(
        var list: List<AnnouncementItem>
)
