package com.dornerio.tbapp.exam_pages.fragments

import com.dornerio.tbapp.models.ralneRa.info.ChildPage

// Maps an item index to the value computed for the item at that index.
class ImportantLinkKeyMapper(
    private val keyProvider: (ChildPage) -> Any?,
    private val list: List<ChildPage>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if p1 is outside list's indices.
     */
    override fun invoke(p1: Int): Any? = keyProvider.invoke(list[p1])
}
