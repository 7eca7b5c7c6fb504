// Part of the backend stand-in (see README.md): the refer-&-earn endpoints (ReferralService),
// computed from the students the app signed up and the codes they posted (Store).
package backend;

import static backend.BackendServer.done;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.Store.Student;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

final class ReferralRoutes {

    private ReferralRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The student's own code, the students who signed up or redeemed with it, who referred them, and the
        // cashback offered and earned (once a referred student pays).
        s.route("GET", "api/v1/students/me/referrals", r -> {
            Student me = r.me();
            JsonArray conversions = new JsonArray();
            int earned = 0;
            for (Student u : st.students.values()) {
                if (u != me && code(me).equalsIgnoreCase(u.referrer)) {
                    conversions.add(obj("sid", u.id, "name", u.name, "email", u.email, "createdOn", u.createdOn, "image", "",
                            "stage", u.paid.isEmpty() ? "sign-up" : "success"));
                    if (!u.paid.isEmpty()) earned += st.data.referralCashback;
                }
            }
            Student referrer = byCode(st, me.referrer);
            return ok(obj("referrals", obj("id", code(me), "conversions", conversions, "paytmAmount", earned),
                    "referrer", referrer == null ? null : obj("sid", referrer.id, "name", referrer.name),
                    "isPaidUser", st.holdsPass(me), "cashbackAmount", st.data.referralCashback));
        });
        // The refer-&-earn card of the tabs (ReferralApi.getReferralCard): the data set's card, shared with the student's code.
        s.route("GET", "api/v2/students/me/referral-card", r -> {
            Student me = r.me();
            JsonObject card = st.data.referralCard == null ? null : st.data.referralCard.deepCopy();
            if (card != null) {
                String text = card.get("shareText").getAsString().replace("{code}", code(me));
                card.remove("shareText");
                card.add("shareInfo", obj("text", text, "image", ""));
            }
            return ok(obj("card", card));
        });
        // A friend's code (field "code"): once per student, not one's own, and only a code that exists.
        s.route("POST", "api/v1/students/me/referrals", r -> {
            Student me = r.me();
            Student referrer = byCode(st, r.param("code"));
            if (referrer == null || referrer == me) throw new HttpError(400, "Incorrect referral code");
            if (byCode(st, me.referrer) != null) throw new HttpError(400, "A referral code was already applied");
            me.referrer = code(referrer);
            return done("Referral code applied");
        });
        registerTermsAndBoard(s);
    }

    /** The terms (data.json referralTerms, the cashback filled in), the leaderboard and the reminder to a referred friend. */
    private static void registerTermsAndBoard(BackendServer s) {
        Store st = s.store;
        // The terms (ReferralApi.fetchReferralTnc, the page's "Terms and conditions"): rows grouped by their type.
        s.route("GET", "api/v1/students/me/referrals/tnc", r -> {
            JsonArray rows = new JsonArray();
            for (com.google.gson.JsonElement e : st.data.referralTerms) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("value", row.get("value").getAsString().replace("{cashback}", "" + st.data.referralCashback));
                row.addProperty("version", "1");
                rows.add(row);
            }
            return obj("cache", false, "columns", new JsonObject(), "rows", rows);
        });
        // The leaderboard (StudentApi.getReferralLeaderboard): students by the friends who paid after signing up with their
        // code (the cashback earned), then by sign-ups; studentDetails is the asking student's line.
        s.route("GET", "api/v2/students/referrals/leaderboard", r -> {
            Student me = r.me();
            java.util.List<JsonObject> lines = new java.util.ArrayList<>();
            for (Student u : st.students.values()) {
                int signups = 0, paid = 0;
                for (Student f : st.students.values()) {
                    if (f == u || !code(u).equalsIgnoreCase(f.referrer)) continue;
                    signups++;
                    if (!f.paid.isEmpty()) paid++;
                }
                int sum = paid * st.data.referralCashback;
                lines.add(obj("sid", u.id, "name", u.name == null || u.name.isEmpty() ? u.mobile : u.name, "image", "",
                        "count", signups, "appCount", signups, "nonAppCount", 0, "sum", sum, "point", sum, "rank", 0));
            }
            lines.sort((a, b) -> a.get("sum").getAsInt() != b.get("sum").getAsInt() ? b.get("sum").getAsInt() - a.get("sum").getAsInt()
                    : b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray board = new JsonArray();
            JsonObject mine = null;
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i);
                line.addProperty("rank", i + 1);
                if (line.get("count").getAsInt() > 0) board.add(line);
                if (line.get("sid").getAsString().equals(me.id)) mine = line;
            }
            return ok(obj("leaderBoardDetails", board, "studentDetails", mine));
        });
        // A reminder to a friend who signed up with the student's code (ReferralApi.sendReferralReminder, the earnings
        // screen's remind button): kept with the events; a student who was not referred by this one answers 404.
        s.route("POST", "api/v1/students/me/referrals/remind", r -> {
            Student me = r.me();
            Student friend = st.students.get(r.param("referrals", ""));
            if (friend == null || !code(me).equalsIgnoreCase(friend.referrer)) throw BackendServer.notFound("Referred student");
            st.events.add("referral-remind " + me.id + " " + friend.id);
            return done("Reminder sent to " + (friend.name == null ? friend.mobile : friend.name));
        });
    }

    /** A student's referral code: the first eight characters of the id, upper case. */
    static String code(Student u) {
        return u.id.substring(0, 8).toUpperCase(Locale.ROOT);
    }

    private static Student byCode(Store st, String code) {
        if (code == null) return null;
        for (Student u : st.students.values()) if (code(u).equalsIgnoreCase(code.trim())) return u;
        return null;
    }
}
