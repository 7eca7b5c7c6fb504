/*
 * Maps a string to a CharSequence by returning it unchanged.
 */
package com.dornerio.tbapp.repo.repositories

internal object ToCharSequenceMapper : (String) -> CharSequence {

    override fun invoke(value: String): CharSequence = value
}
