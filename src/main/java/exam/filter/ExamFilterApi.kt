package exam.filter

import com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet.PostSuperGroupsResponse

import retrofit2.http.POST as o_2
import retrofit2.http.Query as t

interface ExamFilterApi {
    /**
     * The selected ids go into the SGTarget query parameter as one comma-joined string.
     */
    @o_2("api/v1/live-panel/filter")
    suspend fun fetchFilters(
        @t("SGTarget") ids: String
    ): PostSuperGroupsResponse
}
