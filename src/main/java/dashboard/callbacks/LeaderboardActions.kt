package dashboard.callbacks

import com.dornerio.tbapp.models.tb_super.analytics.ui.LeaderboardUiData
import java.util.ArrayList
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes leaderboard state as flows plus the calls that change it; entries may be null, kept
 * apart from an empty list.
 */
public interface LeaderboardActions {
    public val leaderboardEntries: StateFlow<ArrayList<LeaderboardUiData>?>
    public val isVisible: StateFlow<Boolean>
    public val title2: StateFlow<String?>

    public fun onLeaderboardShown(): Unit

    public fun refreshLeaderboard(): Unit

    public fun setLoading(loading: Boolean): Unit

    public fun setTimerMillis(millis: Long): Unit

    /** The page in [leaderboardEntries] was moved into the list shown. */
    public fun onMoreLeadersConsumed(): Unit

    /** True while the next page is fetched. */
    public fun getLoadingMoreState(): StateFlow<Boolean?>

    public fun onScrollToTopClicked(leaders: MutableList<LeaderboardUiData>): Unit
}
