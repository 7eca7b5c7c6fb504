// Local stand-in for the app's own backend servers: a study-tab chapter's lessons (GalveVanApi getSections, the
// chapter page's lessons tab), computed from data.json's study chapter sections (studyChapterSections: each section's
// lessons with their modules).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;

final class StudyLessonRoutes {

    private StudyLessonRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // The chapter's sections with their lessons (getSections), no module done yet.
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}/sections", r -> {
            Store.StudyChapter c = StudyChapterRoutes.chapter(st, r);
            return ok(obj("sections", StudyChapterRoutes.sections(st, c, r, "lessons", l -> obj("_id", l.get("id"),
                    "chapterId", c.id, "subjectId", c.subjectId, "chapterTitle", c.title, "stage", "published",
                    "properties", obj("name", l.get("name"), "iconUrl", ""), "modules", l.get("modules"),
                    "completedModulesCount", 0, "isSaved", false, "studentImages", new JsonArray()))));
        });
    }
}
