package app.course.progress

import android.content.Context
import com.dornerio.tbapp.repo.repositories.dependency.DownloadTracker
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors

/**
 * The one place that holds the offline-video machinery: the download cache, the DownloadManager
 * that VideoDownloadService runs, and the DownloadTracker that screens ask about progress and use
 * to start downloads. Created once per process from the application context.
 */
class CoroutineUtils private constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    private val databaseProvider by lazy { StandaloneDatabaseProvider(appContext) }

    private val downloadCache by lazy {
        val root = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        SimpleCache(File(root, DOWNLOAD_DIRECTORY), NoOpCacheEvictor(), databaseProvider)
    }

    private val httpFactory: HttpDataSource.Factory by lazy { DefaultHttpDataSource.Factory() }

    val downloadManager: DownloadManager by lazy {
        DownloadManager(
            appContext,
            databaseProvider,
            downloadCache,
            httpFactory,
            Executors.newFixedThreadPool(DOWNLOAD_THREADS)
        )
    }

    private val tracker by lazy { DownloadTracker(appContext, httpFactory, downloadManager) }

    fun getDownloadTracker(): DownloadTracker? = tracker

    fun getHttpDataSourceFactory(): HttpDataSource.Factory = httpFactory

    /**
     * Data sources for playback: downloaded media is read from the download cache, everything else
     * comes over HTTP; playback never writes into the cache (only downloads do).
     */
    fun createFactory(): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(httpFactory)
            .setCacheWriteDataSinkFactory(null)

    /** Renderers for download track selection; extension decoders first when asked for. */
    fun buildRenderersFactory(context: Context, preferExtensionRenderer: Boolean): RenderersFactory =
        DefaultRenderersFactory(context.applicationContext).setExtensionRendererMode(
            if (preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        )

    companion object {
        private const val DOWNLOAD_DIRECTORY = "downloads"
        private const val DOWNLOAD_THREADS = 6

        @Volatile
        private var instance: CoroutineUtils? = null

        @JvmStatic
        fun getInstance(context: Context): CoroutineUtils =
            instance ?: synchronized(this) {
                instance ?: CoroutineUtils(context).also { instance = it }
            }
    }
}
