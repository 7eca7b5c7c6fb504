// Part of the backend stand-in (see README.md): a course's modules in its chapter order, the one after a module
// (CourseModuleDetailsData.nextActivity, NextActivity), and a practice module as the class entity route answers it.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import backend.Store.Chapter;
import backend.Store.Course;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class ModuleOrder {
    private ModuleOrder() {}

    /** The course's modules, chapter by chapter: its lessons, notes lessons, practices and assignments, as NextActivity reads them. */
    static List<JsonObject> modules(Store st, Course c) {
        String released = BackendServer.iso(ModuleRoutes.days(-1));
        List<JsonObject> all = new ArrayList<>();
        for (Chapter ch : c.chapters) {
            for (Store.Lesson l : ch.lessons) all.add(module(l.id, l.title, "Lesson", released, l.isFree));
            for (JsonElement e : st.data.courseNotes) {
                JsonObject n = e.getAsJsonObject();
                if (inChapter(n, c, ch)) all.add(module(n.get("id").getAsString(), n.get("title").getAsString(), "Notes", released, false));
            }
            for (Store.Practice p : st.data.practices) {
                if (c.id.equals(p.course) && ch.id.equals(p.chapter)) all.add(module(p.id, p.title, "Practice", released, false));
            }
            for (JsonElement e : st.data.courseAssignments) {
                JsonObject a = e.getAsJsonObject();
                if (!inChapter(a, c, ch)) continue;
                JsonObject m = module(a.get("id").getAsString(), a.get("title").getAsString(), "Assignment",
                        BackendServer.iso(ModuleRoutes.days(a.get("opensInDays").getAsInt())), false);
                m.addProperty("deadline", BackendServer.iso(ModuleRoutes.days(a.get("deadlineInDays").getAsInt())));
                m.add("extraDays", a.get("extraDays"));
                m.add("isMajor", a.get("isMajor"));
                m.add("totalMarks", a.get("totalMarks"));
                all.add(m);
            }
        }
        return all;
    }

    /**
     * The entity answer [answer] of the module [id] (a lesson's video stands for its lesson) with the module that follows
     * it in the course (nextActivity, and nextScheduled: the data set plans no other order; none after the last) and
     * the server's time (curTime), which the app requires beside a next activity.
     */
    static JsonElement withNext(Store st, Course c, String id, JsonElement answer) {
        for (Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) for (Store.Video v : l.videos) if (v.id.equals(id)) id = l.id;
        List<JsonObject> all = modules(st, c);
        JsonObject data = answer.getAsJsonObject().getAsJsonObject("data");
        for (int i = 0; i < all.size() - 1; i++) {
            if (!all.get(i).get("id").getAsString().equals(id)) continue;
            data.add("nextActivity", all.get(i + 1));
            data.add("nextScheduled", all.get(i + 1));
        }
        data.add("curTime", answer.getAsJsonObject().get("curTime"));
        return answer;
    }

    /** A course's practice module (data's practices) as the class entity route answers a module: the practice and its chapter; null if none. */
    static JsonElement practice(Store st, Req r, Course c) {
        for (Store.Practice p : st.data.practices) {
            if (!p.id.equals(r.param("entityId")) || !c.id.equals(p.course)) continue;
            for (Chapter ch : c.chapters) {
                if (!ch.id.equals(p.chapter)) continue;
                boolean access = LearnRoutes.hasAccess(st, r.student, c);
                String released = BackendServer.iso(ModuleRoutes.days(-1));
                JsonObject entity = module(p.id, p.title, "Practice", released, false);
                entity.addProperty("entityName", p.title);
                entity.addProperty("questionCount", p.questions.size());
                entity.addProperty("hasAccess", access);
                entity.add("learningType", obj("id", "practice", "name", "Practice"));
                return ok(obj("entity", entity, "basicClassInfo", obj("id", c.id, "titles", c.title),
                        "sectionInfo", obj("sectionId", ch.id, "sectionName", ch.title), "hasAccess", access));
            }
        }
        return null;
    }

    private static JsonObject module(String id, String name, String type, String from, boolean demo) {
        return obj("_id", id, "id", id, "name", name, "type", type, "availableFrom", from, "startTime", from,
                "isDemoClass", demo, "isSameLesson", false);
    }

    private static boolean inChapter(JsonObject m, Course c, Chapter ch) {
        return c.id.equals(m.get("course").getAsString()) && ch.id.equals(m.get("chapter").getAsString());
    }
}
