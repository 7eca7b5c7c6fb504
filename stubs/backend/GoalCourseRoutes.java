// Local stand-in for the app's own backend servers: the endpoints of the goal and course screens that the goal and
// course pages open (goal picker, ...), computed from data.json and from what the student posted or bought.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Goal;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoalCourseRoutes {

    private GoalCourseRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The goal picker's goals by category: a goal's categories are its exams' super groups.
        s.route("GET", "api/v1/goals/category", r -> {
            List<String> goalIds = list(r.param("goalIds", "")), categoryIds = list(r.param("categoryIds", ""));
            List<String> targetIds = list(r.param("targetIds", ""));
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (Goal g : st.data.goals) {
                if (!goalIds.isEmpty() && !goalIds.contains(g.id)) continue;
                if (!targetIds.isEmpty() && g.targets.stream().noneMatch(targetIds::contains)) continue;
                for (String c : categoriesOf(st, g)) {
                    if (categoryIds.isEmpty() || categoryIds.contains(c)) {
                        byCategory.computeIfAbsent(c, k -> new JsonArray()).add(StartRoutes.goalJson(st, g, r.student));
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                Store.Group c = st.group(e.getKey());
                out.add(obj("category", obj("_id", c.id, "title", c.title, "logo", c.logo), "goals", e.getValue(),
                        "isRecommended", false, "count", e.getValue().size()));
            }
            return ok(obj("categoryGoals", out, "count", out.size()));
        });

        // A goal category's filter tags: the exams of its goals.
        s.route("GET", "api/v2/goal-tags", r -> {
            List<String> categoryIds = list(r.param("categoryIds", ""));
            JsonArray tags = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (Goal g : st.data.goals) {
                for (String t : g.targets) {
                    Store.Target target = st.target(t);
                    if (target == null || seen.contains(t)) continue;
                    if (!categoryIds.isEmpty() && target.superGroups.stream().noneMatch(categoryIds::contains)) continue;
                    seen.add(t);
                    tags.add(obj("_id", t, "title", target.title));
                }
            }
            return ok(obj("tags", tags));
        });
    }

    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String v : Arrays.asList(csv.split(","))) if (!v.trim().isEmpty()) out.add(v.trim());
        return out;
    }

    /** The super groups of a goal's exams. */
    static List<String> categoriesOf(Store st, Goal g) {
        List<String> out = new ArrayList<>();
        for (String t : g.targets) {
            Store.Target target = st.target(t);
            if (target == null) continue;
            for (String c : target.superGroups) if (!out.contains(c) && st.group(c) != null) out.add(c);
        }
        return out;
    }
}
