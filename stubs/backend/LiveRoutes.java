// Part of the backend stand-in (see README.md): what the live classes' chat asks the API for (LiveChatApi,
// StudentMiscApi, EmojiApi in StartRoutes); the chat rooms themselves are in the Realtime Database stand-in.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Student;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LiveRoutes {

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The names and pictures of a chat room's writers, by student id (participants) and admin id.
        s.route("GET", "api/v1/students/fetchusers", r -> {
            JsonArray members = new JsonArray();
            for (String id : (r.param("students", "") + "," + r.param("admins", "")).split(",")) {
                Student u = st.students.get(id);
                if (u != null) members.add(obj("_id", u.id, "name", u.name, "image", null));
            }
            return ok(members);
        });
        // A live class's poll questions (MasterclassLiveApi.getLiveQuestions): those asked for by id, without the answer.
        s.route("GET", "api/v1/entities/{entityId}/ques", r -> {
            java.util.List<String> ids = java.util.Arrays.asList(r.param("ques", "").split(","));
            JsonArray ques = new JsonArray();
            for (com.google.gson.JsonElement q : polls(st, r)) {
                com.google.gson.JsonObject copy = q.getAsJsonObject().deepCopy();
                copy.remove("answer");
                if (ids.contains(copy.get("_id").getAsString())) ques.add(copy);
            }
            return ok(obj("ques", ques));
        });
        // The summary of a class's poll questions asked for by id (MasterclassLiveApi.getQuestionSummary): the answer, how
        // many students marked each option, and the asking student's own mark. A class without polls has none.
        s.route("GET", "api/v1/entities/{entityId}/ques/summary", r -> {
            java.util.List<String> ids = java.util.Arrays.asList(r.param("ques", "").split(","));
            com.google.gson.JsonElement polls = st.data.livePolls.get(r.param("entityId"));
            JsonArray summary = new JsonArray();
            for (com.google.gson.JsonElement e : polls == null ? new JsonArray() : polls.getAsJsonArray()) {
                com.google.gson.JsonObject q = e.getAsJsonObject();
                String qid = q.get("_id").getAsString();
                if (!ids.contains(qid)) continue;
                com.google.gson.JsonObject stats = new com.google.gson.JsonObject();
                for (Student u : st.students.values()) {
                    String marked = u.pollAnswers.get(qid);
                    if (marked != null) stats.addProperty(marked, (stats.has(marked) ? stats.get(marked).getAsInt() : 0) + 1);
                }
                JsonArray mine = new JsonArray();
                if (r.student != null && r.student.pollAnswers.containsKey(qid)) {
                    mine.add(obj("_id", r.student.id, "mo", r.student.pollAnswers.get(qid), "tt", r.student.pollTimes.getOrDefault(qid, 0) / 1000));
                }
                summary.add(obj("_id", qid, "qid", qid, "eid", r.param("entityId"), "qType", q.get("type"), "co", q.get("answer"),
                        "stats", stats, "studentsDetail", mine, "rankers", new JsonArray()));
            }
            return ok(obj("prinoVexSummary", summary));
        });
        // An answer to a poll question (MasterclassLiveApi.submitAnswer): the first one counts.
        s.route("POST", "api/v1/entities/{entityId}/ques/{quid}", r -> {
            for (com.google.gson.JsonElement q : polls(st, r)) {
                if (q.getAsJsonObject().get("_id").getAsString().equals(r.param("quid"))) {
                    if (r.me().pollAnswers.putIfAbsent(r.param("quid"), r.param("markedOption", "")) == null) {
                        r.me().pollTimes.put(r.param("quid"), r.intParam("time", 0)); // milliseconds into the question
                    }
                    return ok(null);
                }
            }
            throw BackendServer.notFound("Question");
        });
        // The class leaderboard (MasterclassLiveApi.getClassSummary): every student who answered the class's polls,
        // most right answers first, then the fewest seconds (cc right, at seconds a question, tt seconds in all), and the
        // asking student's own line (its tt seconds a question, as the line shows it).
        s.route("GET", "api/v2/entities/{entityId}/summary", r -> {
            JsonArray polls = polls(st, r);
            java.util.List<com.google.gson.JsonObject> rows = new java.util.ArrayList<>();
            for (Student u : st.students.values()) {
                int answered = 0, right = 0, millis = 0;
                for (com.google.gson.JsonElement q : polls) {
                    String marked = u.pollAnswers.get(q.getAsJsonObject().get("_id").getAsString());
                    if (marked == null) continue;
                    answered++;
                    millis += u.pollTimes.getOrDefault(q.getAsJsonObject().get("_id").getAsString(), 0);
                    if (marked.equals(q.getAsJsonObject().get("answer").getAsString())) right++;
                }
                if (answered > 0) rows.add(obj("sid", u.id, "name", u.name, "image", null, "cc", right, "at", "" + millis / 1000 / answered, "tt", millis / 1000));
            }
            rows.sort((a, b) -> a.get("cc").getAsInt() != b.get("cc").getAsInt() ? b.get("cc").getAsInt() - a.get("cc").getAsInt()
                    : a.get("tt").getAsInt() - b.get("tt").getAsInt());
            JsonArray leaderboard = new JsonArray();
            JsonArray mine = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                leaderboard.add(rows.get(i));
                if (r.student != null && rows.get(i).get("sid").getAsString().equals(r.student.id)) {
                    mine.add(obj("sid", r.student.id, "name", r.student.name, "image", null, "cc", rows.get(i).get("cc"), "tt", rows.get(i).get("at").getAsInt(), "rank", i + 1));
                }
            }
            return ok(obj("leaderboard", leaderboard, "userInfo", mine));
        });
        // The students this student has blocked in chats: nobody until one is blocked.
        s.route("GET", "api/v2/students/block", r -> {
            r.me();
            return ok(obj("studentList", new JsonArray()));
        });
        registerClassState(s);
    }

    /** Whether a class is on air (its stream) and the poll question asked at this point of it. */
    private static void registerClassState(BackendServer s) {
        Store st = s.store;
        // A class's stream while it waits to start (CourseService.getLiveStreamUrl, CourseVideoViewModel's countdown polls
        // it): a live class is on air; one due soon and a class of a course's plan (classPlans) from its start for its length, with its
        // recorded stream's URL and chat room; before that "upcoming", after it "finished".
        s.route("GET", "api/v1/entities/{entityId}/m3u8", r -> {
            Object[] found = video(st, r.param("entityId"));
            Store.Video v = (Store.Video) found[0];
            Store.Course c = (Store.Course) found[1];
            JsonObject plan = CoursePlanRoutes.plan(st, c.id);
            long now = System.currentTimeMillis(), start = v.live || v.startsInSec > 0 ? CourseRoutes.liveStart(r.student, v)
                    : plan != null && plan.getAsJsonObject("classDays").has(v.id) ? CoursePlanRoutes.start(plan, v.id).getTime() : 0;
            boolean onAir = start > 0 && now >= start && now < start + v.durationSec * 1000L;
            boolean access = r.student != null && LearnRoutes.hasAccess(st, r.student, c);
            return ok(obj("isLiveCurrently", onAir, "status", onAir ? "broadcasting" : now < start ? "upcoming" : "finished",
                    "m3u8", onAir && access ? v.url : null, "chatRoomId", v.chatRoomId));
        });
        // The poll question open at this point of a live class (MasterclassLiveApi.getCurrentQuestion, asked on joining):
        // the class is five minutes in; a question of data.json livePolls is open from askedAtSec for durationSec.
        // "NotAttempted" with the seconds left while it is open and unanswered, "Attempted" once the student answered it,
        // "Missed" after it closed unanswered, "NotAvailable" before any question was asked.
        s.route("GET", "api/v1/entities/{entityId}/current-ques", r -> {
            Student me = r.me();
            int at = 5 * 60;
            JsonObject current = null;
            for (com.google.gson.JsonElement q : polls(st, r)) {
                JsonObject poll = q.getAsJsonObject();
                if (poll.get("askedAtSec").getAsInt() <= at) current = poll;
            }
            if (current == null) return ok(obj("status", "NotAvailable"));
            String id = current.get("_id").getAsString();
            int left = current.get("askedAtSec").getAsInt() + current.get("durationSec").getAsInt() - at;
            String status = me.pollAnswers.containsKey(id) ? "Attempted" : left > 0 ? "NotAttempted" : "Missed";
            return ok(obj("status", status, "questionId", id, "duration", Math.max(left, 0)));
        });
    }

    /** The course video of this id and its course; 404 for another id. */
    private static Object[] video(Store st, String id) {
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            for (Store.Video v : l.videos) if (v.id.equals(id)) return new Object[] {v, c};
        }
        throw BackendServer.notFound("Class");
    }

    private static JsonArray polls(Store st, BackendServer.Req r) {
        com.google.gson.JsonElement polls = st.data.livePolls.get(r.param("entityId"));
        if (polls != null) return polls.getAsJsonArray();
        video(st, r.param("entityId")); // a class without polls has none; 404 for an unknown one
        return new JsonArray();
    }
}
