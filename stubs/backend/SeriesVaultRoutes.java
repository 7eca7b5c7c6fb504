// Local stand-in for the app's own backend servers: a test series' own pages (the tests of its
// sections with the student's submissions, the series leaderboard) and the saved-items hub (counts,
// recently saved), computed from data.json, the tests the students submitted and what they saved.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Attempt;
import backend.Store.Test;
import backend.Store.TestSeries;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class SeriesVaultRoutes {

    private SeriesVaultRoutes() {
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
                submitted.add(summary(st, t, a));
            }
            return ok(obj("tests", submitted, "resumableTests", resumable, "registeredTests", new JsonArray()));
        });

        // The tests of a section the student submitted, with their results (TestSeriesApi.getAttemptedTests).
        s.route("GET", "api/v1/test-series/{id}/attempted-tests", r -> {
            TestSeries ts = series(st, r.param("id"));
            JsonArray list = new JsonArray();
            for (Test t : inSection(ts, r.param("sectionId"))) {
                Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
                if (a != null && a.submittedAt > 0) list.add(obj("details", LearnRoutes.testCard(st, ts, t, r.student), "summary", summary(st, t, a)));
            }
            return ok(obj("submittedTests", list));
        });

        // The series leaderboard (TestSeriesApi.getLeaderBoardDataByStageName): every student who
        // submitted a test of the series, by the sum of their marks, best first; "me" is the asking student.
        s.route("GET", "api/v2/test-series/{id}/leaderboard", r -> {
            TestSeries ts = series(st, r.param("id"));
            List<Object[]> rows = standings(st, ts);
            double total = 0;
            for (Test t : ts.tests) total += LearnRoutes.maxMarks(t);
            JsonArray rankers = new JsonArray();
            JsonObject me = null;
            List<Object[]> page = BackendServer.page(rows, r, 100);
            for (int i = 0; i < rows.size(); i++) {
                Store.Student who = (Store.Student) rows.get(i)[0];
                JsonObject row = obj("id", who.id, "name", LearnRoutes.userName(st, who.id),
                        "rank", rankOf(rows, (Double) rows.get(i)[1]), "marks", rows.get(i)[1], "totalMarks", total, "dp", "",
                        "followeeCount", 0, "followerCount", 0, "isFollowee", false);
                if (page.contains(rows.get(i))) rankers.add(row);
                if (who == r.student) me = row;
            }
            return ok(obj("me", me, "rankers", rankers));
        });

        // The next full test to take (TestSeriesApi.getSuggestedFullTest): the student's started but not
        // submitted test of the series (resumable), else the first one not taken; none once all are submitted.
        s.route("GET", "api/v1/test-series/{id}/suggested-full-test", r -> suggested(st, r));
        // The same within a section (TestSeriesApi.getSectionWelnoLor).
        s.route("GET", "api/v1/test-series/{id}/suggested-tests", r -> suggested(st, r));

        // The saved-items hub (SavedItemsApi): how many items of each kind the student saved, and the
        // most recently saved ones with the course, chapter or lesson they belong to.
        s.route("GET", "api/v2/students/{sid}/vault/count", r -> {
            Store.Student me = r.me();
            if (!me.id.equals(r.param("sid"))) throw new BackendServer.HttpError(403, "Not your library");
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (String type : me.saved.values()) counts.merge(VAULT_TYPES.get(type), 1, Integer::sum);
            // the student's own notes on modules (ModuleRoutes' moduleNotes), those not emptied
            for (JsonObject n : me.moduleNotes.values()) if (!n.getAsJsonArray("note").isEmpty()) counts.merge("studentNotes", 1, Integer::sum);
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) list.add(obj("type", e.getKey(), "count", e.getValue()));
            return ok(list);
        });
        // Saved videos by subject (SavedEntityApi.getCyroLiaSubjects): a saved video's subject is its course,
        // as for saved lessons.
        s.route("GET", "api/v1/saved-entities/videos/subjects", r -> {
            JsonArray subjects = new JsonArray();
            for (Store.Course c : st.data.courses) {
                int count = 0;
                for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) for (Store.Video v : l.videos) {
                    if ("videos".equals(r.me().saved.get(v.id))) count++;
                }
                if (count > 0) subjects.add(obj("_id", c.id, "title", c.title, "count", count));
            }
            return ok(obj("subjects", subjects));
        });
        s.route("GET", "api/v1/saved-entities/recent", r -> {
            List<String> ids = new ArrayList<>(r.me().saved.keySet());
            java.util.Collections.reverse(ids);
            JsonArray list = new JsonArray();
            for (String id : BackendServer.page(ids, r, 10)) list.add(savedEntity(st, id, r.me().saved.get(id)));
            return ok(obj("savedEntities", list));
        });
    }

    /** The hub's names for the kinds of saved items (the saved-entities paths' names on the left). */
    private static final java.util.Map<String, String> VAULT_TYPES =
            java.util.Map.of("lessons", "Lesson", "videos", "Video", "notes", "Notes", "articles", "blogPost");

    /** A saved item as the hub lists it: its title and what it belongs to. */
    private static JsonObject savedEntity(Store st, String id, String type) {
        JsonObject item = obj("id", id, "entityId", id, "entityType", VAULT_TYPES.get(type), "title", id);
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            if (l.id.equals(id)) {
                item.addProperty("title", l.title);
                item.add("parentDetails", obj("id", c.id, "title", c.title, "type", "class", "subjectTitle", ch.title));
            }
            for (Store.Video v : l.videos) {
                if (!v.id.equals(id)) continue;
                item.addProperty("title", v.title);
                item.addProperty("duration", v.durationSec * 1_000_000_000L);
                item.add("parentDetails", obj("id", c.id, "lessonId", l.id, "title", l.title, "type", "class", "subjectTitle", ch.title));
            }
        }
        for (Store.Article a : st.data.articles) {
            if (a.id.equals(id)) {
                item.addProperty("title", a.title);
                item.addProperty("slug", a.slug);
                item.addProperty("saved_time", a.publishedOn);
            }
        }
        for (com.google.gson.JsonElement e : st.data.courseNotes) {   // a class note, under its course
            JsonObject n = e.getAsJsonObject();
            Store.Course c = st.course(n.get("course").getAsString());
            if (!n.get("id").getAsString().equals(id) || c == null) continue;
            item.addProperty("title", n.get("title").getAsString());
            item.add("parentDetails", obj("id", c.id, "title", c.title, "type", "class", "subjectTitle", c.title));
        }
        return item;
    }

    /**
     * The student's figures over the tests of the series they submitted (the series has no exam
     * stages: one stage "none"), as the series' studentStats.stageWiseStats carry them.
     */
    static JsonArray stageStats(Store st, TestSeries ts, Store.Student me) {
        int submitted = 0, correct = 0, answered = 0, questions = 0;
        double marks = 0, maxMarks = 0, percentiles = 0;
        for (Test t : ts.tests) {
            Attempt a = me == null ? null : me.attempts.get(t.id);
            if (a == null || a.submittedAt == 0) continue;
            submitted++;
            // a test's percentile: the share of its submissions scoring at most the student's
            int others = 0, notAbove = 0;
            for (Store.Student u : st.students.values()) {
                Attempt o = u.attempts.get(t.id);
                if (o == null || o.submittedAt == 0) continue;
                others++;
                if (LearnRoutes.scoreOf(t, o) <= LearnRoutes.scoreOf(t, a)) notAbove++;
            }
            percentiles += 100.0 * notAbove / others;
            marks += LearnRoutes.scoreOf(t, a);
            maxMarks += LearnRoutes.maxMarks(t);
            answered += a.answers.size();
            for (Store.Section sec : t.sections) for (Store.Question q : sec.questions) {
                questions++;
                Integer m = a.answers.get(q.id);
                if (m != null && m == q.answer) correct++;
            }
        }
        List<Object[]> rows = standings(st, ts);
        return BackendServer.arr(List.of(obj("stage", "none", "fullTestAttempted", submitted,
                "rank", submitted == 0 ? 0 : rankOf(rows, marks), "totalStudents", rows.size(), "prevRank", 0,
                "accuracy", answered == 0 ? 0 : correct * 100.0 / answered, "prevAccuracy", 0,
                "attemptRate", questions == 0 ? 0 : answered * 100.0 / questions, "prevAttemptRate", 0,
                "averageScore", submitted == 0 ? 0 : marks / submitted, "prevAverageScore", 0,
                "fullTestsMaxMarks", submitted == 0 ? 0 : maxMarks / submitted, "averagePercentile", submitted == 0 ? 0 : percentiles / submitted, "prevAveragePercentile", 0,
                "totalQuestionsAttempted", answered, "totalQuestionsCorrect", correct, "totalQuestions", questions)));
    }

    /** Each student who submitted a test of the series with the sum of their marks, best first. */
    private static List<Object[]> standings(Store st, TestSeries ts) {
        List<Object[]> rows = new ArrayList<>();
        for (Store.Student s : st.students.values()) {
            double sum = 0;
            boolean any = false;
            for (Test t : ts.tests) {
                Attempt a = s.attempts.get(t.id);
                if (a == null || a.submittedAt == 0) continue;
                any = true;
                sum += LearnRoutes.scoreOf(t, a);
            }
            if (any) rows.add(new Object[] {s, sum});
        }
        rows.sort((x, y) -> Double.compare((Double) y[1], (Double) x[1]));
        return rows;
    }

    private static int rankOf(List<Object[]> rows, double marks) {
        int rank = 1;
        for (Object[] o : rows) if ((Double) o[1] > marks) rank++;
        return rank;
    }

    /** The student's started but unsubmitted test of the series (or of the asked section), else the first not taken. */
    private static com.google.gson.JsonElement suggested(Store st, BackendServer.Req r) {
        TestSeries ts = series(st, r.param("id"));
        Test next = null;
        boolean resumable = false;
        for (Test t : inSection(ts, r.param("sectionId"))) {
            Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
            if (a != null && a.submittedAt == 0) {
                next = t;
                resumable = true;
                break;
            }
            if (a == null && next == null) next = t;
        }
        return ok(obj("isNextTest", next != null && !resumable, "isResumbleTest", resumable, "testSeriesId", ts.id,
                "testDetails", next == null ? null : LearnRoutes.testCard(st, ts, next, r.student)));
    }

    /** The tests of the series' section [sectionId]; all its tests without one. */
    private static List<Test> inSection(TestSeries ts, String sectionId) {
        List<Test> out = new ArrayList<>();
        List<String> ids = null;
        for (Store.SeriesSection sec : LearnRoutes.seriesSections(ts)) if (sec.id.equals(sectionId)) ids = sec.tests;
        for (Test t : ts.tests) if (ids == null || ids.contains(t.id)) out.add(t);
        return out;
    }

    /** A submitted test's result: marks, correct answers, rank among all who submitted it. */
    static JsonObject summary(Store st, Test t, Attempt a) {
        double marks = LearnRoutes.scoreOf(t, a);
        int correct = 0;
        for (Store.Section sec : t.sections) for (Store.Question q : sec.questions) {
            Integer m = a.answers.get(q.id);
            if (m != null && m == q.answer) correct++;
        }
        List<Double> all = scores(st, t);
        int rank = 1;
        for (double o : all) if (o > marks) rank++;
        return obj("id", t.id, "attemptedOn", BackendServer.iso(new java.util.Date(a.submittedAt)),
                "correct", correct, "markScored", marks, "rank", rank, "totalStudents", all.size(),
                "isAttempted", true, "attemptedQuestions", a.answers.size(), "timeTaken", (a.submittedAt - a.startedAt) / 1000,
                "isReattemptable", false, "attemptNo", 1, "maxAllowedAttempts", 1, "isResumableForNextAttempt", false);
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
