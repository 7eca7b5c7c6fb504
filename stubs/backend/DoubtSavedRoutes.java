// Part of the backend stand-in (see README.md): a doubt's thread (comments on its answers, votes on the doubt,
// its answers and comments, a doubt added to the student's own list), computed from data.json's doubts and what
// the app posted (Store.comments, Store.votes).
package backend;

import static backend.BackendServer.done;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import backend.Store.Doubt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class DoubtSavedRoutes {

    private DoubtSavedRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        registerDoubtImage(s);

        // One answer of a doubt (the comment screen's head), as DoubtsItem reads it under "answer".
        s.route("GET", "api/v2/doubt/{doubtId}/answer/{answerId}", r -> {
            Store.Answer a = answer(doubt(st, r), r.param("answerId"));
            return ok(obj("answer", thread(st, r, obj("_id", a.id, "did", r.param("doubtId"), "sid", a.author,
                    "details", obj("text", a.text, "title", "", "images", new JsonArray()), "on", a.createdOn,
                    "user", obj("_id", a.author, "name", LearnRoutes.userName(st, a.author))))));
        });
        // An answer's comments, newest first, paged by skip/limit (CommentResponse: data.details).
        s.route("GET", "api/v2/comment", r -> {
            List<JsonObject> all = new ArrayList<>(st.comments.getOrDefault(r.param("entityId", ""), List.of()));
            java.util.Collections.reverse(all);
            JsonArray page = new JsonArray();
            for (JsonObject c : BackendServer.page(all, r, 20)) page.add(thread(st, r, c.deepCopy()));
            return ok(obj("details", page));
        });
        // A comment on an answer (PostCommentRequestBody: details.text, entityId, entityType "answer").
        s.route("POST", "api/v2/comment", r -> {
            String answerId = r.param("entityId", "");
            String text = r.json != null && r.json.has("details") ? r.json.getAsJsonObject("details").get("text").getAsString() : "";
            if (text.trim().isEmpty()) throw new HttpError(400, "Comment text is required");
            Doubt d = null;
            for (Doubt x : st.data.doubts) for (Store.Answer a : x.answers) if (a.id.equals(answerId)) d = x;
            if (d == null) throw BackendServer.notFound("Answer");
            Store.Student me = r.me();
            JsonObject c = obj("_id", st.newId(), "entityId", answerId, "entityType", "answer", "did", d.id, "sid", me.id,
                    "details", r.json.getAsJsonObject("details"), "on", now(), "user", obj("_id", me.id, "name", me.name));
            st.comments.computeIfAbsent(answerId, k -> new ArrayList<>()).add(c);
            return ok(obj("comment", c));
        });
        // Votes: up-vote / remove-vote on a doubt, an answer or a comment (like / remove-like); each student once.
        s.route("POST", "api/v2/doubt/{doubtId}/up-vote", r -> vote(st, r, doubt(st, r).id, true));
        s.route("POST", "api/v2/doubt/{doubtId}/remove-vote", r -> vote(st, r, doubt(st, r).id, false));
        s.route("POST", "api/v2/doubt/{doubtId}/answer/{answerId}/up-vote", r -> vote(st, r, answer(doubt(st, r), r.param("answerId")).id, true));
        s.route("POST", "api/v2/doubt/{doubtId}/answer/{answerId}/remove-vote", r -> vote(st, r, answer(doubt(st, r), r.param("answerId")).id, false));
        s.route("POST", "api/v2/comment/{commentId}/like", r -> vote(st, r, r.param("commentId"), true));
        s.route("POST", "api/v2/comment/{commentId}/remove-like", r -> vote(st, r, r.param("commentId"), false));
        // Saved questions (SavedQuestionApi): a list of {qid, lang, entity} saved, {qids} removed; by subject (a test
        // question's section, a practice question's chapter) with their counts; a subject's chapters (the same).
        s.route("POST", "api/v2/saved-question", r -> {
            Store.Student me = r.me();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray()) {
                String qid = e.getAsJsonObject().get("qid").getAsString();
                if (question(st, qid) == null) throw BackendServer.notFound("Question " + qid);
                me.saved.put(qid, "questions");
            }
            return done("Saved");
        });
        s.route("DELETE", "api/v2/saved-question", r -> {
            Store.Student me = r.me();
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("qids")) me.saved.remove(e.getAsString());
            return done("Removed");
        });
        s.route("GET", "api/v2/saved-question/subjects", r -> ok(obj("subjects", savedSubjects(st, r))));
        s.route("GET", "api/v2/saved-question/chapter", r -> {
            JsonArray chapters = new JsonArray();
            for (com.google.gson.JsonElement e : savedSubjects(st, r)) {
                if (r.param("subjectIds", "").contains(e.getAsJsonObject().get("id").getAsString())) chapters.add(e);
            }
            return ok(obj("chapters", chapters));
        });

        // Saved notes by subject (SavedEntityApi.getSavedDrariRoSubjects): a saved note's subject is its course (courseNotes).
        s.route("GET", "api/v1/saved-entities/notes/subjects", r -> {
            Store.Student me = r.me();
            JsonArray subjects = new JsonArray();
            for (Store.Course c : st.data.courses) {
                int count = 0;
                for (com.google.gson.JsonElement n : st.data.courseNotes) {
                    JsonObject note = n.getAsJsonObject();
                    if (note.get("course").getAsString().equals(c.id) && "notes".equals(me.saved.get(note.get("id").getAsString()))) count++;
                }
                if (count > 0) subjects.add(obj("_id", c.id, "title", c.title, "count", count));
            }
            return ok(obj("subjects", subjects));
        });

        // The ways to pay for a product (PaymentApi2.getPartnerInfo), from data.json's paymentMethods, for a course, pass
        // or goal plan of the data set at its price; the page stops at the gateway (nothing here marks anything paid).
        s.route("GET", "api/v1/payment/partner-info", r -> {
            String id = r.param("productId", "");
            boolean known = st.course(id) != null || st.data.passes.stream().anyMatch(p -> p.id.equals(id))
                    || st.data.goals.stream().anyMatch(g -> id.equals(g.id + "-sub"));
            if (!known) throw BackendServer.notFound("Product");
            if (r.intParam("cost", -1) < 0) throw new HttpError(400, "cost is required");
            return ok(st.data.paymentMethods.deepCopy());
        });

        // Following an educator (FacultyService): the student's follow of one (followerInfo, none when not following),
        // and a follow or unfollow (activity) of an educator of the data set.
        s.route("GET", "api/v1/followers/students/{sid}/entities/{educatorId}", r -> {
            Store.Student me = r.me();
            String id = r.param("educatorId");
            boolean following = me.id.equals(r.param("sid")) && st.educatorFollowers.getOrDefault(id, Set.of()).contains(me.id);
            return ok(obj("followerInfo", following ? obj("_id", me.id + "-" + id, "sid", me.id, "eid", id, "eType", "faculty", "client", "android") : null));
        });
        s.route("POST", "api/v1/followers", r -> {
            String id = r.param("eid", "");
            if (st.educator(id) == null) throw BackendServer.notFound("Educator");
            Set<String> followers = st.educatorFollowers.computeIfAbsent(id, k -> new HashSet<>());
            if ("unfollow".equals(r.param("activity"))) followers.remove(r.me().id); else followers.add(r.me().id);
            return done("unfollow".equals(r.param("activity")) ? "Unfollowed" : "Followed");
        });

        // The exams of an exam category (CourseService.examsCoveredDetials, the exams a pass covers), paged by skip/limit.
        s.route("GET", "api/v1/tsg/{groupId}/targets", r -> {
            if (st.group(r.param("groupId")) == null) throw BackendServer.notFound("Exam category");
            List<Store.Target> hits = new ArrayList<>();
            for (Store.Target t : st.data.targets) if (t.superGroups.contains(r.param("groupId"))) hits.add(t);
            JsonArray page = new JsonArray();
            for (Store.Target t : BackendServer.page(hits, r, 10)) page.add(StartRoutes.targetJson(st, t, r.student));
            return ok(obj("targets", page));
        });

        // The profile form's choices (ProfileService.fetchConstants, ProfileApi): degrees and categories, from data.json.
        s.route("GET", "api/v2/students/constants", r -> ok(st.data.profileConstants.deepCopy()));

        // A doubt added to (removed from) the student's own doubts.
        s.route("POST", "api/v2/doubt/{doubtId}/add", r -> {
            st.doubtFollowers.computeIfAbsent(doubt(st, r).id, k -> new HashSet<>()).add(r.me().id);
            return done("Added to my doubts");
        });
        s.route("POST", "api/v2/doubt/{doubtId}/remove", r -> {
            st.doubtFollowers.getOrDefault(doubt(st, r).id, new HashSet<>()).remove(r.me().id);
            return done("Removed from my doubts");
        });
        // A report of a doubt, answer or comment with the reason picked (ReportDoubtBody), or a block of its author
        // (BlockDoubtUserBody: blockUser), or of a lesson's video (entityType video, PostReportBody: the issues ticked in
        // mo or a description); kept as moderators would read it.
        s.route("POST", "api/v2/entity-report", r -> {
            String id = r.param("entityId", ""), text = r.param("text", "");
            boolean video = "video".equals(r.param("entityType", ""));
            if (video ? !isVideo(st, id) : !exists(st, id)) throw BackendServer.notFound("Reported item");
            if (text.trim().isEmpty() && !(video && !"[]".equals(r.param("mo", "[]")))) throw new HttpError(400, "A reason is required");
            JsonObject report = obj("_id", st.newId(), "entityId", id, "entityType", r.param("entityType", ""), "text", text,
                    "client", "android", "resolved", false, "on", now(), "sid", r.me().id,
                    "blockUser", Boolean.parseBoolean(r.param("blockUser", "false")));
            st.reports.add(report);
            return ok(obj("doubtReport", report));
        });
    }

    /** A doubt, answer or comment with the votes and comments the students gave it (upVotes, liked, likes, commentsCount). */
    static JsonObject thread(Store st, Req r, JsonObject item) {
        String id = item.get("_id").getAsString();
        Set<String> voters = st.votes.getOrDefault(id, Set.of());
        boolean mine = r.student != null && voters.contains(r.student.id);
        item.addProperty("upVotes", voters.size());
        item.addProperty("likes", voters.size());
        item.addProperty("liked", mine);
        item.addProperty("upVoted", mine);
        item.addProperty("commentsCount", st.comments.getOrDefault(id, List.of()).size());
        if (item.has("replies")) item.addProperty("replies", st.comments.getOrDefault(id, List.of()).size());
        if (r.student != null && st.doubtFollowers.getOrDefault(id, Set.of()).contains(r.student.id)) item.addProperty("addedToMyDoubt", true);
        return item;
    }

    private static JsonObject vote(Store st, Req r, String id, boolean up) {
        Set<String> voters = st.votes.computeIfAbsent(id, k -> new HashSet<>());
        if (up) voters.add(r.me().id); else voters.remove(r.me().id);
        return done(up ? "Upvoted" : "Vote removed");
    }

    /** A question of a test or a practice with its subject: {subject id, subject title, question}. */
    static Object[] question(Store st, String qid) {
        for (Store.TestSeries ts : st.data.testSeries) for (Store.Test t : ts.tests) for (Store.Section sec : t.sections) {
            for (Store.Question q : sec.questions) if (q.id.equals(qid)) return new Object[] {sec.id, sec.title, q};
        }
        for (Store.Practice p : st.data.practices) for (Store.Question q : p.questions) {
            if (q.id.equals(qid)) return new Object[] {p.chapter, p.title, q};
        }
        return null;
    }

    /** The subjects of the student's saved questions, each with how many are saved. */
    private static JsonArray savedSubjects(Store st, Req r) {
        java.util.Map<String, JsonObject> subjects = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, String> e : r.me().saved.entrySet()) {
            Object[] q = "questions".equals(e.getValue()) ? question(st, e.getKey()) : null;
            if (q == null) continue;
            JsonObject sub = subjects.computeIfAbsent((String) q[0], k -> obj("id", k, "_id", k, "title", q[1], "count", 0));
            sub.addProperty("count", sub.get("count").getAsInt() + 1);
        }
        return BackendServer.arr(subjects.values());
    }

    /**
     * A new doubt's picture (DoubtApi2.uploadDoubtImage, multipart "file"): kept among the student's uploads; its URL is
     * this server's placeholder art of the upload (the stand-in keeps no picture), no text read from it.
     */
    private static void registerDoubtImage(BackendServer s) {
        Store st = s.store;
        s.route("POST", "api/v1/doubt/upload-image", r -> {
            if (!r.body.contains("name=\"file\"")) throw new HttpError(400, "No image");
            String key = "doubt-" + r.me().id + "-" + st.newId();
            r.me().uploads.add(key);
            return ok(obj("images", BackendServer.arr(List.of(ArtRoutes.url(r, "", key))), "imageConfig", obj("height", 96, "width", 96),
                    "ocrInfo", null));
        });
    }

    /** Whether a doubt, answer or comment has this id. */
    private static boolean isVideo(Store st, String id) {
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            for (Store.Video v : l.videos) if (v.id.equals(id)) return true;
        }
        return false;
    }

    private static boolean exists(Store st, String id) {
        for (Doubt d : st.data.doubts) {
            if (d.id.equals(id)) return true;
            for (Store.Answer a : d.answers) if (a.id.equals(id)) return true;
        }
        for (List<JsonObject> cs : st.comments.values()) for (JsonObject c : cs) if (c.get("_id").getAsString().equals(id)) return true;
        return false;
    }

    private static Doubt doubt(Store st, Req r) {
        Doubt d = st.doubt(r.param("doubtId"));
        if (d == null) throw BackendServer.notFound("Doubt");
        return d;
    }

    private static Store.Answer answer(Doubt d, String id) {
        for (Store.Answer a : d.answers) if (a.id.equals(id)) return a;
        throw BackendServer.notFound("Answer");
    }
}
