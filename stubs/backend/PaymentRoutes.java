// Local stand-in for the app's own backend servers: the student's transactions and EMI instalments (app/api/PaymentApi,
// TBSelectService), computed from the orders the student logged at checkout (HomeRoutes' api/v2/payment/log) and from
// data.json's courses. Nothing is paid here: an order is paid only once a test's own backend.markPaid(...) marks its products.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // The student's transactions, newest first, a page of them (skip, limit): each order with its products, their full
        // price and the coupon's part of it; "success" once the student holds every product, else "pending".
        s.route("GET", "api/v2/students/me/transactions", r -> {
            Store.Student me = r.me();
            List<Store.Order> orders = new ArrayList<>(me.orders);
            Collections.reverse(orders);
            JsonArray page = new JsonArray();
            for (Store.Order o : BackendServer.page(orders, r, 15)) page.add(transaction(st, me, o));
            return ok(obj("transactions", page));
        });
        // The student's EMI plans of a course (api/v2/instalment?productId=): none, as no plan is ever paid for (a plan
        // api/v1/emi starts is not kept); the EMI page then shows the course's own plans (its emis in data.json).
        s.route("GET", "api/v2/instalment", r -> {
            r.me();
            if (st.course(r.param("productId", "")) == null) throw BackendServer.notFound("Course");
            return ok(new JsonArray());
        });
    }

    static JsonObject transaction(Store st, Store.Student me, Store.Order o) {
        JsonArray bundles = new JsonArray();
        int full = 0;
        boolean paid = true;
        for (int i = 0; i < o.products.size(); i++) {
            bundles.add(obj("pid", o.products.get(i), "name", o.titles.get(i), "cost", o.prices.get(i), "quantity", 1));
            full += o.prices.get(i);
            paid &= st.hasPaid(me, o.products.get(i));
        }
        return obj("_id", o.transaction, "txn_id", o.transaction, "sid", me.id, "status", paid ? "success" : "pending",
                "cost", full, "coupons", full > o.cost ? obj("amount", full - o.cost, "coupon_code", o.coupon) : null,
                "bundles", bundles, "createdOn", o.createdOn, "updatedOn", o.createdOn);
    }
}
