// Local stand-in for the app's own backend servers: the practice page (its courses, a course's chapters with
// the student's stats and bookmarks), the study tab, exam quizzes and pages and the masterclass landing page,
// computed from data.json and from what the app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Catalogue.PracticeChapter;
import backend.Store.Catalogue.PracticeCourse;
import backend.Store.Question;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class StudyPracticeRoutes {

    private StudyPracticeRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The practice page's courses (PracticeApi.getPracticeCourses), as course cards read them.
        s.route("GET", "api/v1/practice/courses", r -> {
            JsonArray list = new JsonArray();
            for (PracticeCourse c : st.data.practiceCourses) {
                list.add(obj("_id", c.id, "d", 0, "del", false, "hideInAndroid", false, "hip", false, "text", c.title,
                        "type", "practice", "logo", null));
            }
            return ok(obj("courseInfo", list));
        });
        // A course's chapters (Volley PracticeApi.fetchChapters): id, name, section and question count.
        s.route("GET", "api/v2/practice/{subject}/chapters", r -> {
            JsonArray list = new JsonArray();
            for (PracticeChapter ch : course(st, r).chapters) {
                list.add(obj("chapterId", ch.id, "chapterName", ch.title, "section", ch.section, "qcount", ch.questions.size()));
            }
            return ok(list);
        });
        // The student's stats per chapter (fetchAnalysis): the responses posted, scored against the right options.
        s.route("GET", "api/v2/practice/{subject}/analysis", r -> {
            JsonObject stats = new JsonObject();
            for (PracticeChapter ch : course(st, r).chapters) {
                Map<String, JsonObject> mine = r.me().practiceResponses.get(ch.id);
                if (mine == null) continue;
                int[] count = new int[4];
                long[] time = new long[4];   // correct, partial, incorrect, skipped
                for (Question q : ch.questions) {
                    JsonObject resp = mine.get(q.id);
                    if (resp == null) continue;
                    String mo = resp.has("mo") && !resp.get("mo").isJsonNull() ? resp.get("mo").getAsString() : "";
                    int k = mo.isEmpty() ? 3 : mo.equals("" + q.answer) ? 0 : 2;
                    count[k]++;
                    time[k] += resp.has("time") ? resp.get("time").getAsLong() : 0;
                }
                String[] names = {"correct", "partial", "incorrect", "skipped"};
                JsonObject stat = obj("updatedOn", BackendServer.now());
                for (int k = 0; k < 4; k++) stat.add(names[k], obj("count", count[k], "time", time[k]));
                stats.add(ch.id, stat);
            }
            return ok(stats);
        });
        // The responses to a chapter's questions (syncResponses, fetchResponses): the last one per question kept.
        s.route("POST", "api/v2/practice/{subject}/{chapter}/responses", r -> {
            PracticeChapter ch = chapter(st, r);
            Map<String, JsonObject> mine = r.me().practiceResponses.computeIfAbsent(ch.id, k -> new LinkedHashMap<>());
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject resp = e.getAsJsonObject();
                String qid = resp.get("qid").getAsString();
                if (ch.questions.stream().anyMatch(q -> q.id.equals(qid))) mine.put(qid, resp);
            }
            return BackendServer.done("Saved");
        });
        s.route("GET", "api/v2/practice/{subject}/{chapter}/responses", r -> {
            PracticeChapter ch = chapter(st, r);
            JsonObject all = new JsonObject();
            for (Question q : ch.questions) all.addProperty(q.id, 1);
            JsonArray list = new JsonArray();
            for (JsonObject resp : r.me().practiceResponses.getOrDefault(ch.id, Map.of()).values()) list.add(resp);
            return ok(obj("responses", list, "allQids", all));
        });
        // The student's bookmarked practice questions by chapter (fetchBookmarkChapters), of a course when named.
        s.route("GET", "api/v2/students/{sid}/vault/chapters", r -> {
            JsonArray list = new JsonArray();
            for (PracticeCourse c : st.data.practiceCourses) {
                if (r.param("courseId") != null && !r.param("courseId").isEmpty() && !c.id.equals(r.param("courseId"))) continue;
                for (PracticeChapter ch : c.chapters) {
                    JsonArray qids = new JsonArray();
                    for (Question q : ch.questions) if ("questions".equals(r.me().saved.get(q.id))) qids.add(q.id);
                    if (qids.size() > 0) list.add(obj("chapterId", ch.id, "chapterName", ch.title, "qids", qids, "exam", c.id));
                }
            }
            return ok(obj("chapterWiseQuestions", list));
        });
        // Those questions themselves (fetchBookmarkQuestions), of a chapter when named, paged by skip/limit.
        s.route("GET", "api/v2/students/{sid}/vault", r -> {
            JsonArray list = new JsonArray();
            for (PracticeCourse c : st.data.practiceCourses) {
                for (PracticeChapter ch : c.chapters) {
                    if (r.param("chapterId") != null && !ch.id.equals(r.param("chapterId"))) continue;
                    for (Question q : ch.questions) {
                        if (!"questions".equals(r.me().saved.get(q.id))) continue;
                        JsonObject json = question(q);
                        json.addProperty("qid", q.id);
                        json.addProperty("chapterId", ch.id);
                        json.addProperty("chapterName", ch.title);
                        json.addProperty("courseId", c.id);
                        list.add(json);
                    }
                }
            }
            JsonArray page = BackendServer.arr(BackendServer.page(list.asList(), r, 20));
            return ok(obj("count", list.size(), "vaultQuestions", page, "deletedQids", new JsonArray()));
        });
        // A bookmark (SavedQuestionApi.saveQuestions): each question kept among the student's saved ones.
        s.route("POST", "api/v2/saved-question", r -> {
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                String qid = q.has("qid") ? q.get("qid").getAsString() : q.get("_id").getAsString();
                r.me().saved.put(qid, "questions");
            }
            return BackendServer.done("Saved");
        });
        masterclass(s, st);
        examTests(s, st);
    }

    /** An exam's quizzes and tests (ExamApi.getUnattemptedTests, getTargetTests, getRecommendedTests): its series' tests of that type. */
    private static void examTests(BackendServer s, Store st) {
        // Those the student has not submitted yet, paged by skip/limit.
        s.route("GET", "api/v1/target/{targetId}/tests/un-attempted", r -> ok(obj("tests", targetTests(st, r, true))));
        // All of them, paged by skip/limit.
        s.route("GET", "api/v1/target/{targetId}/tests", r ->
                ok(obj("tests", targetTests(st, r, false), "dailyQuizQuizItems", new JsonArray(), "itemList", new JsonArray())));
        // Its free tests (ExamApi.getRecommendedTests: the MCQ page's "Free tests"): its series' tests, not quizzes, that
        // need no purchase.
        s.route("GET", "api/v1/target/{targetId}/tests/recommended", r -> {
            JsonArray tests = new JsonArray();
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!ts.targets.contains(r.param("targetId"))) continue;
                for (Store.Test t : ts.tests) if (!t.isQuiz && (t.isFree || ts.isFree)) tests.add(LearnRoutes.testCard(st, ts, t, r.student));
            }
            return ok(obj("tests", tests));
        });
    }

    private static JsonArray targetTests(Store st, Req r, boolean unattempted) {
        boolean quizzes = "quizzes".equals(r.param("type"));
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (Store.TestSeries ts : st.data.testSeries) {
            if (!ts.targets.contains(r.param("targetId"))) continue;
            for (Store.Test t : ts.tests) {
                Store.Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
                if (t.isQuiz != quizzes || unattempted && a != null && a.submittedAt > 0) continue;
                all.add(LearnRoutes.testCard(st, ts, t, r.student));
            }
        }
        return BackendServer.arr(BackendServer.page(all, r, 0));
    }

    /** The masterclass landing page (MasterclassLandingApi, MasterclassLessonsApi): exam categories, their classes by day. */
    private static void masterclass(BackendServer s, Store st) {
        // Exam categories whose exams have a masterclass series, as grouping tags. A route of its own, tried
        // before mclass-series/{id} as routes without path parameters are.
        s.route("GET", "api/v1/mclass-series/grouping", r -> {
            JsonArray list = new JsonArray();
            for (Store.Group g : st.data.superGroups) {
                int count = series(st, g.id).size();
                if (count > 0) list.add(obj("_id", g.id, "title", g.title, "logo", g.logo, "seriesCount", count, "hasOngoing", true));
            }
            return ok(obj("masterclassGroups", list));
        });
        // The student's chosen category (selectGroupTag), kept for the next visit.
        s.route("PUT", "api/v2/students", r -> {
            String tag = r.param("groupTagId");
            if (series(st, tag).isEmpty()) throw BackendServer.notFound("Grouping tag");
            GROUP_TAGS.put(r.me().id, tag);
            return obj("success", true, "message", "", "data", tag);
        });
        // A category's classes held between dateFrom and dateTo (data.json masterclassClasses: days and minutes from the
        // request, so a class of today is still ahead, and its card opens the class's page, whenever the page is asked).
        s.route("GET", "api/v2/mclass-series/lessons", r -> {
            java.time.OffsetDateTime from = java.time.OffsetDateTime.parse(r.param("dateFrom"));
            java.time.OffsetDateTime to = java.time.OffsetDateTime.parse(r.param("dateTo"));
            java.time.OffsetDateTime now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
            JsonArray list = new JsonArray();
            for (Store.MasterclassSeries m : series(st, r.param("groupTagId"))) {
                for (Store.Catalogue.MasterclassClass c : st.data.masterclassClasses) {
                    if (!c.series.equals(m.id)) continue;
                    java.time.OffsetDateTime start = now.plusDays(c.inDays).plusMinutes(c.inMinutes);
                    if (start.isBefore(from) || start.isAfter(to)) continue;
                    list.add(mclassLesson(st, m, c, start, r.student));
                }
            }
            return ok(obj("lessons", list, "groupingTags", new JsonArray()));
        });
        // A class card opens the class page (LessonsExploreActivity) with its series' id as the class: each series' own
        // class routes (CourseApi3.getClassEntity, CourseProgressApi), tried before CourseRoutes' class/{id} routes as routes
        // with fewer path parameters are.
        for (Store.MasterclassSeries m : st.data.masterclassSeries) {
            s.route("GET", "api/v1/class/" + m.id + "/entity/{entityId}", r -> classEntity(st, r, m));
            s.route("POST", "api/v2/class/" + m.id + "/student/{sid}", r -> {
                r.me().moduleStatus.put(r.param("moduleId"), r.param("status", "completed"));
                return ok(obj("moduleId", r.param("moduleId"), "status", r.param("status", "completed")));
            });
            s.route("GET", "api/v2/class/" + m.id + "/student/{sid}", r -> { // the share of the series' classes the student has marked
                int all = 0, done = 0;
                for (Store.Catalogue.MasterclassClass k : st.data.masterclassClasses) if (k.series.equals(m.id)) { all++; if (r.me().moduleStatus.containsKey(k.id)) done++; }
                return ok(obj("classProgress", 0.0, "myProgress", all == 0 ? 0.0 : 100.0 * done / all, "imageUrl", "", "moduleCount", all, "canPurchaseThrough", "",
                        "class", obj("_id", m.id + "-" + r.me().id, "classId", m.id, "sid", r.me().id, "purchaseThrough", "", "sections", new JsonArray(), "lastActivity", new JsonObject())));
            });
        }
    }

    private static final Map<String, String> GROUP_TAGS = new java.util.concurrent.ConcurrentHashMap<>();

    private static java.util.List<Store.MasterclassSeries> series(Store st, String superGroup) {
        java.util.List<Store.MasterclassSeries> list = new java.util.ArrayList<>();
        for (Store.MasterclassSeries m : st.data.masterclassSeries) {
            Store.Target t = st.target(m.target);
            if (t != null && t.superGroups.contains(superGroup)) list.add(m);
        }
        return list;
    }

    /** A class of a masterclass series (data.json masterclassClasses) as the class page reads it: a lesson of one live class starting its
     * days and minutes after the request, taught by the series' educator; the series stands as its class. */
    private static JsonObject classEntity(Store st, Req r, Store.MasterclassSeries m) {
        for (Store.Catalogue.MasterclassClass k : st.data.masterclassClasses) {
            if (!k.series.equals(m.id) || !k.id.equals(r.param("entityId"))) continue;
            java.time.Instant start = k.start();
            java.time.Instant end = start.plus(java.time.Duration.ofMinutes(k.durationMin)), now = java.time.Instant.now();
            boolean live = !now.isBefore(start) && now.isBefore(end);
            Store.Educator e = st.educator(m.educator);
            JsonArray instructors = new JsonArray();
            if (e != null) instructors.add(obj("_id", e.id, "name", e.name, "photo", e.image, "shortBio", e.subject));
            String status = live ? "broadcasting" : now.isAfter(end) ? "finished" : "scheduled";
            JsonArray modules = BackendServer.arr(java.util.List.of(obj("_id", k.id + "-live", "id", k.id + "-live", "name", k.title, "type", "Live Class", "isLive", live,
                    "duration", k.durationMin * 60_000_000_000L, "startTime", start.toString(), "availableFrom", start.toString(), "endTime", end.toString(), "streamStatus", status, "hostingMedium", "stream", "hasAccess", true)));
            JsonObject entity = obj("_id", k.id, "id", k.id, "name", k.title, "entityName", k.title, "type", "Lesson", "isLive", live, "entityMods", modules,
                    "startTime", start.toString(), "availableFrom", start.toString(), "endTime", end.toString(), "hasAccess", true,
                    "isDemoClass", true, "instructors", instructors, "streamStatus", status,
                    "hostingMedium", "stream", "learningType", obj("id", "lesson", "name", "Lesson"), "aspectRatio", obj("height", 9, "width", 16));
            return ok(obj("entity", entity, "basicClassInfo", obj("id", m.id, "titles", m.title), "sectionInfo", obj("sectionId", m.id, "sectionName", m.title),
                    "isSaved", r.student != null && r.student.saved.containsKey(k.id), "hasAccess", true));
        }
        throw BackendServer.notFound("Class");
    }

    /** A class as the landing page reads it (MasterclassLessonItem): live while it runs. */
    private static JsonObject mclassLesson(Store st, Store.MasterclassSeries m, Store.Catalogue.MasterclassClass c,
            java.time.OffsetDateTime start, Store.Student me) {
        java.time.OffsetDateTime end = start.plusMinutes(c.durationMin);
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC);
        boolean live = !now.isBefore(start) && now.isBefore(end);
        Store.Educator e = st.educator(m.educator);
        JsonArray instructors = new JsonArray();
        if (e != null) instructors.add(obj("id", e.id, "name", e.name, "image", e.image));
        JsonObject module = obj("id", c.id + "-live", "name", c.title, "type", "Live Class", "isLive", live,
                "streamStatus", live ? "broadcasting" : now.isAfter(end) ? "finished" : "scheduled", "hostingMedium", "stream");
        return obj("_id", c.id, "mcSeriesId", m.id, "mcSeriesName", m.title, "isEnrolled", me != null && me.enrolled.contains(m.id),
                "properties", obj("name", c.title, "startTime", start.toInstant().toString(), "endTime", end.toInstant().toString()),
                "instructors", instructors, "modules", BackendServer.arr(java.util.List.of(module)), "reminderFlag", false);
    }

    /** A question as the practice screens read it (Questions.Question): its English text, options, answer, solution. */
    private static JsonObject question(Question q) {
        JsonArray options = new JsonArray();
        for (int i = 0; i < q.options.size(); i++) options.add(obj("prompt", "" + (i + 1), "value", q.options.get(i)));
        return obj("_id", q.id, "type", "mcq", "lang", "en", "en", obj("value", q.text, "options", options,
                "co", "" + q.answer, "sol", BackendServer.arr(java.util.List.of(obj("value", q.solution)))));
    }

    private static PracticeCourse course(Store st, Req r) {
        for (PracticeCourse c : st.data.practiceCourses) if (c.id.equals(r.param("subject"))) return c;
        throw BackendServer.notFound("Practice course");
    }

    private static PracticeChapter chapter(Store st, Req r) {
        for (PracticeChapter ch : course(st, r).chapters) if (ch.id.equals(r.param("chapter"))) return ch;
        throw BackendServer.notFound("Chapter");
    }
}
