package app.helper

class BatchPager {
    companion object {

        /**
         * Shared across all callers because it lives in the companion; any call to moveToPage with
         * a count changes it for later calls.
         */
        private var pageSize = 3

        fun getPageSize() : Int {
            return pageSize
        }

        fun setPageSize(count: Int) {
            pageSize = count
        }

        // Moves one page of items from moveFrom into putIn; returns true when moveFrom held more than a page.
        fun moveToPage(count: Int? = getPageSize(), putIn: MutableList<Any> , moveFrom: MutableList<Any>?) : Boolean{
            var hasMore = true
            // A non-null count also becomes the stored page size for later calls.
            setPageSize(count ?: getPageSize())
            var temp = listOf<Any>()
            // Exactly one page left takes the else branch, so the last full page reports no more.
            if(moveFrom?.size?: 0 > getPageSize()) {
                temp = moveFrom?.take(pageSize)?.apply {
                    putIn.addAll(this)
                } ?: listOf()
                if(temp.isEmpty())
                    hasMore = false
                if(hasMore)
                    // Only the taken page is dropped from the front of moveFrom; later equal
                    // elements stay.
                    moveFrom?.subList(0, temp.size)?.clear()
                hasMore = true
            }else {
                if (moveFrom != null) {
                    putIn.addAll(moveFrom)
                }
                // The remainder is moved whole and moveFrom emptied; a null moveFrom adds nothing
                // and reports false.
                moveFrom?.clear()
                hasMore = false
            }
            return hasMore
        }
    }
}
