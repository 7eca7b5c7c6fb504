// Local stand-in for the app's own backend servers: a course chapter's practice (CytaNoApi's class routes):
// its info, its questions and the student's responses, computed from data.json's practices and from what
// the app posted. A study chapter's practice (a practice of data.json with no course) takes the same routes
// with an empty class id, as the study tab opens it (StudyChannelHandler).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Practice;
import backend.Store.Question;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class CytaNoRoutes {

    /** The language blocks a question carries (CytaNoQuestion); the data set's text is English only. */
    private static final String[] OTHER_LANGUAGES = {"hn", "bn", "mr", "te", "as", "gu", "kn", "ks", "kok", "ml",
        "mni", "ne", "or", "pa", "sd", "ta", "ur", "sat", "mai", "brx", "doi", "sa", "grt", "lus", "bo", "trp", "kha"};

    private CytaNoRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The practice (getModulePracticeInfoByClass): its course, chapter and question count.
        s.route("GET", "api/v2/practice/{moduleId}", r -> {
            Practice p = practice(st, r);
            Store.Course c = p.course == null ? null : st.course(p.course);
            String now = BackendServer.now();
            return ok(obj(
                    "basicClassInfo", obj("title", c == null ? "" : c.title),
                    "module", obj("id", p.id, "name", p.title, "type", "Practice", "order", 0, "availableForDownload", false,
                            "availableFrom", now, "completeBy", now, "startTime", now, "endTime", now,
                            "customChat", false, "embedDisqus", false, "isDemoClass", false),
                    "practice", obj("_id", p.id, "quesCount", p.questions.size(), "title", p.title,
                            "parentTitle", c == null ? "" : c.title, "containMAMCQ", false, "languages", arr("en"),
                            "showCalc", false)));
        });
        // Its questions (getClassPracticeQuestions), paged by skip/limit; the right option is the 1-based number.
        s.route("GET", "api/v2/practice/{moduleId}/questions", r -> {
            Practice p = practice(st, r);
            JsonArray list = new JsonArray();
            for (Question q : BackendServer.page(p.questions, r, 0)) list.add(question(q, p.questions.indexOf(q) + 1));
            return ok(list);
        });
        // The student's responses (getPracticeResponses, submitPracticeResponsesForModule): the last marked
        // option of each question.
        for (String path : new String[] {"api/v2/practice-response/{classId}/{moduleId}", "api/v2/practice-response//{moduleId}"}) {
            s.route("GET", path, r -> ok(obj("responses", responses(r, practice(st, r)))));
            s.route("POST", path, r -> post(st, r));
        }
        // A study practice's class (ClassProgressRepo with no class id): none, so no modules and no progress.
        s.route("GET", "api/v2/class//student/{sid}", r -> ok(obj("classProgress", 0.0, "myProgress", 0.0, "imageUrl", "",
                "moduleCount", 0, "canPurchaseThrough", "", "class", obj("_id", "", "classId", "", "sid", r.me().id,
                        "purchaseThrough", "", "sections", new JsonArray(), "lastActivity", new JsonObject()))));
        // The analysis (getPracticeSummary): the student's responses scored against the right options, a mark each.
        s.route("GET", "api/v2.2/practice-response/summary/{classId}/{pid}", r -> {
            Practice p = null;
            for (Practice x : st.data.practices) if (x.id.equals(r.param("pid"))) p = x;
            if (p == null) throw BackendServer.notFound("Practice");
            Map<String, JsonObject> mine = r.me().practiceResponses.getOrDefault(p.id, Map.of());
            int[] count = new int[3], time = new int[3];   // correct, incorrect, skipped
            for (Question q : p.questions) {
                JsonObject response = mine.get(q.id);
                String mo = response == null || response.get("mo") == null || response.get("mo").isJsonNull() ? "" : response.get("mo").getAsString();
                int k = mo.isEmpty() ? 2 : mo.equals("" + q.answer) ? 0 : 1;
                count[k]++;
                time[k] += response == null || !response.has("time") ? 0 : response.get("time").getAsInt();
            }
            int total = p.questions.size();
            return ok(obj(
                    "summary", obj("ques", obj("correct", count[0], "incorrect", count[1], "partial", 0, "skipped", count[2], "total", total),
                            "time", obj("correct", time[0], "incorrect", time[1], "partial", 0, "skipped", time[2],
                                    "total", time[0] + time[1] + time[2])),
                    "marks", obj("posM", "1", "negM", "0", "obtained", "" + count[0], "total", "" + total)));
        });
        s.route("GET", "api/v2/saved-question-details", r -> ok(obj("norraRio", saved(r))));
    }

    /** The posted responses kept, the last one per question of the practice. */
    private static JsonElement post(Store st, Req r) {
        Practice p = practice(st, r);
        Map<String, JsonObject> mine = r.me().practiceResponses.computeIfAbsent(p.id, k -> new LinkedHashMap<>());
        for (JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject response = e.getAsJsonObject();
            String qid = response.get("qid").getAsString();
            if (p.questions.stream().anyMatch(q -> q.id.equals(qid))) mine.put(qid, response);
        }
        return ok(obj("responses", responses(r, p)));
    }

    /** The student's saved questions among the asked ones (SavedQuestionApi's saved-question details). */
    private static JsonArray saved(Req r) {
        JsonArray list = new JsonArray();
        for (String qid : r.param("qIds", "").split(",")) {
            if ("questions".equals(r.me().saved.get(qid))) list.add(obj("qid", qid));
        }
        return list;
    }

    private static JsonArray responses(Req r, Practice p) {
        JsonArray list = new JsonArray();
        for (JsonObject response : r.me().practiceResponses.getOrDefault(p.id, Map.of()).values()) list.add(response);
        return list;
    }

    private static JsonObject question(Question q, int number) {
        JsonArray options = new JsonArray();
        for (int i = 0; i < q.options.size(); i++) options.add(obj("prompt", "" + (i + 1), "value", q.options.get(i)));
        JsonObject en = content(q.text, options, "" + q.answer,
                arr(obj("id", 1, "type", "text", "value", q.solution, "addedon", "", "updatedon", "")));
        JsonObject json = obj("_id", q.id, "qid", number, "lang", "en", "type", "mcq", "status", "published",
                "questiontypes", arr("mcq"), "en", en);
        for (String lang : OTHER_LANGUAGES) json.add(lang, content("", new JsonArray(), "", new JsonArray()));
        return json;
    }

    private static JsonObject content(String value, JsonArray options, String co, JsonArray sol) {
        return obj("value", value, "options", options, "co", co, "sol", sol, "comp", "", "mco", new JsonArray(),
                "hint", obj("value", ""), "range", obj("start", "", "end", ""), "author", obj("on", ""), "typist", obj("on", ""));
    }

    private static Practice practice(Store st, Req r) {
        for (Practice p : st.data.practices) if (p.id.equals(r.param("moduleId"))) return p;
        throw BackendServer.notFound("Practice");
    }

    private static JsonArray arr(Object... items) {
        return BackendServer.arr(java.util.Arrays.asList(items));
    }
}
