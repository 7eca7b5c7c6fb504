// Local stand-in for the app's own backend servers: the Courses page's "All courses" tab and a category tab, and the
// page of a goal the student holds, computed from data.json and what the student did.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoalHeldRoutes {

    private GoalHeldRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The subjects of the courses (CoursesService.getSubjectTags), with how many courses teach each.
        s.route("GET", "api/v1/classes/subject-tags", r -> {
            Map<String, String> names = new LinkedHashMap<>();
            for (Store.StudyChapter ch : st.data.studyChapters) names.putIfAbsent(ch.subjectId, ch.subject);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : names.entrySet()) {
                out.add(obj("subjectId", e.getKey(), "subjectName", e.getValue(), "count", coursesOfSubject(st, e.getKey()).size()));
            }
            return ok(out);
        });
        // A subject's courses (CourseApi2.getSubjectClasses), as the catalogue's cards.
        s.route("GET", "api/v2/global-tag-tree/{subjectId}/classes", r -> {
            JsonArray out = new JsonArray();
            for (Store.Course c : coursesOfSubject(st, r.param("subjectId"))) out.add(CourseCatalogueRoutes.card(st, c, r));
            return ok(obj("classes", out));
        });
        // The popular complete preparation courses (CoursesService.getPopularCoursesTbSelect): the courses students
        // enrolled in, the most enrolled first.
        s.route("GET", "api/v1/popular-courses", r -> {
            List<Store.Course> all = new ArrayList<>(st.data.courses);
            all.removeIf(c -> enrolments(st, c) == 0);
            all.sort((a, b) -> enrolments(st, b) - enrolments(st, a));
            JsonArray out = new JsonArray();
            for (Store.Course c : all) out.add(CourseCatalogueRoutes.card(st, c, r));
            return ok(obj("classes", out));
        });
        // A category tab's courses (CoursesService.getCoursesCategory): those of its exams, the student's enrolled apart.
        s.route("GET", "api/v2.2/category/{id}/classes", r -> {
            if (st.group(r.param("id")) == null) throw BackendServer.notFound("Category");
            JsonArray enrolled = new JsonArray(), unenrolled = new JsonArray();
            for (Store.Course c : CourseCatalogueRoutes.coursesOf(st, r.param("id"))) {
                JsonObject card = CourseCatalogueRoutes.card(st, c, r);
                if (r.student == null || !r.student.enrolled.contains(c.id)) {
                    unenrolled.add(obj("class", card));
                    continue;
                }
                int lessons = 0, done = 0;
                for (Store.Chapter ch : c.chapters) {
                    for (Store.Lesson l : ch.lessons) {
                        lessons++;
                        if (r.student.moduleStatus.containsKey(l.id)) done++;
                    }
                }
                enrolled.add(obj("class", card, "progress", obj("count", done, "totalCount", lessons),
                        "liveVideo", obj("startTime", BackendServer.now(), "duration", 0)));
            }
            return ok(obj("enrolled", enrolled, "unenrolled", unenrolled));
        });
    }

    /** The courses teaching a subject: those with a chapter named as one of the subject's study chapters. */
    static List<Store.Course> coursesOfSubject(Store st, String subjectId) {
        List<Store.Course> out = new ArrayList<>();
        for (Store.Course c : st.data.courses) {
            boolean teaches = false;
            for (Store.Chapter ch : c.chapters) {
                for (Store.StudyChapter sc : st.data.studyChapters) teaches |= sc.subjectId.equals(subjectId) && sc.title.equals(ch.title);
            }
            if (teaches) out.add(c);
        }
        return out;
    }

    private static int enrolments(Store st, Store.Course c) {
        int n = 0;
        for (Store.Student s : st.students.values()) if (s.enrolled.contains(c.id)) n++;
        return n;
    }
}
