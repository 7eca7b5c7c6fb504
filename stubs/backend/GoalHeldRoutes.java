// Local stand-in for the app's own backend servers: the Courses page's "All courses" tab and a category tab, and the
// page of a goal the student holds (with its exams' previous-year papers), and re-enrolling in a course the student
// left, computed from data.json and what the student did.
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

        // A held goal's study stats (GoalStatsApi.getUserStats): the goal's tests the student submitted, their questions
        // answered (right, wrong, seconds), its course notes read, and the run of days up to today with a test submitted.
        s.route("GET", "api/v1/goals/{goalId}/stats/me", r -> {
            Store.Goal g = heldGoal(st, r);
            long week = System.currentTimeMillis() - 7L * 86_400_000L;
            int tests = 0, total = 0, correct = 0, time = 0, lastWeek = 0, notes = 0;
            java.util.Set<Long> days = new java.util.TreeSet<>();
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!g.id.equals(ts.goal)) continue;
                for (Store.Test t : ts.tests) {
                    Store.Attempt a = r.me().attempts.get(t.id);
                    if (a == null || a.submittedAt == 0) continue;
                    tests++;
                    days.add(a.submittedAt / 86_400_000L);
                    for (Store.Section sec : t.sections) {
                        for (Store.Question q : sec.questions) {
                            if (!a.answers.containsKey(q.id)) continue;
                            total++;
                            if (a.answers.get(q.id) == q.answer) correct++;
                            time += a.timeSpent.getOrDefault(q.id, 0);
                            if (a.submittedAt > week) lastWeek++;
                        }
                    }
                }
            }
            for (com.google.gson.JsonElement n : st.data.courseNotes) {
                Store.Course c = st.course(n.getAsJsonObject().get("course").getAsString());
                if (c != null && g.id.equals(c.goal) && r.me().moduleStatus.containsKey(n.getAsJsonObject().get("id").getAsString())) notes++;
            }
            int current = 0, max = 0, run = 0;
            long prev = Long.MIN_VALUE;
            for (long d : days) {
                run = d == prev + 1 ? run + 1 : 1;
                max = Math.max(max, run);
                prev = d;
            }
            long today = System.currentTimeMillis() / 86_400_000L;
            if (prev == today || prev == today - 1) current = run;
            return ok(obj("stats", obj("_id", g.id + "-" + r.me().id, "sid", r.me().id, "gid", g.id, "timeSpent", time,
                    "currentStreak", current, "maxStreak", max, "targetTime", 0, "testsAttempted", tests, "notesAttempted", notes,
                    "questionSummary", obj("total", total, "correct", correct, "incorrect", total - correct, "time", time),
                    "timeSpentLog", new JsonArray(), "lastWeek", obj("questionsAttempted", lastWeek, "testsAttempted", 0))));
        });
        // A held goal's weekly leaderboard (GoalStatsApi.getLeaderboardData): the students holding the goal, ranked by the
        // seconds they spent on the goal's tests, paged by skip and limit, with the student's own row.
        s.route("GET", "api/v1/goals/{goalId}/leaderboard/me", r -> {
            Store.Goal g = heldGoal(st, r);
            List<Store.Student> holders = new ArrayList<>();
            for (Store.Student x : st.students.values()) if (st.hasPaid(x, g.id)) holders.add(x);
            holders.sort((a, b) -> seconds(st, b, g) - seconds(st, a, g));
            JsonArray rows = new JsonArray();
            JsonObject names = new JsonObject(), me = null;
            List<Store.Student> page = BackendServer.page(holders, r, 10);
            for (int i = 0; i < holders.size(); i++) {
                Store.Student x = holders.get(i);
                JsonObject row = obj("sid", x.id, "timeSpent", seconds(st, x, g), "rank", i + 1, "maxStreak", 0);
                if (x == r.me()) me = row;
                if (!page.contains(x)) continue;
                rows.add(row);
                names.add(x.id, obj("name", x.name == null || x.name.isEmpty() ? x.mobile : x.name, "image", ""));
            }
            long day = 86_400_000L, monday = (System.currentTimeMillis() / day - 4 + 7) % 7;
            String start = BackendServer.iso(new java.util.Date((System.currentTimeMillis() / day - monday) * day));
            return ok(obj("_id", g.id + "-week", "goalId", g.id, "available", true, "availableFrom", start, "me", me,
                    "leaderboard", rows, "stuMap", names, "startDate", start,
                    "endDate", BackendServer.iso(new java.util.Date((System.currentTimeMillis() / day - monday + 6) * day))));
        });
        // A goal's class on air now (GoalApi.getGoalRenleRel): the first live class in the lessons of the goal's courses.
        s.route("GET", "api/v1/goals/{goalId}/live-modules", r -> {
            for (Store.Course c : st.data.courses) {
                if (!r.param("goalId").equals(c.goal)) continue;
                for (Store.Chapter ch : c.chapters) {
                    for (Store.Lesson l : ch.lessons) {
                        for (Store.Video v : l.videos) {
                            if (v.live) return ok(obj("isLive", true, "classId", c.id, "classTitle", c.title, "sectionId", ch.id,
                                    "sectionName", ch.title, "classModule", obj("id", v.id, "name", v.title, "type", "Live Class")));
                        }
                    }
                }
            }
            return ok(null);
        });
        // The next test of the goals' series (TestSeriesApi.getWelnoLor, a held goal's page): the one the student left
        // unsubmitted, else the first not taken.
        s.route("GET", "api/v1/test-series/suggested-tests", r -> {
            List<String> goals = GoalCourseRoutes.list(r.param("goalIds", ""));
            for (boolean resume : new boolean[] {true, false}) {
                for (Store.TestSeries ts : st.data.testSeries) {
                    if (!goals.contains(ts.goal)) continue;
                    for (Store.Test t : ts.tests) {
                        Store.Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
                        if (resume ? a != null && a.submittedAt == 0 : a == null) return ok(obj("isNextTest", !resume,
                                "isResumbleTest", resume, "testSeriesId", ts.id, "testDetails", LearnRoutes.testCard(st, ts, t, r.student)));
                    }
                }
            }
            return ok(obj("isNextTest", false, "isResumbleTest", false));
        });
        // A goal's exams with previous-year papers (StudentMiscApi.getPyqTargetsByGoal, a held goal's Test series tab),
        // paged by skip and limit (0: all).
        s.route("GET", "api/v1/previous-year-papers/goal/{goalId}/targets", r -> {
            Store.Goal g = st.goal(r.param("goalId"));
            if (g == null) throw BackendServer.notFound("Goal");
            List<Store.Target> targets = new ArrayList<>();
            for (String id : g.targets) {
                for (Store.Pyp p : st.data.previousYearPapers) {
                    if (p.target.equals(id) && st.target(id) != null && !targets.contains(st.target(id))) targets.add(st.target(id));
                }
            }
            JsonArray out = new JsonArray();
            for (Store.Target t : BackendServer.page(targets, r, 0)) {
                out.add(TestRoutes.pypTarget(st, t));
            }
            return ok(obj("targets", out));
        });
        // Enrolling again in a course the student left (CourseService.reenrollCourse, the course page's start button).
        s.route("POST", "api/v1/classes/{courseId}/reenroll", r -> {
            Store.Course c = st.course(r.param("courseId"));
            if (c == null) throw BackendServer.notFound("Course");
            if (!LearnRoutes.hasAccess(st, r.me(), c)) throw new BackendServer.HttpError(403, "Buy this course to enrol"); // as enrolling does
            if (!r.me().unenrolled.remove(c.id)) throw new BackendServer.HttpError(400, "Not unenrolled from " + c.title);
            r.me().enrolled.add(c.id);
            return BackendServer.done("Enrolled in " + c.title);
        });
    }

    /** The goal of the path, for a student who holds it (403 otherwise). */
    private static Store.Goal heldGoal(Store st, BackendServer.Req r) {
        Store.Goal g = st.goal(r.param("goalId"));
        if (g == null) throw BackendServer.notFound("Goal");
        if (!st.hasPaid(r.me(), g.id)) throw new BackendServer.HttpError(403, "This goal is not purchased");
        return g;
    }

    /** The seconds a student spent on the questions of the goal's tests. */
    private static int seconds(Store st, Store.Student x, Store.Goal g) {
        int n = 0;
        for (Store.TestSeries ts : st.data.testSeries) {
            if (!g.id.equals(ts.goal)) continue;
            for (Store.Test t : ts.tests) {
                Store.Attempt a = x.attempts.get(t.id);
                if (a != null) for (int v : a.timeSpent.values()) n += v;
            }
        }
        return n;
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
