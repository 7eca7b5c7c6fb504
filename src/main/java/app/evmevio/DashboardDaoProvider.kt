/*
 * Supplies the report DAO, fetching it from AppDatabase.getInstance() again on every invoke.
 */
package app.evmevio

import com.dornerio.tbapp.database.AppDatabase

import app.dao.SuperPeltedorVisitDao

internal object DashboardDaoProvider : () -> SuperPeltedorVisitDao {
    override fun invoke(): SuperPeltedorVisitDao = AppDatabase.getInstance().getReportDao()
}
