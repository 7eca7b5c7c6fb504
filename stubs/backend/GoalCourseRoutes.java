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
import java.util.HashMap;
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
                        byCategory.computeIfAbsent(c, k -> new JsonArray()).add(StartRoutes.goalJson(st, g, r));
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

        // Educators the student follows (course and lesson pages' educator sheets), kept while the stand-in runs.
        Map<String, JsonObject> follows = new HashMap<>();
        s.route("GET", "api/v1/followers/students/{sid}/entities/{educatorId}", r -> {
            if (st.educator(r.param("educatorId")) == null) throw BackendServer.notFound("Educator");
            return ok(obj("followerInfo", follows.get(r.me().id + "/" + r.param("educatorId"))));
        });
        s.route("POST", "api/v1/followers", r -> {
            String eid = r.param("eid");
            if (st.educator(eid) == null) throw BackendServer.notFound("Educator");
            String key = r.me().id + "/" + eid;
            if ("unfollow".equals(r.param("activity"))) follows.remove(key);
            else follows.put(key, obj("_id", key, "sid", r.me().id, "eid", eid, "eType", "faculty",
                    "client", "android", "on", BackendServer.now()));
            return BackendServer.done(r.param("activity", "follow"));
        });

        // A reminder of a live class (entityId) of a masterclass series, set once per student.
        Map<String, List<String>> reminders = new HashMap<>();
        s.route("POST", "api/v1/reminders", r -> {
            if (r.param("entityId") == null && r.param("mcSeriesId") != null) return ExamInfoRoutes.seriesReminder(st, r);
            String entity = r.param("entityId", r.param("scheduledId", ""));
            if (entity.isEmpty()) throw new BackendServer.HttpError(400, "entityId missing");
            List<String> mine = reminders.computeIfAbsent(r.me().id, k -> new ArrayList<>());
            if (!mine.contains(entity)) mine.add(entity);
            return obj("success", true, "message", "Reminder set", "data", obj("reminderFlag", true));
        });

        // The course curriculum (CourseProductApi): the course's chapters stand as its subjects, as under api/v2.
        s.route("GET", "api/v1/products/{id}/subjects", r -> ok(obj("subjects", CourseRoutes.subjects(course(st, r)))));
        // A subject's schedule: the chapter's lessons as its sections, with their live classes counted.
        s.route("GET", "api/v1/products/{id}/subject-schedule", r -> {
            Store.Course c = course(st, r);
            JsonArray sections = new JsonArray();
            for (Store.Chapter ch : c.chapters) {
                if (!ch.id.equals(r.param("subjectId"))) continue;
                for (Store.Lesson l : ch.lessons) {
                    int live = 0;
                    for (Store.Video v : l.videos) if (v.live) live++;
                    sections.add(obj("id", l.id, "name", l.title, "order", sections.size(),
                            "metadata", obj("moduleCount", obj("Live Class", live))));
                }
            }
            return ok(obj("sections", sections));
        });
        // An order's summary (PaymentApi.getPaymentLog): the student's logged order as its transaction, with what it costs
        // after the coupon split by product, and the 18% GST its prices include, as its receipt (ReceiptRoutes) gives it.
        s.route("GET", "api/v2/payment/log", r -> {
            for (Store.Order o : r.me().orders) {
                if (!o.transaction.equals(r.param("txn_id"))) continue;
                JsonObject t = PaymentRoutes.transaction(st, r.me(), o);
                JsonArray parts = new JsonArray();
                for (int i = 0; i < o.products.size(); i++) {
                    parts.add(obj("title", o.titles.get(i), "amount", o.prices.get(i), "emiInstallments", new JsonArray()));
                }
                t.add("gstData", obj("_id", o.transaction, "type", "", "courseGST", 18, "passGST", 18, "total", o.cost,
                        "distribution", parts));
                return ok(t);
            }
            throw BackendServer.notFound("Transaction");
        });
        // Its demo as the class demo answers it (CourseRoutes): the course, no demo modules of its own.
        s.route("GET", "api/v2.2/products/{id}/demo", r -> {
            Store.Course c = course(st, r);
            return ok(obj("classInfo", obj("id", c.id, "titles", c.title, "cost", c.cost, "oldCost", c.oldCost,
                    "isPremium", !c.isFree, "canEnroll", LearnRoutes.hasAccess(st, r.student, c), "courseLogo", ""),
                    "entities", new JsonObject(), "sectionModule", new JsonArray()));
        });
    }

    private static Store.Course course(Store st, BackendServer.Req r) {
        Store.Course c = st.course(r.param("id"));
        if (c == null) throw BackendServer.notFound("Course");
        return c;
    }

    /** The in-course search's hits: the videos of the course (courseId) whose titles hold the term. */
    static JsonArray courseHits(Store st, BackendServer.Req r) {
        JsonArray hits = new JsonArray();
        Store.Course c = st.course(r.param("courseId", ""));
        String term = r.param("term", "").toLowerCase(java.util.Locale.ROOT);
        if (c == null || term.isEmpty()) return hits;
        String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
        for (Store.Chapter ch : c.chapters) {
            for (Store.Lesson l : ch.lessons) {
                for (Store.Video v : l.videos) {
                    if (!v.title.toLowerCase(java.util.Locale.ROOT).contains(term)) continue;
                    boolean access = l.isFree || LearnRoutes.hasAccess(st, r.student, c);
                    JsonObject hit = CourseRoutes.video(st, r.student, v, access, released);
                    if (!hit.has("hasChatReplay")) hit.addProperty("hasChatReplay", false); // a recorded class has no chat replay
                    hits.add(hit);
                }
            }
        }
        return hits;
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
