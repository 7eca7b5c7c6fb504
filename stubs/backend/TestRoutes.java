// Local stand-in for the app's own backend servers: the test-series and test endpoints of the test
// jobs (explore, enrolment, attempt, analysis, leaderboards, scholarship tests, previous-year papers)
// that LearnRoutes doesn't answer, computed from data.json and from what the app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.TestSeries;
import com.google.gson.JsonArray;

final class TestRoutes {

    private TestRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Test categories of the explore screen (TestSeriesApi.getTestCategories): one per exam
        // category that holds a test series, counting its series.
        s.route("GET", "api/v1/test-series/categories", r -> {
            JsonArray list = new JsonArray();
            int order = 0;
            for (Store.Group g : st.data.superGroups) {
                int count = 0;
                for (TestSeries ts : st.data.testSeries) if (inGroup(st, ts, g.id)) count++;
                if (count > 0) {
                    list.add(obj("categoryId", g.id, "categoryName", g.title, "count", count, "order", order++, "icon", g.logo));
                }
            }
            return ok(list);
        });
        // Latest test series (TestSeriesApi.getLatestTestSeries): the data set's series, newest
        // (last added) first.
        s.route("GET", "api/v1/test-series/latest", r -> {
            JsonArray all = LearnRoutes.seriesList(st, r, false), latest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) latest.add(all.get(i));
            return ok(obj("latestTestSeries", latest));
        });
        // Live tests and quizzes panel (LivePanelApi): the data set holds no live tests, so every
        // list is empty.
        s.route("GET", "api/v2_1/live-panel/get", r -> {
            JsonArray none = new JsonArray();
            return ok(obj("liveQuizzes", none, "dalbeNex", none, "liveVideos", none, "oldAttemptedQuizzes", none,
                    "oldAttemptedTests", none, "ongoingAttemptedQuizzes", none, "ongoingAttemptedTests", none,
                    "registeredQuizzes", none, "registeredTests", none, "submissions", none));
        });
        // The exam stage a student picks in a test series (TestSeriesApi.selectExamStage).
        s.route("POST", "api/v1/test-series/{id}/selected-stage", r -> {
            TestSeries ts = st.series(r.param("id"));
            if (ts == null) throw BackendServer.notFound("Test series");
            String stage = r.param("examStage");
            if (stage == null) throw new BackendServer.HttpError(400, "examStage is required");
            r.me().examStages.put(ts.id, stage);
            return BackendServer.done("Exam stage saved");
        });
    }

    static boolean inGroup(Store st, TestSeries ts, String groupId) {
        for (String id : ts.targets) {
            Store.Target t = st.target(id);
            if (t != null && t.superGroups.contains(groupId)) return true;
        }
        return false;
    }
}
