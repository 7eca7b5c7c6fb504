// Local stand-in for the app's own backend servers: an order's receipt (app/api2 ProfileService.fetchReceiptDetails,
// Volley), computed from the orders the student logged at checkout (HomeRoutes' api/v2/payment/log) as PaymentRoutes
// lists them. Nothing is paid here: an order is paid only once a test's own backend.markPaid(...) marks its products.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ReceiptRoutes {

    private ReceiptRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // One of the student's orders as its transaction, each product with its kind (a pass's type, "Class" for a course),
        // and the 18% GST its prices include (the receipt takes that rate out of each price); 404 for an order the student
        // didn't log.
        s.route("GET", "api/v2/transactions/{id}", r -> {
            for (Store.Order o : r.me().orders) {
                if (!o.transaction.equals(r.param("id"))) continue;
                JsonObject t = PaymentRoutes.transaction(st, r.me(), o);
                for (JsonElement b : t.getAsJsonArray("bundles")) {
                    String pid = b.getAsJsonObject().get("pid").getAsString(), type = st.course(pid) != null ? "Class" : "";
                    for (Store.Pass p : st.data.passes) if (p.id.equals(pid)) type = p.type;
                    b.getAsJsonObject().addProperty("type", type);
                }
                t.add("gstData", obj("courseGST", 18, "passGST", 18));
                return ok(t);
            }
            throw BackendServer.notFound("Transaction");
        });
    }
}
