// Part of the backend stand-in (see README.md): votes on and reports of a test's questions (the re-attempt page's
// like and report buttons), computed from data.json's questions and what the app posted (Store.votes, Store.reports).
package backend;

import static backend.BackendServer.done;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import java.util.HashSet;
import java.util.Set;

final class ReattemptRoutes {

    private ReattemptRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // A vote on a question's solution (FeedbackApi.upVoteQuestion): vote 1 up-votes it for the student and a
        // second 1 takes that back, as the page shows; -1 takes it off too. Kept as the doubts' votes are.
        s.route("PATCH", "api/v2/up-vote/question/{questionId}", r -> {
            String qid = r.param("questionId"), vote = r.param("vote", "");
            if (DoubtSavedRoutes.question(st, qid) == null) throw BackendServer.notFound("Question");
            if (!vote.equals("1") && !vote.equals("-1")) throw new HttpError(400, "vote is 1 or -1");
            Set<String> voters = st.votes.computeIfAbsent(qid, k -> new HashSet<>());
            boolean up = vote.equals("1") && voters.add(r.me().id);
            if (!up) voters.remove(r.me().id);
            return done(up ? "Upvoted" : "Vote removed");
        });

        // The picture of the page the report sheet takes as it opens (TestApi2.uploadReportImage, multipart): kept
        // among the student's uploads; the URL it answers goes with the report as ssUrl.
        s.route("POST", "api/v2/questions/report/upload-image", r -> {
            if (r.body.isEmpty()) throw new HttpError(400, "No image");
            String key = r.me().id + "-" + st.newId();
            r.me().uploads.add(key);
            return ok(obj("url", r.url.resolve("/files/reports/" + key + ".png").toString()));
        });

        // A report of a question (TestApi2.reportQuestion, all in the query): the issue picked (type) and the student's
        // words (value); a student reports a question twice at most, the refusal the report sheet reads.
        s.route("POST", "api/v2/questions/report", r -> {
            String qid = r.param("qid", ""), sid = r.me().id;
            if (DoubtSavedRoutes.question(st, qid) == null) throw BackendServer.notFound("Question");
            if (r.param("type", "").isEmpty() || r.param("value", "").trim().isEmpty()) throw new HttpError(400, "A reason is required");
            if (st.reports.stream().filter(x -> qid.equals(x.get("entityId").getAsString()) && sid.equals(x.get("sid").getAsString())).count() >= 2) {
                throw new HttpError(400, "Question already reported 2 times");
            }
            st.reports.add(obj("_id", st.newId(), "entityId", qid, "entityType", "question", "type", r.param("type", ""),
                    "text", r.param("value", ""), "testId", r.param("testId", ""), "moduleType", r.param("moduleType", ""),
                    "lang", r.param("lang", ""), "ssUrl", r.param("ssUrl", ""), "on", now(), "sid", sid));
            return done("Question reported");
        });
    }
}
