// Local stand-in for the app's own backend servers: the live panel's exam filter (ExamFilterApi.fetchFilters), computed
// from data.json's exam groups, and the student's class notes (the course notes saved from a class), from what they saved.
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
        // filter): each must be a group of the data set; the answer names the groups taken.
        s.route("POST", "api/v1/live-panel/filter", r -> {
            r.me();
            List<String> names = new ArrayList<>();
            for (String id : r.param("SGTarget", "").split(",")) {
                if (id.isEmpty()) continue;
                Store.Group g = st.group(id);
                if (g == null) throw BackendServer.notFound("Exam group " + id);
                names.add(g.title);
            }
            return ok(String.join(", ", names));
        });
    }

    /**
     * The class notes of the saved lessons' list (SavedDrariRoRepo.buildNotesList reads savedNotes): the course notes the
     * student saved, each under its course, of the course asked for (subjectId) and holding the term, one page.
     */
    static JsonArray classNotes(Store st, BackendServer.Req r) {
        Store.Student me = r.me();
        String course = r.param("subjectId", ""), term = r.param("term", "").toLowerCase(Locale.ROOT);
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : st.data.courseNotes) {
            JsonObject n = e.getAsJsonObject();
            Store.Course c = st.course(n.get("course").getAsString());
            if (!"notes".equals(me.saved.get(n.get("id").getAsString())) || c == null) continue;
            if (!course.isEmpty() && !course.equals(c.id) || !n.get("title").getAsString().toLowerCase(Locale.ROOT).contains(term)) continue;
            notes.add(BackendServer.obj("id", n.get("id").getAsString(), "title", n.get("title").getAsString(),
                    "parentDetails", BackendServer.obj("id", c.id, "subjectTitle", c.title, "type", "class")));
        }
        JsonArray page = new JsonArray();
        int skip = r.intParam("skip", 0);
        for (int i = skip; i < Math.min(notes.size(), skip + r.intParam("limit", 20)); i++) page.add(notes.get(i));
        return page;
    }
}
