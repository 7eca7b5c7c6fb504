/*
 * Holds subject cards plus a list of batches that group them under Int keys.
 */
package com.dornerio.tbapp.models.galveVan.components.subject

data class ViewPagerGridParentData(
    val subjects: ArrayList<GridCardWithBorderData> = arrayListOf(),
    var subjectsBatch: ArrayList<BatchObject> = arrayListOf(),
    val batchCount: Int = 0,
) {
    /**
     * A LinkedHashMap iterates its keys in insertion order.
     */
    data class BatchObject(var data: LinkedHashMap<Int, ArrayList<GridCardWithBorderData>> = linkedMapOf())
}
