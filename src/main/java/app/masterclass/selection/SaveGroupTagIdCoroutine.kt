/*
 * Wraps a group tag id as a suspending function value that, when invoked with a coroutine scope,
 * saves it through AppPrefs.
 */
package app.masterclass.selection

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class SaveGroupTagIdCoroutine(private val groupTagId : String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope){
        AppPrefs.saveMasterClassSelectedGroupTag(groupTagId)
    }
}
