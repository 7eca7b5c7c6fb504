// Local stand-in for the app's own backend servers: the live panel's exam filter (ExamFilterApi.fetchFilters), computed
// from data.json's exam groups.
package backend;

import static backend.BackendServer.ok;

import java.util.ArrayList;
import java.util.List;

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
}
