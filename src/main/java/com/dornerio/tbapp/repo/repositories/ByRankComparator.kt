/*
 * Sorts items by ReplayMessage rank; a null item or null rank sorts first.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage

class ByRankComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as ReplayMessage?)?.rank, (b as ReplayMessage?)?.rank)
}
