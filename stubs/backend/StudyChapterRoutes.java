// Local stand-in for the app's own backend servers: a study-tab chapter's page (GalveVanApi getChapter,
// getPracticeSections, getSectionWiseNotes), computed from data.json's study chapters and their sections
// (studyChapterSections: each section's practices and PDF notes); and the news cards' dictionary (DictionaryApi, on the
// API host), from data.json's dictionary.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StudyChapterRoutes {

    private StudyChapterRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        dictionary(s);

        // The chapter with its lesson, question and note counts (getChapter); no progress, as the stand-in keeps none.
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}", r -> {
            Store.StudyChapter c = chapter(st, r);
            return ok(obj("chapter", obj("_id", c.id, "title", c.title, "subId", c.subjectId, "stage", "published",
                    "properties", obj("title", c.title, "description", ""),
                    "meta", obj("lessonCount", c.lessonCount, "questionCount", c.questionCount, "noteCount", c.noteCount))));
        });
        // The chapter's sections with their practices (getPracticeSections), none attempted yet.
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}/practice-sections", r -> {
            Store.StudyChapter c = chapter(st, r);
            return ok(obj("sections", sections(st, c, r, "practices", p -> obj("_id", p.get("id"), "title", p.get("title"),
                    "quesCount", p.get("questions"), "completedQuestionsCount", 0, "accuracy", 0, "speed", 0,
                    "accuracyStage", 0, "speedStage", 0, "studentImages", new JsonArray(), "completedStudentCount", 0,
                    "chapterId", c.id, "subjectId", c.subjectId, "chapterTitle", c.title, "type", "practice",
                    "languages", p.get("languages"), "stage", "published"))));
        });
        // The chapter's sections with their PDF notes (getSectionWiseNotes), none read yet.
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}/note-sections", r -> {
            Store.StudyChapter c = chapter(st, r);
            return ok(obj("sections", sections(st, c, r, "notes", n -> obj("_id", n.get("id"), "name", n.get("name"),
                    "chapterId", c.id, "subjectId", c.subjectId, "stage", "published", "isSaved", false,
                    "isCompleted", false, "completedStudentCount", 0, "studentImages", new JsonArray()))));
        });
    }

    /** A news card's word looked up (DictionaryApi.fetchTranslation, word from English to Hindi): its meanings and translation. */
    static void dictionary(BackendServer s) {
        s.route("GET", "translatewithmeaning", r -> {
            for (JsonElement e : s.store.data.dictionary) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("word").getAsString().equalsIgnoreCase(r.param("word", "").trim()) && "hi".equals(r.param("to"))) {
                    return obj("success", true, "data", obj("dictionary", w.get("definitions"), "translation", obj("text", w.get("translation"))));
                }
            }
            return obj("success", true, "data", obj("dictionary", new JsonArray(), "translation", obj("text", "")));
        });
    }

    static Store.StudyChapter chapter(Store st, BackendServer.Req r) {
        return st.data.studyChapters.stream()
                .filter(c -> c.id.equals(r.param("chapterId")) && c.subjectId.equals(r.param("subjectId"))).findFirst()
                .orElseThrow(() -> BackendServer.notFound("Chapter"));
    }

    /** The chapter's sections that hold items of this kind, each with its items as [item] writes them, paged by skip/limit. */
    static JsonArray sections(Store st, Store.StudyChapter c, BackendServer.Req r, String kind,
            java.util.function.Function<JsonObject, JsonObject> item) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.data.studyChapterSections) {
            JsonObject sec = e.getAsJsonObject();
            if (!sec.get("chapterId").getAsString().equals(c.id) || sec.getAsJsonArray(kind).size() == 0) continue;
            JsonArray items = new JsonArray();
            for (JsonElement i : sec.getAsJsonArray(kind)) {
                JsonObject o = item.apply(i.getAsJsonObject());
                o.add("sectionId", sec.get("id"));
                items.add(o);
            }
            list.add(obj("_id", sec.get("id"), "subId", c.subjectId, "chapId", c.id, "title", sec.get("title"),
                    "properties", obj("title", sec.get("title"), "description", ""), kind, items));
        }
        return BackendServer.arr(BackendServer.page(list.asList(), r, 0));
    }
}
