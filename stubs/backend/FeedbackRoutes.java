// Part of the backend stand-in (see README.md): the NPS feedback forms (NpsApi), from the data set's
// "npsForms" and what each student answered or dismissed (Store); ratings of an item (FeedbackApi) with the
// data set's "feedbackForms", and the app feedback the rating sheet sends (FeedbackSender).
package backend;

import static backend.BackendServer.done;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.Store.Student;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FeedbackRoutes {

    private FeedbackRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The forms of a type (one per rating range); offered as a card until the student submits or dismisses that type.
        s.route("GET", "api/v1/feedback-form/nps", r -> {
            Student me = r.me();
            JsonArray forms = forms(st, r.param("type"));
            boolean open = forms.size() > 0 && !me.npsClosed.contains(forms.get(0).getAsJsonObject().get("globalForType").getAsString());
            return ok(obj("feedbacksCount", me.npsFeedbacks.size(), "forms", forms, "showForm", open, "showPopup", false));
        });
        // A rating with the options marked and a comment (ffId: the form whose ratings hold it), sent as the student
        // picks and again on submit: the latest one per form is kept; the submitted one closes the type.
        // Without an NPS form it rates an item (collection, docId): see rate().
        s.route("POST", "api/v2/feedback/entity", r -> {
            Student me = r.me();
            JsonObject form = form(st, r.param("ffId"));
            if (form == null) return rate(st, me, r);
            int rating = r.intParam("rating", -1);
            if (!form.getAsJsonArray("ratings").contains(new com.google.gson.JsonPrimitive(rating))) {
                throw new HttpError(400, "Rating " + rating + " is not asked by this form");
            }
            JsonElement marked = r.json == null ? null : r.json.get("mo");
            if (marked != null && marked.isJsonArray()) {
                for (JsonElement mo : marked.getAsJsonArray()) {
                    if (!optionIds(form).contains(mo)) throw new HttpError(400, "Unknown option " + mo);
                }
            }
            me.npsFeedbacks.put(form.get("_id").getAsString(), r.json);
            if ("true".equals(r.param("submitted"))) me.npsClosed.add(form.get("globalForType").getAsString());
            return ok("Feedback saved");
        });
        // The rating forms of a collection (one per rating range, with their options), and how many of its items the
        // student rated.
        s.route("GET", "api/v2/feedback-form", r -> {
            JsonArray forms = new JsonArray();
            for (JsonElement f : st.data.feedbackForms) {
                if (f.getAsJsonObject().get("collection").getAsString().equals(r.param("collection", ""))) forms.add(f);
            }
            long rated = r.student == null ? 0 : r.student.ratings.keySet().stream().filter(k -> k.startsWith(r.param("collection", "") + "/")).count();
            return ok(obj("forms", forms, "feedbacksCount", rated));
        });
        // The student's own rating of an item, if any (none without a sign-in).
        s.route("GET", "api/v2/feedbacks", r -> {
            JsonArray mine = new JsonArray();
            JsonObject given = r.student == null ? null : r.student.ratings.get(r.param("collection", "") + "/" + r.param("docId", ""));
            if (given != null) mine.add(given);
            return ok(mine);
        });
        // App feedback (FeedbackSender): the text ("<rating>_<reasons>_<comment>") in the query; kept per student.
        s.route("POST", "api/v2/feedback", r -> {
            String text = r.param("text", "");
            if (text.isEmpty()) throw new HttpError(400, "Feedback text is empty");
            r.me().appFeedback.add(text);
            return done("Thanks for your feedback");
        });
        s.route("POST", "api/v1/feedback-form/nps/dismiss", r -> {
            r.me().npsClosed.add(r.param("type", ""));
            return ok(obj("type", r.param("type")));
        });
        s.route("POST", "api/v1/feedback-form/nps/seen", r -> {
            r.me();
            return done("Seen");
        });
    }

    /**
     * A rating (1-5) of an item (collection, docId); with a form (ffId) of that collection whose ratings hold it,
     * the options marked must be active options of that form. The latest rating per item is kept.
     */
    private static JsonObject rate(Store st, Student me, BackendServer.Req r) {
        String collection = r.param("collection", ""), docId = r.param("docId", "");
        int rating = r.intParam("rating", -1);
        if (collection.isEmpty() || docId.isEmpty()) throw new HttpError(400, "Nothing to rate");
        if (rating < 1 || rating > 5) throw new HttpError(400, "Rating " + rating + " is out of 1-5");
        String ffId = r.param("ffId", "");
        JsonArray marked = r.json != null && r.json.has("mo") && r.json.get("mo").isJsonArray() ? r.json.getAsJsonArray("mo") : new JsonArray();
        if (!ffId.isEmpty()) {
            JsonObject form = null;
            for (JsonElement f : st.data.feedbackForms) {
                JsonObject o = f.getAsJsonObject();
                if (o.get("_id").getAsString().equals(ffId) && o.get("collection").getAsString().equals(collection)) form = o;
            }
            if (form == null) throw new HttpError(400, "Unknown feedback form");
            if (!form.getAsJsonArray("ratings").contains(new com.google.gson.JsonPrimitive(rating))) {
                throw new HttpError(400, "Rating " + rating + " is not asked by this form");
            }
            JsonArray active = new JsonArray();
            for (JsonElement o : form.getAsJsonArray("options")) {
                if (o.getAsJsonObject().get("isActive").getAsBoolean()) active.add(o.getAsJsonObject().get("id"));
            }
            for (JsonElement mo : marked) if (!active.contains(mo)) throw new HttpError(400, "Unknown option " + mo);
        } else if (marked.size() > 0) {
            throw new HttpError(400, "Options need a form");
        }
        String key = collection + "/" + docId;
        JsonObject old = me.ratings.get(key);
        String id = old == null ? st.newId() : old.get("_id").getAsString();
        me.ratings.put(key, obj("_id", id, "sid", me.id, "collection", collection, "docId", docId, "rating", rating,
                "ffId", ffId, "mo", marked, "comment", r.param("comment", ""),
                "createdOn", old == null ? BackendServer.now() : old.get("createdOn"), "updatedOn", BackendServer.now()));
        return ok(obj("_id", id));
    }

    private static JsonArray forms(Store st, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement f : st.data.npsForms) {
            if (type == null || type.isEmpty() || type.equals(f.getAsJsonObject().get("globalForType").getAsString())) out.add(f);
        }
        return out;
    }

    private static JsonObject form(Store st, String id) {
        for (JsonElement f : st.data.npsForms) if (f.getAsJsonObject().get("_id").getAsString().equals(id)) return f.getAsJsonObject();
        return null;
    }

    private static JsonArray optionIds(JsonObject form) {
        JsonArray ids = new JsonArray();
        for (JsonElement o : form.getAsJsonArray("options")) ids.add(o.getAsJsonObject().get("_id"));
        return ids;
    }
}
