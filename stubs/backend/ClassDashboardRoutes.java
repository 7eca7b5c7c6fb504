// Part of the backend stand-in (see README.md): a course's dashboard for the enrolled student (CourseApi4: attendance,
// study stats, class leaderboard), computed from the course's classes (its videos; a live course's plan, classPlans,
// releases each on its day), the videos the students watched (app-sync, VideoFileRoutes) or marked, and their answers
// to the classes' polls (data.json livePolls, LiveRoutes).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Student;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ClassDashboardRoutes {

    private ClassDashboardRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Attendance (getMyClassAttendance): the classes released so far (a planned class once it started), those the
        // student attended (watched or marked), of all the course's classes.
        s.route("GET", "api/v1/class/{classId}/attendance/me", r -> {
            Store.Course c = course(st, r);
            JsonObject plan = CoursePlanRoutes.plan(st, c.id);
            int total = 0, released = 0, attended = 0, present = 0;
            for (Store.Video v : videos(c)) {
                total++;
                boolean out = plan == null || !plan.getAsJsonObject("classDays").has(v.id)
                        || !CoursePlanRoutes.start(plan, v.id).after(new Date());
                boolean seen = attended(r.me(), v);
                if (out) released++;
                if (seen) attended++;
                if (out && seen) present++;
            }
            return ok(obj("presentDays", present, "totalDays", released, "modulesCompleted", attended,
                    "modulesReleased", released, "totalModules", total));
        });
        // Study stats (getMyClassStats): the student's poll score, questions, accuracy and time watched, against the
        // best of the batch; the student's watching of the course on each of the last seven days.
        s.route("GET", "api/v1/class/{classId}/stats/me", r -> {
            Store.Course c = course(st, r);
            double[] mine = score(st, r.me(), c), best = mine;
            for (Student u : batch(st, c, r.me())) if (score(st, u, c)[0] > best[0]) best = score(st, u, c);
            long day = 86_400L, today = System.currentTimeMillis() / 1000 / day;
            JsonArray logs = new JsonArray();
            long thisWeek = 0, lastWeek = 0;
            for (long d = today - 13; d <= today; d++) {
                long secs = 0;
                for (Store.Video v : videos(c)) {
                    for (long[] span : r.me().watched.getOrDefault(v.id, List.of())) if (span[2] / day == d) secs += span[3] - span[2];
                }
                if (d > today - 7) {
                    thisWeek += secs;
                    logs.add(obj("date", BackendServer.iso(new Date(d * day * 1000)), "duration", secs));
                } else {
                    lastWeek += secs;
                }
            }
            return ok(obj("overallStats", obj("_id", c.id + "-" + r.me().id, "cid", c.id, "sid", r.me().id, "totalScore", mine[0],
                            "quesCount", (int) mine[1], "accuracy", mine[1] == 0 ? 0 : mine[2] * 100 / mine[1], "watchDr", (int) mine[3]),
                    "comparison", obj("scoresCollected", best[0], "quesCount", (int) best[1], "correctQs", (int) best[2],
                            "timeSpent", (int) best[3], "watchLogs", logs,
                            "weekComp", obj("startDate", BackendServer.iso(new Date((today - 6) * day * 1000)),
                                    "endDate", BackendServer.iso(new Date(today * day * 1000)),
                                    "weeklyDurComp", lastWeek == 0 ? 0 : (thisWeek - lastWeek) * 100.0 / lastWeek))));
        });
        // The class leaderboard (getLeaderboardData): the course's students (enrolled, or who watched or answered its
        // polls) by their poll score, paged by skip and limit; the three best as currentLeaders; the asking student's line.
        s.route("GET", "api/v1/class/{classId}/leaderboard/me", r -> {
            Store.Course c = course(st, r);
            List<Student> all = batch(st, c, r.me());
            all.sort((a, b) -> Double.compare(score(st, b, c)[0], score(st, a, c)[0]));
            JsonArray board = new JsonArray(), leaders = new JsonArray();
            JsonObject names = new JsonObject(), me = null;
            String[] bestSid = new String[4];
            double[] bestValue = {-1, -1, -1, -1};
            List<Student> page = BackendServer.page(all, r, 10);
            for (Student u : all) {
                double[] sc = score(st, u, c);
                int rank = 1;
                for (Student o : all) if (score(st, o, c)[0] > sc[0]) rank++;
                JsonObject line = obj("sid", u.id, "marks", sc[0], "rank", rank);
                if (page.contains(u)) board.add(line);
                if (leaders.size() < 3) leaders.add(line);
                if (u == r.me()) me = line;
                names.add(u.id, obj("sid", u.id, "name", u.name == null || u.name.isEmpty() ? u.mobile : u.name, "image", ""));
                double[] values = {sc[1] == 0 ? 0 : sc[2] * 100 / sc[1], sc[1], sc[0], sc[3]};
                for (int i = 0; i < 4; i++) if (values[i] > bestValue[i]) { bestValue[i] = values[i]; bestSid[i] = u.id; }
            }
            JsonObject info = obj("length", all.size(), "stuMarks", me);
            return ok(obj("_id", c.id + "-board", "classId", c.id, "leaderboard", board, "currentLeaders", leaders,
                    "boardInfo", info, "currBoardInfo", info, "stuMap", names,
                    "maxAccuracy", obj("sid", bestSid[0], "value", bestValue[0]), "maxQsAtt", obj("sid", bestSid[1], "value", (int) bestValue[1]),
                    "maxTScore", obj("sid", bestSid[2], "value", bestValue[2]), "maxTimeSpent", obj("sid", bestSid[3], "value", (int) bestValue[3])));
        });
    }

    private static Store.Course course(Store st, BackendServer.Req r) {
        Store.Course c = st.course(r.param("classId"));
        if (c == null) throw BackendServer.notFound("Course");
        r.me();
        return c;
    }

    private static List<Store.Video> videos(Store.Course c) {
        List<Store.Video> list = new ArrayList<>();
        for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) list.addAll(l.videos);
        return list;
    }

    private static boolean attended(Student u, Store.Video v) {
        return u.watched.containsKey(v.id) || u.moduleStatus.containsKey(v.id);
    }

    /** The course's students: enrolled, or who watched or answered the polls of one of its classes; [me] among them. */
    private static List<Student> batch(Store st, Store.Course c, Student me) {
        List<Student> list = new ArrayList<>();
        for (Student u : st.students.values()) {
            boolean in = u == me || u.enrolled.contains(c.id);
            for (Store.Video v : videos(c)) in |= attended(u, v) || score(st, u, v)[1] > 0;
            if (in) list.add(u);
        }
        return list;
    }

    /** A student's {score, questions answered, right answers, seconds watched} in the course's classes. */
    private static double[] score(Store st, Student u, Store.Course c) {
        double[] sum = new double[4];
        for (Store.Video v : videos(c)) {
            double[] one = score(st, u, v);
            for (int i = 0; i < 4; i++) sum[i] += one[i];
        }
        return sum;
    }

    private static double[] score(Store st, Student u, Store.Video v) {
        double[] out = new double[4];
        JsonElement polls = st.data.livePolls.get(v.id);
        for (JsonElement e : polls == null ? new JsonArray() : polls.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            String marked = u.pollAnswers.get(q.get("_id").getAsString());
            if (marked == null) continue;
            boolean right = marked.equals(q.get("answer").getAsString());
            out[0] += right ? q.get("posMarks").getAsDouble() : -q.get("negMarks").getAsDouble();
            out[1]++;
            if (right) out[2]++;
        }
        for (long[] span : u.watched.getOrDefault(v.id, List.of())) out[3] += span[3] - span[2];
        return out;
    }
}
