package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.network.BaseRepository

/**
 * The mentor data source VelviRaRepo builds lazily through DataSourceFactory. No caller reads a
 * member of it yet, so it holds only what every repository has (retrofit, IO dispatcher).
 */
internal class RepoDataSource : BaseRepository()
