// Local stand-in for the app's own backend servers: the endpoints of the course jobs (course selling
// page, enrolled course dashboard, lessons and their videos), masterclass, educators and live classes,
// computed from data.json and from what the app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Chapter;
import backend.Store.Course;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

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

    private static Course course(Store st, Req r) {
        Course c = st.course(r.param("id"));
        if (c == null) throw BackendServer.notFound("Course");
        return c;
    }
}
