// Local stand-in for the app's own backend servers: a test series' own pages (the tests of its
// sections with the student's submissions, the series leaderboard), computed from data.json and
// from the tests the students submitted.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Attempt;
import backend.Store.Test;
import backend.Store.TestSeries;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;

final class SeriesRoutes {

    private SeriesRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The student's results for the listed tests of a series (TestSeriesApi.getSubmittedTests):
        // submitted ones with marks and rank among all who submitted, and those started but not submitted.
        s.route("GET", "api/v1/test-series/{id}/tests/submissions", r -> {
            TestSeries ts = series(st, r.param("id"));
            String ids = r.param("testIds", "");
            JsonArray submitted = new JsonArray(), resumable = new JsonArray();
            for (Test t : ts.tests) {
                if (!List.of(ids.split(",")).contains(t.id)) continue;
                Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
                if (a == null) continue;
                if (a.submittedAt == 0) {
                    resumable.add(t.id);
                    continue;
                }
                double marks = LearnRoutes.scoreOf(t, a);
                int correct = 0, answered = a.answers.size();
                for (Store.Section sec : t.sections) for (Store.Question q : sec.questions) {
                    Integer m = a.answers.get(q.id);
                    if (m != null && m == q.answer) correct++;
                }
                List<Double> all = scores(st, t);
                int rank = 1;
                for (double o : all) if (o > marks) rank++;
                submitted.add(obj("id", t.id, "attemptedOn", BackendServer.iso(new java.util.Date(a.submittedAt)),
                        "correct", correct, "markScored", marks, "rank", rank, "totalStudents", all.size(),
                        "isAttempted", true, "attemptedQuestions", answered, "timeTaken", (a.submittedAt - a.startedAt) / 1000,
                        "isReattemptable", false, "attemptNo", 1, "maxAllowedAttempts", 1, "isResumableForNextAttempt", false));
            }
            return ok(obj("tests", submitted, "resumableTests", resumable, "registeredTests", new JsonArray()));
        });
    }

    private static TestSeries series(Store st, String id) {
        TestSeries ts = st.series(id);
        if (ts == null) throw BackendServer.notFound("Test series");
        return ts;
    }

    /** The scores of every student who submitted the test. */
    private static List<Double> scores(Store st, Test t) {
        List<Double> out = new ArrayList<>();
        for (Store.Student s : st.students.values()) {
            Attempt a = s.attempts.get(t.id);
            if (a != null && a.submittedAt > 0) out.add(LearnRoutes.scoreOf(t, a));
        }
        return out;
    }
}
