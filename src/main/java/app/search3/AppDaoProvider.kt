/*
 * Hands out the search DAO from AppDatabase.getInstance() on every invocation.
 */
package app.search3

import app.dao.SuperSearchTermDao
import com.dornerio.tbapp.database.AppDatabase

internal object AppDaoProvider : () -> SuperSearchTermDao {
    override fun invoke(): SuperSearchTermDao = AppDatabase.getInstance().getSearchDao()
}
