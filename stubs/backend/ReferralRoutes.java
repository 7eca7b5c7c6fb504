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
