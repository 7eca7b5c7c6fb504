// Local stand-in for the app's own backend servers: the calls of the all-payments page around the payment gateway
// (PaymentApi2: the student's gateway session, a card's network, a UPI id's check, an order's status, an EMI plan)
// and the Paytm wallet's OTP (PaymentApi). The gateway itself is not rebuilt: nothing here pays, a started order stays
// open and a wallet holds nothing. Also an educator's promotional lessons on their profile page (LessonApi).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Date;
import java.util.UUID;

final class PaymentProfileRoutes {

    private PaymentProfileRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The student's gateway customer and a session token for it, good for 15 minutes.
        s.route("GET", "api/v1/students/juspay-auth", r -> {
            Store.Student me = r.me();
            return ok(obj("sid", me.id, "juspayCustId", "cust-" + me.id, "juspay", obj("client_auth_token",
                    UUID.randomUUID().toString(), "client_auth_token_expiry", BackendServer.iso(new Date(System.currentTimeMillis() + 15 * 60_000L)))));
        });

        // A card's network from the first digits of its number (code); the bank is not known here.
        s.route("GET", "api/v1/payment/card-details", r -> {
            String bin = r.param("code", "");
            if (!bin.matches("\\d{6,}")) throw new BackendServer.HttpError(400, "Card number is too short");
            String brand = bin.startsWith("4") ? "VISA" : bin.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD"
                    : bin.matches("3[47].*") ? "AMEX" : bin.matches("60.*|65.*|81.*|82.*|508.*") ? "RUPAY" : "";
            return ok(obj("id", bin, "brand", brand, "bank", "", "country", "", "type", "", "img", null));
        });

        // A UPI id is valid when it has the form name@handle; its holder is the student.
        s.route("GET", "api/v1/payment/upi-validate", r -> {
            Store.Student me = r.me();
            String vpa = r.param("vpa", "");
            boolean valid = vpa.matches("[\\w.\\-]{2,}@[A-Za-z]{2,}");
            return ok(obj("vpa", vpa, "status", valid ? "VALID" : "INVALID", "customer_name", valid && me.name != null ? me.name : ""));
        });

        // An order's status as the gateway reported it: the student's logged order (order_id, its transaction), paid only
        // once the student holds all its products (a test's own markPaid); else it stays pending.
        s.route("POST", "api/v2/payment/juspay", r -> {
            Store.Student me = r.me();
            String id = r.param("order_id", "");
            for (Store.Order o : me.orders) {
                if (!o.transaction.equals(id) && !("order-" + o.transaction).equals(id)) continue;
                boolean paid = o.products.stream().allMatch(p -> st.hasPaid(me, p));
                return ok(obj("status", paid ? "success" : "pending", "transaction", o.transaction, "firsttimepaid", false));
            }
            throw BackendServer.notFound("Order");
        });

        // An EMI plan of a course started for the student (EMIRequestBody): the course's plan (emiPlanId), none paid yet.
        s.route("POST", "api/v1/emi", r -> {
            Store.Student me = r.me();
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            Store.Course c = st.course(body.has("productId") ? body.get("productId").getAsString() : "");
            if (c == null) throw BackendServer.notFound("Course");
            String planId = body.has("emiPlanId") ? body.get("emiPlanId").getAsString() : "";
            for (JsonElement e : c.emis) {
                JsonObject plan = e.getAsJsonObject();
                if (!plan.get("_id").getAsString().equals(planId)) continue;
                JsonArray payments = new JsonArray(), due = new JsonArray();
                int n = 0;
                for (JsonElement p : plan.getAsJsonArray("payments")) {
                    JsonObject pay = p.getAsJsonObject();
                    String id = planId + "-" + me.id + "-" + (++n);
                    if (n == 1) due.add(id);
                    payments.add(obj("instalmentId", id, "amount", pay.get("amount"), "paidAmount", 0, "amountToPay", pay.get("amount"),
                            "minCost", pay.get("minCost"), "passDays", pay.get("passDays"), "transLogId", "", "paidDate", ""));
                }
                int total = plan.get("totalAmount").getAsInt();
                return ok(obj("_id", planId + "-" + me.id, "totalCost", total, "paidAmount", 0, "status", "pending",
                        "payments", payments, "pendingAmount", total, "duePayments", due, "productId", c.id, "productName", c.title,
                        "gracePeriod", plan.get("gracePeriod"), "interval", body.has("interval") ? body.get("interval").getAsString() : "",
                        "totalAmountToPay", total, "emiPlanId", planId));
            }
            throw BackendServer.notFound("EMI plan");
        });

        // The Paytm wallet's OTP: sent to the wallet's mobile for the student (a test reads it with
        // lastOtpFor("paytm " + student id)), and checked; a linked wallet holds nothing.
        s.route("POST", "api/v2/students/me/paytm/generateotp", r -> {
            Store.Student me = r.me();
            String mobile = r.param("mobile", "");
            if (!mobile.matches("\\d{10}")) throw new BackendServer.HttpError(400, "Enter a valid mobile number");
            st.newOtp("paytm " + me.id);
            return ok(obj("message", "OTP sent to " + mobile, "smsFormat", ""));
        });
        s.route("POST", "api/v2/students/me/paytm/validateotp", r -> {
            String key = "paytm " + r.me().id;
            if (!r.param("otp", "").equals(st.pendingOtp.get(key))) throw new BackendServer.HttpError(400, "Invalid OTP");
            st.pendingOtp.remove(key);
            return ok(obj("balance", 0));
        });

        // Lessons by id (lessonIds, comma-joined; the educator profile asks its promotionalLessonIds): each with its name,
        // its course's educator and its videos as modules; unknown ids are left out.
        s.route("GET", "api/v1/promotional-entity/lessons", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.param("lessonIds", "").split(",")) {
                for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
                    if (!l.id.equals(id)) continue;
                    Store.Educator e = c.educator == null ? null : st.educator(c.educator);
                    JsonArray modules = new JsonArray();
                    for (Store.Video v : l.videos) modules.add(obj("id", v.id, "type", "Video"));
                    list.add(obj("_id", l.id, "properties", obj("name", l.title), "modules", modules, "instructors",
                            e == null ? new JsonArray() : BackendServer.arr(java.util.List.of(obj("id", e.id, "name", e.name, "image", e.image)))));
                }
            }
            return ok(obj("lessons", list));
        });
    }

    /** An educator's promotional lessons: the free lessons of the courses they teach. */
    static JsonArray promotionalLessonIds(Store st, String educatorId) {
        JsonArray ids = new JsonArray();
        for (Store.Course c : st.data.courses) {
            if (!educatorId.equals(c.educator)) continue;
            for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) if (l.isFree) ids.add(l.id);
        }
        return ids;
    }
}
