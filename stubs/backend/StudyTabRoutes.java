// Local stand-in for the app's own backend servers: the study tab (GalveVanApi, api/v2/study-tab/*), computed from
// data.json (exam categories as the study groups, the study chapters and their subjects) and from what the app posted;
// and the votes on practice questions that the revision of bookmarks asks for.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StudyTabRoutes {

    private StudyTabRoutes() {
    }

    /** The study group each student chose (POST study-tab/groups). */
    private static final Map<String, String> CHOSEN = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        Store st = s.store;

        // The study groups (getGroups, getGroupsWithSkipLimit): the public exam categories that hold exams, each with
        // its exams and the study questions; the student's chosen one is marked, paged by skip/limit when given.
        s.route("GET", "api/v2/study-tab/groups", r -> {
            JsonArray list = new JsonArray();
            String chosen = r.student == null ? null : CHOSEN.get(r.student.id);
            int questions = 0;
            for (Store.StudyChapter c : st.data.studyChapters) questions += c.questionCount;
            for (Store.Group g : st.data.superGroups) {
                if (g.isPrivate) continue;
                JsonArray targets = new JsonArray();
                for (Store.Target t : st.data.targets) {
                    if (t.superGroups.contains(g.id)) targets.add(obj("_id", t.id, "title", t.title));
                }
                if (targets.size() == 0) continue;
                list.add(obj("_id", g.id, "stage", "published", "isSelected", g.id.equals(chosen),
                        "properties", obj("title", g.title, "subtitle", g.description, "target", targets, "logo", g.logo,
                                "questionCount", questions)));
            }
            return ok(obj("groups", BackendServer.arr(BackendServer.page(list.asList(), r, 0))));
        });
        // The student's choice of group (selectGroups).
        s.route("POST", "api/v2/study-tab/groups", r -> {
            String id = r.param("groupId");
            Store.Group g = st.data.superGroups.stream().filter(x -> x.id.equals(id) && !x.isPrivate).findFirst()
                    .orElseThrow(() -> BackendServer.notFound("Group"));
            CHOSEN.put(r.me().id, g.id);
            return ok(obj("groups", new JsonArray()));
        });
        // The subjects (getSubjects): those of the study chapters, with their chapter, lesson and question counts.
        s.route("GET", "api/v2/study-tab/subjects", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject subject : subjects(st).values()) list.add(subject);
            return ok(obj("subjects", list));
        });
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}", r -> {
            JsonObject subject = subjects(st).get(r.param("subjectId"));
            if (subject == null) throw BackendServer.notFound("Subject");
            subject.add("summary", summary(st, r.me(), r.param("subjectId")));
            return ok(obj("subject", subject));
        });
        // A subject's chapters (getSubjectChapters, getSubjectChaptersPaged), paged by skip/limit.
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}/chapters", r -> {
            if (!subjects(st).containsKey(r.param("subjectId"))) throw BackendServer.notFound("Subject");
            JsonArray list = new JsonArray();
            for (Store.StudyChapter c : st.data.studyChapters) {
                if (c.subjectId.equals(r.param("subjectId"))) list.add(chapter(c));
            }
            return ok(obj("chapters", BackendServer.arr(BackendServer.page(list.asList(), r, 0))));
        });
        // The chapters and the practice the student took up last (getRecentUserChapters, getPracticeRecentChapter):
        // the stand-in keeps no study-tab practice, so none.
        s.route("GET", "api/v2/study-tab/recent-chapters", r -> ok(obj("chapters", new JsonArray())));
        s.route("GET", "api/v2/study-tab/recent-practice", r -> ok(obj("practice", null)));
        // A subject's practice summary (getPracticeSummary): no attempts, for the same reason.
        s.route("GET", "api/v2/study-tab/subjects/{subjectId}/practice-summary", r -> {
            if (!subjects(st).containsKey(r.param("subjectId"))) throw BackendServer.notFound("Subject");
            return ok(obj("summary", obj("accuracy", 0, "correctAttempts", 0, "incorrectAttempts", 0, "speed", 0, "totalAttempts", 0)));
        });
        // The votes on the solutions of practice questions the revision of bookmarks shows (PracticeApi.fetchVoteStatus):
        // each asked question of the practice courses, with no vote, as the stand-in keeps none.
        s.route("GET", "api/v2/up-vote/get", r -> {
            JsonObject votes = new JsonObject();
            for (String qid : r.param("qIds", "").split(",")) {
                for (Store.Catalogue.PracticeCourse c : st.data.practiceCourses) for (Store.Catalogue.PracticeChapter ch : c.chapters) {
                    if (ch.questions.stream().anyMatch(q -> q.id.equals(qid))) votes.addProperty(qid, 0);
                }
            }
            return ok(votes);
        });
    }

    /** The subjects of the study chapters, by id, in the order the chapters name them. */
    private static Map<String, JsonObject> subjects(Store st) {
        Map<String, JsonObject> subjects = new LinkedHashMap<>();
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Store.StudyChapter c : st.data.studyChapters) {
            int[] n = counts.computeIfAbsent(c.subjectId, k -> new int[3]);
            n[0]++;
            n[1] += c.lessonCount;
            n[2] += c.questionCount;
            subjects.put(c.subjectId, obj("_id", c.subjectId, "stage", "published",
                    "properties", obj("title", c.subject, "bgColor", "#E8F0FE", "logo", ""),
                    "meta", obj("chapterCount", n[0], "lessonCount", n[1], "questionCount", n[2])));
        }
        return subjects;
    }

    /** The student's progress in a subject (its page's header): the questions of its practices the student answered, and
     *  how many students answered any. */
    private static JsonObject summary(Store st, Store.Student me, String subjectId) {
        java.util.Set<String> chapters = new java.util.HashSet<>(), practices = new java.util.HashSet<>();
        for (Store.StudyChapter c : st.data.studyChapters) if (c.subjectId.equals(subjectId)) chapters.add(c.id);
        for (com.google.gson.JsonElement e : st.data.studyChapterSections) {
            JsonObject section = e.getAsJsonObject();
            if (!chapters.contains(section.get("chapterId").getAsString())) continue;
            for (com.google.gson.JsonElement p : section.getAsJsonArray("practices")) practices.add(p.getAsJsonObject().get("id").getAsString());
        }
        int answered = 0, students = 0;
        for (Store.Student s : st.students.values()) {
            int n = 0;
            for (String p : practices) n += s.practiceResponses.getOrDefault(p, Map.of()).size();
            if (n > 0) students++;
            if (s == me) answered = n;
        }
        return obj("completedLessonCount", 0, "completedQuestionCount", answered, "completedNoteCount", 0,
                "completedStudentCount", students, "studentImages", new JsonArray());
    }

    private static JsonObject chapter(Store.StudyChapter c) {
        return obj("_id", c.id, "title", c.title, "subId", c.subjectId, "stage", "published",
                "properties", obj("title", c.title, "description", ""),
                "meta", obj("lessonCount", c.lessonCount, "questionCount", c.questionCount, "noteCount", c.noteCount));
    }
}
