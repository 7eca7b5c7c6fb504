// Part of the backend stand-in (see README.md): the NPS feedback forms (NpsApi), from the data set's
// "npsForms" and what each student answered or dismissed (Store).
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
        s.route("POST", "api/v2/feedback/entity", r -> {
            Student me = r.me();
            JsonObject form = form(st, r.param("ffId"));
            if (form == null) throw new HttpError(400, "Unknown feedback form");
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
        s.route("POST", "api/v1/feedback-form/nps/dismiss", r -> {
            r.me().npsClosed.add(r.param("type", ""));
            return ok(obj("type", r.param("type")));
        });
        s.route("POST", "api/v1/feedback-form/nps/seen", r -> {
            r.me();
            return done("Seen");
        });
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
