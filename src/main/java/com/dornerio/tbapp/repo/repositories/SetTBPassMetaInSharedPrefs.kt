/*
 * When invoked, stores the given pass metadata as the global pass expiry in AppPrefs. It makes no
 * service call and returns nothing.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.Student
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class SetTBPassMetaInSharedPrefs(
    private val tbPassMeta: Student.TBPassMeta
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.saveGlobalPassExpiry(tbPassMeta)
    }
}
