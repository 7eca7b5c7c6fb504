// Part of the backend stand-in (see README.md): a new doubt's tags (the subjects and chapters of data.json's
// studyChapters), the global doubts' filter over the same tags, and the doubts similar to a doubt (the other doubts
// sharing its words), computed from the data set and the doubts the app posted; and the MCQ question-bank pages over
// data.json's practiceCourses (a course is a subject, its chapters the tags whose questions a page lists).
package backend;

import static backend.BackendServer.done;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Doubt;
import backend.Store.StudyChapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class DoubtExtraRoutes {

    private DoubtExtraRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Suggested tags of a new doubt (DoubtTagResponse: data.subject, data.other, data.chapter): every subject.
        s.route("GET", "api/v1/doubt-tags/suggestions", r ->
                ok(obj("subject", subjects(st, null), "other", new JsonArray(), "chapter", new JsonArray())));
        // A subject's chapters (DoubtChapterResponse: data.tags); 404 for a subject the data set doesn't hold.
        s.route("GET", "api/v1/doubt-tags/{subjectId}/chapters", r -> {
            String subject = r.param("subjectId");
            if (chapters(st, subject, null).size() == 0) throw BackendServer.notFound("Subject");
            return ok(obj("tags", chapters(st, subject, null)));
        });
        // Tags whose titles hold the term: subjects, and chapters with their subject as parent.
        s.route("GET", "api/v1/doubt-tags/search", r -> {
            String term = r.param("term", "");
            JsonArray tags = subjects(st, term);
            for (JsonElement c : chapters(st, null, term)) tags.add(c);
            return ok(obj("tags", tags));
        });
        // The global filter's choices (GlobalFilterResponse: data.tags with children), of a type, paged; and a search.
        s.route("GET", "api/v1/doubt-tags/filter", r -> ok(obj("tags", page(r, filters(st, r.param("type", "subject"), null)))));
        s.route("GET", "api/v1/doubt-tags/filter/search", r -> ok(obj("tags", page(r, filters(st, "subject", r.param("term", ""))))));

        // The doubts similar to one (DraftDoubtResponse: doubt, searchResults), and the student's word on them.
        s.route("GET", "api/v2.1/doubt/{doubtId}/similar", r -> {
            Doubt d = st.doubt(r.param("doubtId"));
            if (d == null) throw BackendServer.notFound("Doubt");
            return ok(obj("doubt", LearnRoutes.doubtJson(st, d, r), "searchResults", similar(st, d, r)));
        });
        s.route("POST", "api/v2.1/doubt/{doubtId}/similar", r -> {
            if (st.doubt(r.param("doubtId")) == null) throw BackendServer.notFound("Doubt");
            r.me();
            return done("Feedback submitted");
        });

        // MCQ pages (QuestionBankApi): a tag's questions (a practice course's or one of its chapters'), paged; a subject's
        // child tags (the course's chapters); one question with its concept.
        s.route("POST", "api/v2/mcq-questions", r -> {
            List<JsonObject> questions = new ArrayList<>();
            String tag = r.param("globalTag", "");
            for (Store.Catalogue.PracticeCourse c : st.data.practiceCourses) for (Store.Catalogue.PracticeChapter ch : c.chapters) {
                if (tag.equals(c.id) || tag.equals(ch.id)) for (Store.Question q : ch.questions) questions.add(question(r, c, ch, q));
            }
            if (questions.isEmpty()) throw BackendServer.notFound("Tag");
            return ok(obj("questions", page(r, questions)));
        });
        s.route("GET", "api/v1/mcq/{subjectId}/related-children", r -> {
            for (Store.Catalogue.PracticeCourse c : st.data.practiceCourses) if (c.id.equals(r.param("subjectId"))) {
                JsonArray tags = new JsonArray();
                for (Store.Catalogue.PracticeChapter ch : c.chapters) tags.add(obj("_id", ch.id, "type", "chapter", "title", ch.title));
                return ok(obj("tags", tags));
            }
            throw BackendServer.notFound("Subject");
        });
        s.route("GET", "api/v1/questions/{questionId}", r -> {
            for (Store.Catalogue.PracticeCourse c : st.data.practiceCourses) for (Store.Catalogue.PracticeChapter ch : c.chapters) {
                for (Store.Question q : ch.questions) if (q.id.equals(r.param("questionId"))) {
                    JsonObject o = question(r, c, ch, q);
                    JsonArray related = new JsonArray();
                    for (Store.Question x : ch.questions) if (x != q) related.add(x.id);
                    o.add("relatedQuestions", related);
                    return ok(o);
                }
            }
            throw BackendServer.notFound("Question");
        });
    }

    /** A question as the MCQ pages read it: English text, lettered options, the 1-based answer, solution, its concept. */
    private static JsonObject question(Req r, Store.Catalogue.PracticeCourse c, Store.Catalogue.PracticeChapter ch, Store.Question q) {
        JsonArray options = new JsonArray();
        for (int i = 0; i < q.options.size(); i++) options.add(obj("prompt", String.valueOf((char) ('A' + i)), "value", q.options.get(i)));
        return obj("_id", q.id, "en", obj("value", q.text, "options", options, "co", String.valueOf(q.answer),
                        "sol", List.of(obj("value", q.solution, "isSolutionPresent", q.solution != null))),
                "globalConcepts", List.of(obj("s", obj("id", c.id, "title", c.title), "st", obj("id", ch.id, "title", ch.title))),
                "availableLanguages", List.of("en"), "isSaved", r.student != null && r.student.saved.containsKey(q.id),
                "target", c.target == null ? List.of() : List.of(obj("_id", c.target, "isPrimary", true)));
    }

    /** The subjects of the study chapters (whose names hold term, when given), as tags with their doubts' count. */
    private static JsonArray subjects(Store st, String term) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (StudyChapter c : st.data.studyChapters) {
            if (term != null && !holds(c.subject, term)) continue;
            byId.computeIfAbsent(c.subjectId, k -> obj("_id", c.subjectId, "title", c.subject, "type", "subject", "count", count(st, c.subjectId)));
        }
        JsonArray a = new JsonArray();
        byId.values().forEach(a::add);
        return a;
    }

    /** The chapters of a subject (or of all, whose titles hold term), as tags with their subject as parent. */
    private static JsonArray chapters(Store st, String subjectId, String term) {
        JsonArray a = new JsonArray();
        for (StudyChapter c : st.data.studyChapters) {
            if (subjectId != null && !subjectId.equals(c.subjectId) || term != null && !holds(c.title, term)) continue;
            a.add(obj("_id", c.id, "title", c.title, "type", "chapter", "count", count(st, c.id),
                    "parents", List.of(obj("_id", c.subjectId, "id", c.subjectId, "title", c.subject, "type", "subject"))));
        }
        return a;
    }

    /** Filter choices: each subject with its chapters as children; "other" has none in the data set. */
    private static List<JsonObject> filters(Store st, String type, String term) {
        List<JsonObject> out = new ArrayList<>();
        if (!"subject".equals(type)) return out;
        for (JsonElement e : subjects(st, null)) {
            JsonObject subject = e.getAsJsonObject();
            JsonArray children = chapters(st, subject.get("_id").getAsString(), null);
            if (term != null && !holds(subject.get("title").getAsString(), term)) {
                JsonArray hits = new JsonArray();
                for (JsonElement c : children) if (holds(c.getAsJsonObject().get("title").getAsString(), term)) hits.add(c);
                if (hits.size() == 0) continue;
                children = hits;
            }
            subject.add("children", children);
            out.add(subject);
        }
        return out;
    }

    /** The doubts tagged with a tag. */
    private static int count(Store st, String tagId) {
        int n = 0;
        for (Doubt d : st.data.doubts) for (JsonElement t : d.tags) if (tagId.equals(t.getAsJsonObject().get("id").getAsString())) n++;
        return n;
    }

    private static JsonArray page(Req r, List<JsonObject> all) {
        return BackendServer.arr(BackendServer.page(all, r, 20));
    }

    /**
     * The other doubts sharing words (four letters or more) with d's text, most shared first (SimilarDoubtsResponse; the
     * app marks the first and last entry's question and doubt alike, so each carries both).
     */
    static JsonObject similar(Store st, Doubt d, Req r) {
        Set<String> words = words(d.text);
        List<Object[]> scored = new ArrayList<>();
        for (Doubt o : st.data.doubts) {
            if (o == d || words.isEmpty()) continue;
            Set<String> shared = words(o.text);
            shared.retainAll(words);
            if (!shared.isEmpty()) scored.add(new Object[] {o, (float) shared.size() / words.size()});
        }
        scored.sort((a, b) -> Float.compare((Float) b[1], (Float) a[1]));
        JsonArray list = new JsonArray();
        for (Object[] x : scored) list.add(obj("type", "doubt", "score", x[1], "question", new JsonObject(), "doubt", LearnRoutes.doubtJson(st, (Doubt) x[0], r)));
        return obj("doubtsAndQuestions", list, "showSuggestions", list.size() > 0);
    }

    private static boolean holds(String title, String term) {
        return title != null && title.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    private static Set<String> words(String text) {
        Set<String> w = new TreeSet<>();
        for (String t : text.toLowerCase(Locale.ROOT).split("[^a-z]+")) if (t.length() >= 4) w.add(t);
        return w;
    }

    /**
     * Whether a doubt's tags hold the filter's (the tagFilter query: TagFilterBody per subject, its chosen chapters as
     * children; a subject without children stands for all of it).
     */
    static boolean tagged(Doubt d, String tagFilter) {
        if (tagFilter == null || !tagFilter.startsWith("[")) return true;
        Set<String> ids = new TreeSet<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(tagFilter).getAsJsonArray()) {
            JsonObject subject = e.getAsJsonObject();
            JsonArray children = subject.has("children") && subject.get("children").isJsonArray() ? subject.getAsJsonArray("children") : new JsonArray();
            if (children.size() == 0) ids.add(subject.get("id").getAsString());
            for (JsonElement c : children) ids.add(c.getAsJsonObject().get("id").getAsString());
        }
        ids.remove(""); // the list's own entry for all subjects
        if (ids.isEmpty()) return true;
        for (JsonElement t : d.tags) if (ids.contains(t.getAsJsonObject().get("id").getAsString())) return true;
        return false;
    }

    /** The tags the app sends with a doubt (SelectedDoubtTag: id, name, type), kept as a doubt answers them. */
    static JsonArray tags(JsonObject body) {
        return body != null && body.has("tags") && body.get("tags").isJsonArray() ? body.getAsJsonArray("tags") : new JsonArray();
    }
}
