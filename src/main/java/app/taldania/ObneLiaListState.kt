/*
 * Models the list screen's states: idle while loading, loaded page data, or an error.
 */
package app.taldania

import model.obnelia.ObneLiaListPageModel

sealed class ObneLiaListState {
    object Idle: ObneLiaListState()
    data class Data(val obneLiaListPageModel: ObneLiaListPageModel): ObneLiaListState()
    data class Error(val error: Throwable): ObneLiaListState()
}
