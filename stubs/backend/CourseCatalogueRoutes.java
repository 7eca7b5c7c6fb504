// Local stand-in for the app's own backend servers: the course catalogue (the dashboard's Courses page, a category's
// courses, a custom group) and the screens inside an enrolled course, computed from data.json and what the student did.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class CourseCatalogueRoutes {

    private CourseCatalogueRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The course categories (CourseApi2, CoursesService): the exam categories whose exams have courses, with the count.
        s.route("GET", "api/v2.2/classes/categories", r -> {
            JsonArray out = new JsonArray();
            for (Store.Group g : st.data.superGroups) {
                int n = coursesOf(st, g.id).size();
                if (n > 0) out.add(obj("categoryId", g.id, "categoryName", g.title, "count", n));
            }
            return ok(out);
        });
        // A category's courses (CourseService.getCategoryClasses), paged by skip and limit.
        s.route("GET", "api/v1/tsg/{id}/classes", r -> {
            if (st.group(r.param("id")) == null) throw BackendServer.notFound("Category");
            List<Store.Course> all = coursesOf(st, r.param("id"));
            JsonArray page = new JsonArray();
            List<Store.Course> shown = BackendServer.page(all, r, 20);
            for (Store.Course c : shown) page.add(card(st, c, r));
            return ok(obj("products", page, "labels", labels(st, shown)));
        });
        // A category's previous batches (CourseService.getExpiredClasses): the data set's courses all run, so none.
        s.route("GET", "api/v1/classes/expired", r -> ok(null));
        // A custom group of a category (CustomGroupApi), as superGroup/{tsgid}/customGroups names it: "<category>-courses".
        s.route("GET", "api/v1/customGroup/{csgid}", r -> {
            String id = r.param("csgid");
            Store.Group g = id.endsWith("-courses") ? st.group(id.substring(0, id.length() - "-courses".length())) : null;
            if (g == null) throw BackendServer.notFound("Custom group");
            JsonArray classes = new JsonArray(), refs = new JsonArray();
            for (Store.Course c : coursesOf(st, g.id)) {
                classes.add(card(st, c, r));
                refs.add(obj("classId", c.id));
            }
            return ok(obj("classes", classes, "labels", labels(st, coursesOf(st, g.id)), "group", obj("_id", id, "title", g.title + " courses",
                    "superGroups", arr(List.of(obj("_id", g.id))), "classes", refs)));
        });
        // An enrolled course's study plan by subject (SelvoLiaApi.getFilteredSchedule): the sections (lessons) of the
        // subjects (chapters) asked, all of them when none is.
        s.route("GET", "api/v2/products/{id}/subjects/sections", r -> {
            Store.Course c = st.course(r.param("id"));
            if (c == null) throw BackendServer.notFound("Course");
            List<String> subjects = GoalCourseRoutes.list(r.param("subjectIds", ""));
            String till = BackendServer.iso(new java.util.Date(System.currentTimeMillis() + 365L * 86_400_000L));
            JsonArray out = new JsonArray();
            int order = 0;
            for (Store.Chapter ch : c.chapters) {
                for (Store.Lesson l : ch.lessons) {
                    if (subjects.isEmpty() || subjects.contains(ch.id)) out.add(section(l, order, till));
                    order++;
                }
            }
            return ok(out);
        });
        // A study plan section's modules (ModuleListService.getModuleList): the lessons asked (sections, comma list) as
        // sections with their videos as module entities (URLs only with access), all lessons when none is asked.
        s.route("GET", "api/v1/classes/{id}/sections", r -> {
            Store.Course c = st.course(r.param("id"));
            if (c == null) throw BackendServer.notFound("Course");
            List<String> asked = GoalCourseRoutes.list(r.param("sections", ""));
            String till = BackendServer.iso(new java.util.Date(System.currentTimeMillis() + 365L * 86_400_000L));
            String released = BackendServer.iso(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
            JsonArray out = new JsonArray();
            int order = 0;
            for (Store.Chapter ch : c.chapters) {
                for (Store.Lesson l : ch.lessons) {
                    if (asked.isEmpty() || asked.contains(l.id)) {
                        JsonObject section = section(l, order, till);
                        JsonArray entities = new JsonArray();
                        boolean access = l.isFree || LearnRoutes.hasAccess(st, r.student, c);
                        for (Store.Video v : l.videos) entities.add(CourseRoutes.video(st, r.student, v, access, released));
                        section.add("modules", new JsonArray());
                        section.add("moduleEntities", entities);
                        out.add(section);
                    }
                    order++;
                }
            }
            return ok(obj("data", out));
        });
        // The student's pending EMI payments (StudentApi2.getPendingEmi): the stand-in sells no instalment plan, so none.
        s.route("GET", "api/v1/student/emis", r -> {
            r.me();
            return ok(new JsonArray());
        });
    }

    /** A course's lesson as its study plan's section: its order, when it opens (now) and is to be done by, its modules counted. */
    static JsonObject section(Store.Lesson l, int order, String completeBy) {
        return obj("id", l.id, "name", l.title, "type", "section", "percentCompleted", 0, "order", order, "postNote", "",
                "metadata", obj("availableFrom", BackendServer.now(), "completeBy", completeBy, "moduleCount",
                        obj("Video", l.videos.stream().filter(v -> !v.live).count(), "Live Class", l.videos.stream().filter(v -> v.live).count())));
    }

    /** How long a catalogue card's course runs and takes enrolments, from today. */
    static final long ENROLMENT_DAYS = 365L;

    /** A course as the catalogue's cards read it: running for a year from today, enrolment open till its end. */
    static JsonObject card(Store st, Store.Course c, BackendServer.Req r) {
        JsonObject j = LearnRoutes.courseJson(st, c, r.student, false);
        String till = BackendServer.iso(new java.util.Date(System.currentTimeMillis() + ENROLMENT_DAYS * 86_400_000L));
        j.getAsJsonObject("classProperties").add("classType", obj("type", c.isFree ? "free" : "premium",
                "classFrom", BackendServer.now(), "classTill", till, "lastEnrollmentDate", till));
        j.addProperty("availTill", till);
        j.add("purchaseInfo", new JsonArray());
        j.add("moduleList", new JsonArray());
        return j;
    }

    /**
     * The cards' labels, keyed by course id: a live course's (one with a class plan) first class, when it starts or
     * that it has; another course's enrolment, open for the days its card gives (lastEnrollmentDate).
     */
    static JsonObject labels(Store st, List<Store.Course> courses) {
        JsonObject out = new JsonObject();
        for (Store.Course c : courses) {
            JsonObject plan = CoursePlanRoutes.plan(st, c.id);
            if (plan == null) {
                out.add(c.id, obj("condition", "enrollment-ends-in", "label", "Enrollment ends in " + ENROLMENT_DAYS + " days"));
                continue;
            }
            long first = Long.MAX_VALUE;
            for (String video : plan.getAsJsonObject("classDays").keySet()) {
                first = Math.min(first, CoursePlanRoutes.start(plan, video).getTime());
            }
            long minutes = (first - System.currentTimeMillis()) / 60_000L;
            out.add(c.id, minutes > 0 ? obj("condition", "starts-in", "label", "Starts in " + minutes / 60 + "h " + minutes % 60 + "m")
                    : obj("condition", "class-started", "label", "Class started"));
        }
        return out;
    }

    /** The courses for the exams of a category (super group). */
    static List<Store.Course> coursesOf(Store st, String groupId) {
        List<Store.Course> out = new ArrayList<>();
        for (Store.Course c : st.data.courses) {
            for (String t : c.targets) {
                Store.Target target = st.target(t);
                if (target != null && target.superGroups.contains(groupId)) {
                    out.add(c);
                    break;
                }
            }
        }
        return out;
    }
}
