// Part of the backend stand-in (see README.md): the scholarship test's survey (TBSelectService, StudentApi2), its
// questions from the data set's "feedbackForms" of the scholarships collection, and the answers a student sent.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.Store.Student;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class SavedFeedbackRoutes {

    private SavedFeedbackRoutes() {
    }

    static void register(BackendServer s) {
        registerGoal(s);
        registerVault(s);
        Store st = s.store;

        // A survey's questions: the active forms of the collection and type, their active options as the survey reads them.
        s.route("GET", "api/v1/feedback-form", r -> {
            JsonArray forms = new JsonArray();
            for (JsonObject f : surveyForms(st, r.param("collection", ""), r.param("type", ""))) {
                JsonArray options = new JsonArray();
                for (JsonElement o : f.getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject();
                    if (option.get("isActive").getAsBoolean()) options.add(obj("_id", option.get("id"), "text", option.get("text"), "active", true));
                }
                JsonObject form = f.deepCopy();
                form.add("options", options);
                forms.add(form);
            }
            return ok(obj("forms", forms, "feedbacksCount", r.student == null ? 0 : r.student.ratings.keySet().stream()
                    .filter(k -> k.startsWith(r.param("collection", "") + "/")).count()));
        });
        // A scholarship's survey answers (docId the scholarship; body a list of {ffid, mo}): each an active option of a
        // scholarship form; kept as the student's feedback on that scholarship.
        s.route("POST", "api/v1/feedback/scholarship", r -> {
            Student me = r.me();
            String docId = r.param("docId", "");
            if (st.data.scholarships.stream().noneMatch(x -> x.id.equals(docId))) throw BackendServer.notFound("Scholarship");
            JsonArray answers = r.body.isEmpty() ? new JsonArray() : JsonParser.parseString(r.body).getAsJsonArray();
            if (answers.isEmpty()) throw new HttpError(400, "No answers");
            JsonArray ids = new JsonArray();
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                JsonObject form = surveyForms(st, "scholarships", "").stream()
                        .filter(f -> f.get("_id").equals(answer.get("ffid"))).findFirst().orElseThrow(() -> new HttpError(400, "Unknown question"));
                for (JsonElement mo : answer.getAsJsonArray("mo")) {
                    boolean known = false;
                    for (JsonElement o : form.getAsJsonArray("options")) {
                        known |= o.getAsJsonObject().get("id").equals(mo) && o.getAsJsonObject().get("isActive").getAsBoolean();
                    }
                    if (!known) throw new HttpError(400, "Unknown option " + mo);
                }
                ids.add(st.newId());
            }
            me.ratings.put("scholarships/" + docId, obj("_id", ids.get(0), "sid", me.id, "collection", "scholarships", "docId", docId,
                    "answers", answers, "createdOn", BackendServer.now()));
            return ok(obj("id", ids));
        });
    }

    // A goal's feedback form (GoalApi): its questions, the data set's forms of the goals collection naming the goal.
    static void registerGoal(BackendServer s) {
        Store st = s.store;
        s.route("GET", "api/v1/feedback/goal", r -> ok(obj("feedbackForms", goalForms(st, goal(st, r).id),
                "showPopup", asksFeedback(st, r.me(), goal(st, r).id))));
        // closeFeedback: the student closed the form; else the body's answers ({ffId, mo}), each an option of a question.
        s.route("POST", "api/v1/feedback/goal", r -> {
            Student me = r.me();
            String key = "goals/" + goal(st, r).id;
            JsonObject mine = me.ratings.computeIfAbsent(key, k -> obj("_id", st.newId(), "sid", me.id, "collection", "goals",
                    "docId", k.substring(6), "answers", new JsonObject(), "closed", false, "createdOn", BackendServer.now()));
            if (Boolean.parseBoolean(r.param("closeFeedback", "false"))) {
                mine.addProperty("closed", true);
                return ok(mine);
            }
            JsonArray answers = r.body.isEmpty() ? new JsonArray() : JsonParser.parseString(r.body).getAsJsonArray();
            if (answers.isEmpty()) throw new HttpError(400, "No answers");
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                JsonObject form = null;
                for (JsonElement f : goalForms(st, goal(st, r).id)) if (f.getAsJsonObject().get("_id").equals(answer.get("ffId"))) form = f.getAsJsonObject();
                if (form == null) throw new HttpError(400, "Unknown question");
                for (JsonElement mo : answer.getAsJsonArray("mo")) {
                    boolean known = false;
                    for (JsonElement o : form.getAsJsonArray("options")) known |= o.getAsJsonObject().get("_id").equals(mo);
                    if (!known) throw new HttpError(400, "Unknown option " + mo);
                }
                mine.getAsJsonObject("answers").add(answer.get("ffId").getAsString(), answer.get("mo"));
            }
            return ok(mine);
        });
    }

    // The saved blog articles (VaultApi): kept with the student's saved items (type blogPost), synced to the app's own list.
    static void registerVault(BackendServer s) {
        Store st = s.store;
        // Saves articles of the data set's blog (the body: each one's metadata).
        s.route("POST", "api/v1/students/{sid}/vault/multiple", r -> {
            Student me = vaultOwner(r);
            JsonArray posts = r.body.isEmpty() ? new JsonArray() : JsonParser.parseString(r.body).getAsJsonArray();
            for (JsonElement p : posts) me.saved.put(article(st, p.getAsJsonObject().get("id").getAsString()).id, r.param("type", "blogPost"));
            return BackendServer.done("Saved");
        });
        s.route("POST", "api/v1/students/{sid}/vault/delete", r -> {
            Student me = vaultOwner(r);
            for (String id : r.param("pids", "").split(",")) if (!id.isEmpty()) me.saved.remove(id);
            return BackendServer.done("Removed");
        });
        // The sync: the student's saved posts of the type that the app lacks (availablePids: the ones it holds), and those
        // it holds that the student no longer saved (deletedPids).
        s.route("GET", "api/v1/students/{sid}/vault", r -> {
            Student me = vaultOwner(r);
            String type = r.param("type", "blogPost");
            java.util.List<String> held = java.util.Arrays.asList(r.param("availablePids", "").split(","));
            JsonArray posts = new JsonArray(), deleted = new JsonArray();
            for (java.util.Map.Entry<String, String> e : me.saved.entrySet()) {
                if (!e.getValue().equals(type) || held.contains(e.getKey()) || posts.size() >= r.intParam("limit", 20)) continue;
                Store.Article a = article(st, e.getKey());
                posts.add(obj("id", a.id, "title", a.title, "date", java.time.Instant.parse(a.publishedOn).getEpochSecond(),
                        "word_count", a.body.split("\\s+").length, "content", a.body, "ttid", a.blogCategory, "slug", a.slug, "saved", true));
            }
            for (String id : held) if (!id.isEmpty() && !type.equals(me.saved.get(id))) deleted.add(id);
            return obj("success", true, "message", "", "data", obj("vaultBlogPosts", posts, "deletedPids", deleted, "count", posts.size()));
        });
    }

    private static Student vaultOwner(BackendServer.Req r) {
        if (!r.me().id.equals(r.param("sid"))) throw new HttpError(403, "Not your vault");
        return r.me();
    }

    private static Store.Article article(Store st, String id) {
        return st.data.articles.stream().filter(a -> a.id.equals(id) && a.blogCategory != null).findFirst()
                .orElseThrow(() -> BackendServer.notFound("Article"));
    }

    private static Store.Goal goal(Store st, BackendServer.Req r) {
        Store.Goal g = st.goal(r.param("goalId", ""));
        if (g == null) throw BackendServer.notFound("Goal");
        return g;
    }

    /**
     * Whether the goal's page asks the student for feedback (its feedback_form component, showPopup): the goal has forms,
     * the student chose it as theirs (POST api/v2/students/goals) and has neither answered each question nor closed it.
     */
    static boolean asksFeedback(Store st, Student me, String goalId) {
        JsonObject mine = me.ratings.get("goals/" + goalId);
        int forms = goalForms(st, goalId).size();
        return forms > 0 && goalId.equals(me.currentGoal)
                && (mine == null || !mine.get("closed").getAsBoolean() && mine.getAsJsonObject("answers").size() < forms);
    }

    /** The goal's forms as the goal page reads them: options with `_id`, `text`, `active`. */
    private static JsonArray goalForms(Store st, String goalId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : surveyForms(st, "goals", "")) {
            if (!f.getAsJsonArray("goalIds").contains(new com.google.gson.JsonPrimitive(goalId))) continue;
            JsonObject form = f.deepCopy();
            JsonArray options = new JsonArray();
            for (JsonElement o : f.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                options.add(obj("_id", option.get("id"), "text", option.get("text"), "active", option.get("isActive")));
            }
            form.add("options", options);
            out.add(form);
        }
        return out;
    }

    private static java.util.List<JsonObject> surveyForms(Store st, String collection, String type) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement f : st.data.feedbackForms) {
            JsonObject o = f.getAsJsonObject();
            if (o.get("collection").getAsString().equals(collection) && o.get("isActive").getAsBoolean()
                    && (type.isEmpty() || type.equals(o.get("globalForType").getAsString()))) out.add(o);
        }
        return out;
    }
}
