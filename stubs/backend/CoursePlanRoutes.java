// Local stand-in for the app's own backend servers: the class days and class schedule of courses taught as live
// classes (CourseProductApi.getDateAndDetailsCourse, CourseApi4/StudentMiscApi class-schedule), computed from
// data.json's classPlans (each class's day in days from today) and the courses' videos.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

final class CoursePlanRoutes {

    private CoursePlanRoutes() {
    }

    /** The course's class type as its product names it: its plan's ("Live Class"), else [fallback]. */
    static String classType(Store st, String courseId, String fallback) {
        JsonObject plan = plan(st, courseId);
        return plan == null ? fallback : plan.get("classType").getAsString();
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The days that hold classes ("dd-MM-yyyy": how many) and each day's class (module) ids.
        s.route("GET", "api/v1/products/{id}/class-days", r -> {
            if (st.course(r.param("id")) == null) throw BackendServer.notFound("Course");
            JsonObject days = new JsonObject();
            JsonObject modules = new JsonObject();
            JsonObject plan = plan(st, r.param("id"));
            if (plan != null) {
                for (String video : plan.getAsJsonObject("classDays").keySet()) {
                    String day = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(start(plan, video));
                    if (!modules.has(day)) modules.add(day, new JsonArray());
                    modules.getAsJsonArray(day).add(video);
                    days.addProperty(day, modules.getAsJsonArray(day).size());
                }
            }
            boolean paid = r.student != null && LearnRoutes.hasAccess(st, r.student, st.course(r.param("id")));
            return ok(obj("classDays", days, "dayModules", modules, "isPremium", paid));
        });

        // The classes of the course (classId), or of every course the student is enrolled in, that start between
        // modulesFrom and modulesTo (server times).
        s.route("GET", "api/v1/students/me/class-schedule", r -> {
            Store.Student me = r.me();
            Date from = time(r.param("modulesFrom")), to = time(r.param("modulesTo"));
            JsonArray classes = new JsonArray();
            for (JsonElement p : st.data.classPlans) {
                JsonObject plan = p.getAsJsonObject();
                Store.Course c = st.course(plan.get("course").getAsString());
                if (r.param("classId") != null ? !c.id.equals(r.param("classId")) : !me.enrolled.contains(c.id)) continue;
                JsonArray entities = new JsonArray();
                for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) for (Store.Video v : l.videos) {
                    if (!plan.getAsJsonObject("classDays").has(v.id)) continue;
                    Date at = start(plan, v.id);
                    if (at.before(from) || at.after(to)) continue;
                    String begins = BackendServer.iso(at);
                    entities.add(obj("_id", v.id, "id", v.id, "name", v.title, "entityName", v.title,
                            "type", plan.get("classType").getAsString(), "startTime", begins, "availableFrom", begins,
                            "endTime", BackendServer.iso(new Date(at.getTime() + v.durationSec * 1000L)),
                            "duration", v.durationSec * 1_000_000_000L, "subjects", new JsonArray(),
                            "sectionId", ch.id, "sectionName", ch.title, "hasAccess", LearnRoutes.hasAccess(st, me, c),
                            "learningType", obj("id", "live", "name", plan.get("classType").getAsString()),
                            "rscInfo", obj("status", "", "prevStartTime", "0001-01-01T00:00:00Z"))); // not rescheduled
                }
                classes.add(obj("_id", c.id, "titles", c.title, "moduleEntities", entities));
            }
            return ok(obj("classes", classes));
        });
    }

    static JsonObject plan(Store st, String courseId) {
        for (JsonElement p : st.data.classPlans) {
            if (p.getAsJsonObject().get("course").getAsString().equals(courseId)) return p.getAsJsonObject();
        }
        return null;
    }

    /** When the class of this video starts: its day from today at the plan's local time. */
    static Date start(JsonObject plan, String video) {
        LocalDate day = LocalDate.now().plusDays(plan.getAsJsonObject("classDays").get(video).getAsInt());
        LocalTime at = LocalTime.parse(plan.get("startsAt").getAsString());
        return Date.from(day.atTime(at).atZone(ZoneId.systemDefault()).toInstant());
    }

    private static Date time(String iso) {
        try {
            return Date.from(OffsetDateTime.parse(iso).toInstant());
        } catch (DateTimeParseException | NullPointerException e) {
            throw new BackendServer.HttpError(400, "modulesFrom and modulesTo must be server times");
        }
    }
}
