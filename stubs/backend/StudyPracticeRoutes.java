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
            int skip = Math.min(r.intParam("skip", 0), list.size());
            JsonArray page = new JsonArray();
            for (int i = skip; i < Math.min(list.size(), skip + r.intParam("limit", 20)); i++) page.add(list.get(i));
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
