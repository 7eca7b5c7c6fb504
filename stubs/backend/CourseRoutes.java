// Local stand-in for the app's own backend servers: the endpoints of the course jobs (course selling
// page, enrolled course dashboard, lessons and their videos), masterclass, educators and live classes,
// computed from data.json and from what the app posted.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Chapter;
import backend.Store.Course;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Educators of a goal by subject (FacultyService.getGoalSubjects): each subject its educators teach.
        s.route("GET", "api/v1/faculties/subject", r -> {
            Store.Goal g = st.goal(r.param("gid"));
            if (g == null) throw BackendServer.notFound("Goal");
            Map<String, JsonObject> subjects = new LinkedHashMap<>();
            for (String id : g.educators) {
                Store.Educator e = st.educator(id);
                JsonObject sub = subjects.computeIfAbsent(subjectId(e.subject), k -> obj("_id", k, "name", e.subject, "count", 0));
                sub.addProperty("count", sub.get("count").getAsInt() + 1);
            }
            return ok(obj("subjects", arr(subjects.values())));
        });

        // Masterclass categories (MasterclassSeriesApi.fetchSuperGroups): each exam category whose exams
        // have a free masterclass series, with the number of such series.
        s.route("GET", "api/v1/mclass-series/super-groups", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (Store.Group g : st.data.superGroups) {
                int count = 0;
                for (Store.MasterclassSeries m : st.data.masterclassSeries) {
                    Store.Target t = st.target(m.target);
                    if (t != null && t.superGroups.contains(g.id)) count++;
                }
                if (count > 0) groups.put(g.id, obj("_id", g.id, "title", g.title, "seriesCount", count, "hasOngoing", true));
            }
            return ok(obj("superGroups", arr(groups.values())));
        });

        // Course selling page (VelviRaRepo): the chapters stand as the course's subjects.
        s.route("GET", "api/v2/products/{id}/subjects", r -> {
            Course c = course(st, r);
            JsonArray subjects = new JsonArray();
            for (Chapter ch : c.chapters) {
                subjects.add(obj("courseId", c.id, "id", ch.id, "name", ch.title, "position", subjects.size()));
            }
            return ok(obj("subjects", subjects));
        });

        s.route("GET", "api/v2.2/classes/{id}/demo", r -> {
            Course c = course(st, r);
            return ok(obj("classInfo", obj("id", c.id, "titles", c.title, "cost", c.cost, "oldCost", c.oldCost,
                    "isPremium", !c.isFree, "canEnroll", true, "courseLogo", ""),
                    "entities", new JsonObject(), "sectionModule", new JsonArray()));
        });
        // No call-back is requested until the student asks for one (lead capture is another job).
        // No scholarship test rewards this course in the data set.
        s.route("GET", "api/v1/products/{id}/scholarship", r -> { course(st, r); return ok(null); });
        // The student's coupons for the products asked about: the data set holds no coupons.
        s.route("GET", "api/v2/student-coupons", r -> ok(obj("coupons", new JsonArray())));
        s.route("GET", "api/v1/classes/request-callback/{id}", r -> ok(obj("requested", new JsonArray())));
    }

    /** An educator as the goal pages read it (GoalFaculty): properties, marketing properties, subjects. */
    static JsonObject goalFaculty(Store.Educator e) {
        JsonObject j = LearnRoutes.educatorJson(e);
        j.add("properties", obj("name", e.name, "photo", e.image, "designation", e.subject + " educator",
                "qualification", "", "shortBio", e.about, "fullBio", e.about, "experience", e.experienceYears + " years",
                "subjects", arr(List.of(obj("id", subjectId(e.subject), "title", e.subject)))));
        j.add("marketingProperties", obj("slug", e.id));
        j.addProperty("tbUserId", e.id);
        return j;
    }

    static String subjectId(String subject) {
        return subject.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    private static Course course(Store st, Req r) {
        Course c = st.course(r.param("id"));
        if (c == null) throw BackendServer.notFound("Course");
        return c;
    }
}
