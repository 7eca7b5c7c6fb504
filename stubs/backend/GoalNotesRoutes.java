// Local stand-in for the app's own backend servers: a goal's study groups (StudyService.getStudyGroups,
// api/v2.1/study-tab/groups), computed from data.json (the public exam categories that hold the goal's exams).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import java.util.Arrays;
import java.util.List;

final class GoalNotesRoutes {

    private GoalNotesRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The study groups of the goals named in goalIds (comma-separated): each public exam category that holds one
        // of their exams, once; the goal study notes page reads only their ids.
        s.route("GET", "api/v2.1/study-tab/groups", r -> {
            List<String> goalIds = Arrays.asList(r.param("goalIds", "").split(","));
            JsonArray groups = new JsonArray();
            for (Store.Group g : st.data.superGroups) {
                if (g.isPrivate) continue;
                boolean held = st.data.goals.stream().anyMatch(goal -> goalIds.contains(goal.id)
                        && st.data.targets.stream().anyMatch(t -> goal.targets.contains(t.id) && t.superGroups.contains(g.id)));
                if (held) groups.add(obj("_id", g.id, "properties", obj("title", g.title)));
            }
            return ok(obj("groups", groups));
        });
    }
}
