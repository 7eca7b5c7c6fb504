// Local stand-in for the app's own backend servers: the pages that tests, videos and live classes open
// (series lists, recommendations after a test, question votes and reports, videos of an exam or topic,
// offline video licences, replay chat, previous-year paper PDFs), computed from data.json and what the
// app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.TestSeries;
import com.google.gson.JsonArray;

final class SeriesVideoRoutes {

    private SeriesVideoRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The test series the student is not enrolled in (TestSeriesApi.getUnenrolledTestSeries).
        s.route("GET", "api/v2/test-series/un-enrolled", r -> {
            JsonArray list = new JsonArray();
            for (TestSeries ts : st.data.testSeries) {
                if (!r.me().enrolled.contains(ts.id)) list.add(obj("id", ts.id, "name", ts.title));
            }
            return ok(list);
        });
    }
}
