// Local stand-in for the app's own backend servers: the live panel's exam filter (ExamFilterApi.fetchFilters), computed
// from data.json's exam groups, and the student's class notes (the course notes saved from a class) and the search over
// their saved items, from what they saved.
package backend;

import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LibraryRoutes {

    private LibraryRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The exam groups the student keeps in the live panel (SGTarget: their ids, comma-joined; none clears the
        // filter): each must be a group of the data set; they are kept for the student (the panel's filter marks them selected),
        // and the answer names the groups taken.
        s.route("POST", "api/v1/live-panel/filter", r -> {
            Store.Student me = r.me();
            List<String> names = new ArrayList<>(), ids = new ArrayList<>();
            for (String id : r.param("SGTarget", "").split(",")) {
                if (id.isEmpty()) continue;
                Store.Group g = st.group(id);
                if (g == null) throw BackendServer.notFound("Exam group " + id);
                names.add(g.title);
                ids.add(g.id);
            }
            me.livePanelGroups.clear();
            me.livePanelGroups.addAll(ids);
            return ok(String.join(", ", names));
        });

        // The library search (SavedItemsApi.searchSavedItems, UserLibrarySearch's submit, then SavedEntityApi's and
        // SavedQuestionApi's searches for its tabs): the student's saved lessons, videos, articles, class notes and questions
        // whose title (a question's text) holds the term, each kind in its own list, one page of each; the student's own notes
        // are those they posted on a module (ModuleRoutes' moduleNotes).
        s.route("GET", "api/v1/saved-entities/search", r -> ok(BackendServer.obj("zalsaTix", found(st, r, "lessons"),
                "cyroLia", found(st, r, "videos"), "savedArticles", found(st, r, "articles"), "savedNotes", classNotes(st, r),
                "norraRio", found(st, r, "questions"), "studentNotes", studentNotes(st, r))));
        s.route("GET", "api/v1/saved-entities/lessons/search", r -> ok(BackendServer.obj("zalsaTix", found(st, r, "lessons"))));
        s.route("GET", "api/v1/saved-entities/videos/search", r -> ok(BackendServer.obj("cyroLia", found(st, r, "videos"))));
        s.route("GET", "api/v1/saved-entities/articles/search", r -> ok(BackendServer.obj("savedArticles", found(st, r, "articles"))));
        s.route("GET", "api/v1/saved-entities/notes/search", r -> ok(BackendServer.obj("savedNotes", classNotes(st, r))));
        s.route("GET", "api/v1/saved-entities/student-notes/search", r -> ok(BackendServer.obj("studentNotes", studentNotes(st, r))));
        s.route("GET", "api/v2/saved-question/search", r -> ok(BackendServer.obj("norraRio", found(st, r, "questions"))));
    }

    /** One page of the student's saved items of [type] whose title (a question's text) holds the term. */
    private static JsonArray found(Store st, BackendServer.Req r, String type) {
        String term = r.param("term", "").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, String> e : r.me().saved.entrySet()) {
            if (!type.equals(e.getValue())) continue;
            Object[] q = "questions".equals(type) ? DoubtSavedRoutes.question(st, e.getKey()) : null;
            String title = q != null ? ((Store.Question) q[2]).text : LearnRoutes.titleOf(st, e.getKey());
            if (!title.toLowerCase(Locale.ROOT).contains(term)) continue;
            list.add(q != null ? BackendServer.obj("_id", e.getKey(), "qid", e.getKey(), "title", q[1], "lang", "English")
                    : BackendServer.obj("id", e.getKey(), "_id", e.getKey(), "entityId", e.getKey(), "entityType", type, "title", title));
        }
        return page(list, r);
    }

    /** One page of the student's own notes on modules (a lesson video) whose module's title or a note's text holds the term. */
    private static JsonArray studentNotes(Store st, BackendServer.Req r) {
        String term = r.param("term", "").toLowerCase(Locale.ROOT);
        Store.Student me = r.me();
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, JsonObject> e : me.moduleNotes.entrySet()) {
            JsonObject n = e.getValue();
            String title = LearnRoutes.titleOf(st, e.getKey());
            boolean hit = title.toLowerCase(Locale.ROOT).contains(term);
            for (JsonElement note : n.getAsJsonArray("note")) hit |= note.getAsJsonObject().get("value").getAsString().toLowerCase(Locale.ROOT).contains(term);
            if (n.getAsJsonArray("note").isEmpty() || !hit) continue;
            JsonObject item = BackendServer.obj("_id", e.getKey(), "entityId", e.getKey(), "entityName", title, "classType", "video",
                    "parentType", "class", "sid", me.id, "note", n.get("note"), "createdOn", n.get("createdOn"), "updatedOn", n.get("updatedOn"));
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
                if (l.videos.stream().anyMatch(v -> v.id.equals(e.getKey()))) {
                    item.addProperty("parentId", c.id);
                    item.addProperty("className", c.title);
                    item.addProperty("lessonId", l.id);
                }
            }
            list.add(item);
        }
        return page(list, r);
    }

    /** One page (skip, limit) of [list]. */
    private static JsonArray page(JsonArray list, BackendServer.Req r) {
        return BackendServer.arr(BackendServer.page(list.asList(), r, 20));
    }

    /**
     * The class notes of the saved lessons' list (SavedDrariRoRepo.buildNotesList reads savedNotes): the course notes the
     * student saved, each under its course, of the course asked for (subjectId) and holding the term, one page.
     */
    static JsonArray classNotes(Store st, BackendServer.Req r) {
        Store.Student me = r.me();
        String course = r.param("subjectId", ""), term = r.param("term", "").toLowerCase(Locale.ROOT);
        JsonArray notes = new JsonArray();
        for (JsonElement e : st.data.courseNotes) {
            JsonObject n = e.getAsJsonObject();
            Store.Course c = st.course(n.get("course").getAsString());
            if (!"notes".equals(me.saved.get(n.get("id").getAsString())) || c == null) continue;
            if (!course.isEmpty() && !course.equals(c.id) || !n.get("title").getAsString().toLowerCase(Locale.ROOT).contains(term)) continue;
            notes.add(BackendServer.obj("id", n.get("id").getAsString(), "title", n.get("title").getAsString(),
                    "parentDetails", BackendServer.obj("id", c.id, "subjectTitle", c.title, "type", "class")));
        }
        return page(notes, r);
    }
}
