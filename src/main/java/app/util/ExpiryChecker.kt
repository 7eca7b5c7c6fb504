package app.util

import java.util.Date

class ExpiryChecker {

    companion object {

        /**
         * @return true if [currDate] is after [availTillDate].
         */
        fun isExpired(currDate: Date, availTillDate: Date) = currDate.after(availTillDate)
    }
}
