/*
 * Keeps one lazily created SingletonHolder in a companion field that callers can read, replace or
 * clear.
 */
package app.valtara

class SingletonHolder {

    companion object {
        private var instance: SingletonHolder? = null
        fun getInstance() = instance
        fun setInstance(h: SingletonHolder?) {
            instance = h
        }
        /**
         * Creates and stores a holder only when the field is null, then returns the stored one.
         */
        fun getOrCreate(): SingletonHolder? {

            if (SingletonHolder.getInstance() == null) {
                val key = SingletonHolder()
                SingletonHolder.setInstance(key)
            }
            return SingletonHolder.getInstance()
        }
    }
}
