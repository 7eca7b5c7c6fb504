// Local stand-in for the app's own backend servers: the endpoints of the doubts, saved items, search,
// quizzes and exam-page jobs that LearnRoutes does not answer, computed from data.json and from what the
// app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import backend.Store.Chapter;
import backend.Store.Course;
import backend.Store.Doubt;
import backend.Store.Lesson;
import backend.Store.Student;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class ExploreRoutes {

    private ExploreRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Doubts (SelvoLiaApi.getDoubtSubjects, DoubtApi2.updateDoubt): a course's subjects are its
        // chapters; on an exam the subjects asked about are the doubt categories; a posted doubt takes
        // the chosen one.
        s.route("GET", "api/v2/doubt/{entityId}/subjects", r -> {
            Store.Course course = st.course(r.param("entityId"));
            if (course != null) return ok(obj("subjects", CourseRoutes.subjects(course)));
            Set<String> names = new LinkedHashSet<>();
            for (Doubt d : st.data.doubts) {
                if (r.param("entityId").equals(d.target) && d.subject != null && !d.subject.isEmpty()) names.add(d.subject);
            }
            JsonArray subjects = new JsonArray();
            for (String n : names) subjects.add(obj("id", n, "name", n, "courseId", r.param("entityId")));
            return ok(obj("subjects", subjects));
        });
        s.route("PATCH", "api/v2.1/doubt/{doubtId}", r -> {
            Doubt d = st.doubt(r.param("doubtId"));
            if (d == null) throw BackendServer.notFound("Doubt");
            if (!r.me().id.equals(d.author)) throw new HttpError(403, "Only the author may edit a doubt");
            JsonObject details = r.json != null && r.json.has("details") && r.json.get("details").isJsonObject()
                    ? r.json.getAsJsonObject("details") : new JsonObject();
            String subject = r.param("subjectId", details.has("title") ? details.get("title").getAsString() : "");
            if (!subject.isEmpty()) d.subject = subject;
            d.draft = false;
            if (DoubtExtraRoutes.tags(r.json).size() > 0) d.tags = DoubtExtraRoutes.tags(r.json);
            return ok(obj("doubt", LearnRoutes.doubtJson(st, d, r)));
        });

        // Saved lessons by subject (SavedEntityApi.getZalsaTixSubjects): a saved lesson's subject is its course.
        s.route("GET", "api/v1/saved-entities/lessons/subjects", r -> {
            Student me = r.me();
            JsonArray subjects = new JsonArray();
            for (Course c : st.data.courses) {
                int count = 0;
                for (Chapter ch : c.chapters) for (Lesson l : ch.lessons) if ("lessons".equals(me.saved.get(l.id))) count++;
                if (count > 0) subjects.add(obj("_id", c.id, "title", c.title, "count", count));
            }
            return ok(obj("subjects", subjects));
        });

        // Global search (SearchApi): suggestions are the exam and course titles that hold the term; a search
        // answers the matching exams, courses, test series, tests, quizzes and previous-year papers.
        // Quizzes (DailyQuizApi): the recommended quizzes for the student's exams; the live ones are those whose
        // schedule is open now, with the ones the student registered for.
        s.route("GET", "api/v2/quizzes/recommended", r -> ok(obj("quizzes", quizzes(st, r))));
        s.route("GET", "api/v2/live-quizzes/recommended", r -> {
            JsonArray live = new JsonArray(), registered = new JsonArray();
            for (com.google.gson.JsonElement e : quizzes(st, r)) {
                Store.Test t = st.test(e.getAsJsonObject().get("id").getAsString());
                if (TestRoutes.liveNow(t)) live.add(e);
                if (r.student != null && r.student.registered.contains(t.id)) registered.add(t.id);
            }
            return ok(obj("liveQuizzes", live, "registeredQuizzes", registered));
        });

        // Exam page (ExamApi.getExamPage): the exam's details; its tabs are what the data set holds for it.
        s.route("GET", "api/v1/target/{examId}/page", r -> {
            Store.Target t = st.target(r.param("examId"));
            if (t == null) throw BackendServer.notFound("Exam");
            JsonArray tabs = new JsonArray();
            boolean tests = false, quizzes = false;
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!ts.targets.contains(t.id)) continue;
                for (Store.Test x : ts.tests) {
                    quizzes |= x.isQuiz;
                    tests |= !x.isQuiz;
                }
            }
            if (tests) tabs.add("Tests");
            if (quizzes) tabs.add("Quizzes");
            JsonArray groups = new JsonArray();
            for (String g : t.superGroups) {
                Store.Group grp = st.group(g);
                if (grp != null) groups.add(obj("_id", grp.id, "id", grp.id, "title", grp.title, "isPrimary", groups.size() == 0));
            }
            return ok(obj("details", obj("id", t.id, "_id", t.id, "title", t.title, "slug", t.slug, "logo", t.logo,
                    "bgImage", "", "isPrivate", t.isPrivate, "isEnrolled", r.student != null && r.student.targets.contains(t.id),
                    "studentCount", t.studentCount, "studentImages", new JsonArray(), "superGroupInfo", groups,
                    "notifications", new JsonArray(), "infoAndUpadatesNewCount", 0, "showDoubts", true,
                    "showInfoAndUpdates", ExamInfoRoutes.hasInfo(st, t), "showPrepStrategies", ExamPrepRoutes.articles(st, t).size() + SeriesVideoRoutes.examVideos(st, t.id, false).size() > 0,
                    "showPyp", st.data.previousYearPapers.stream().anyMatch(p -> p.target.equals(t.id)), "tabs", tabs)));
        });

        s.route("GET", "api/v1/search/suggestion", r -> {
            JsonArray suggestions = new JsonArray();
            for (String title : searchHits(st, r.param("term", ""))) suggestions.add(obj("id", title, "query", title));
            return ok(obj("suggestions", suggestions));
        });
        s.route("GET", "api/v1/search/global", r -> {
            String term = r.param("term", "").toLowerCase(Locale.ROOT).trim(), target = r.param("targetId", "");
            // searchOn: the kinds asked, comma-separated (all when none); targetId: only what is for that exam
            List<String> kinds = java.util.Arrays.asList(r.param("searchOn", "").isEmpty()
                    ? new String[] {"targets", "courses", "tests", "testSeries", "freeTests", "quizzes", "pyp"} : r.param("searchOn").split(","));
            java.util.Map<String, JsonArray> results = new java.util.LinkedHashMap<>();
            for (String k : kinds) results.put(k, new JsonArray());
            java.util.function.BiConsumer<String, JsonObject> add = (k, item) -> {
                if (results.containsKey(k)) results.get(k).add(item);
            };
            for (Store.Target t : st.data.targets) {
                if (t.title.toLowerCase(Locale.ROOT).contains(term) && (target.isEmpty() || target.equals(t.id))) add.accept("targets", StartRoutes.targetJson(st, t, r.student));
            }
            for (Store.Goal g : st.data.goals) {
                if (g.title.toLowerCase(Locale.ROOT).contains(term) && (target.isEmpty() || g.targets.contains(target))) add.accept("goalCards", StartRoutes.goalJson(st, g, r));
            }
            for (Course c : st.data.courses) {
                if (c.title.toLowerCase(Locale.ROOT).contains(term) && (target.isEmpty() || c.targets.contains(target))) add.accept("courses", LearnRoutes.courseJson(st, c, r.student, false));
            }
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!target.isEmpty() && !ts.targets.contains(target)) continue;
                if (ts.title.toLowerCase(Locale.ROOT).contains(term)) add.accept("testSeries", LearnRoutes.seriesCard(st, ts, r.student));
                for (Store.Test t : ts.tests) {
                    if (!t.title.toLowerCase(Locale.ROOT).contains(term)) continue;
                    JsonObject card = LearnRoutes.testCard(st, ts, t, r.student);
                    add.accept(t.isQuiz ? "quizzes" : "tests", card);
                    if (t.isFree || ts.isFree) add.accept("freeTests", card);
                }
            }
            for (Store.Pyp p : st.data.previousYearPapers) {
                Store.Test t = st.test(p.test);
                if (t != null && t.title.toLowerCase(Locale.ROOT).contains(term) && (target.isEmpty() || target.equals(p.target))) add.accept("pyp", TestRoutes.pypTest(st, p, r.student));
            }
            JsonArray order = new JsonArray();
            JsonObject found = new JsonObject();
            int total = 0;
            for (java.util.Map.Entry<String, JsonArray> e : results.entrySet()) {
                found.add(e.getKey(), e.getValue());
                if (e.getValue().size() > 0) order.add(e.getKey());
                total += e.getValue().size();
            }
            return ok(obj("searchId", st.newId(), "searchVersion", "1", "order", order, "results", found,
                    "totalCount", obj("value", total, "relation", "eq")));
        });
    }

    /** The quizzes (tests marked isQuiz) of the test series for the asked targets (any, when none are asked). */
    private static JsonArray quizzes(Store st, Req r) {
        List<String> targets = new ArrayList<>();
        for (String t : r.param("targets", "").split(",")) if (!t.isEmpty()) targets.add(t);
        List<JsonObject> all = new ArrayList<>();
        for (Store.TestSeries ts : st.data.testSeries) {
            boolean forTarget = targets.isEmpty();
            for (String t : ts.targets) forTarget |= targets.contains(t);
            if (!forTarget) continue;
            for (Store.Test t : ts.tests) if (t.isQuiz) all.add(LearnRoutes.testCard(st, ts, t, r.student));
        }
        return BackendServer.arr(BackendServer.page(all, r, 0));
    }

    /** The exam and course titles that hold the term, exams first. */
    private static List<String> searchHits(Store st, String term) {
        String t = term.toLowerCase(Locale.ROOT).trim();
        List<String> hits = new ArrayList<>();
        for (Store.Target x : st.data.targets) if (x.title.toLowerCase(Locale.ROOT).contains(t)) hits.add(x.title);
        for (Course c : st.data.courses) if (c.title.toLowerCase(Locale.ROOT).contains(t)) hits.add(c.title);
        return hits;
    }
}
