/*
 * Holds a response payload of an untyped freeTests value and a test list that Gson fills from
 * either the "tests" or the "attemptedTests" key.
 */
package com.dornerio.tbapp.models.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
        @SerializedName("freeTests")
        val freeTests: Any?,
        @SerializedName(
                value = "tests",
                alternate = ["attemptedTests"]
        )
        val tests: List<Test>?
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Data

                // freeTests is typed Any?, so this comparison relies on the equals of whatever
                // object Gson built for it.
                if (freeTests != other.freeTests) return false
                if (tests != other.tests) return false

                return true
        }

        override fun hashCode(): Int {
                // Combines the two hashes as 31 times the freeTests hash plus the tests hash, with
                // null counted as 0.
                var result = freeTests?.hashCode() ?: 0
                result = 31 * result + (tests?.hashCode() ?: 0)
                return result
        }
}
