// Local stand-in for the app's own backend servers: the e-card lookup of the dashboard's e-cards page
// (PaymentApi.getEcards), answered from data.json's "ecards" (a code and the products it holds, priced from the
// passes). Nothing is redeemed or paid here.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ECardsRoutes {

    private ECardsRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // api/v2/ecards?code=: a known e-card answers its products (type "ecards", as EventGetEcardDetails reads
        // them: ProductBundle's _id, title, type, cost, oldCost, validity in ns); an unknown code answers 404.
        s.route("GET", "api/v2/ecards", r -> {
            r.me();
            String code = r.param("code", "");
            for (JsonElement e : st.data.ecards) {
                JsonObject card = e.getAsJsonObject();
                if (!card.get("code").getAsString().equalsIgnoreCase(code)) continue;
                JsonArray products = new JsonArray();
                for (JsonElement id : card.getAsJsonArray("products")) {
                    for (Store.Pass p : st.data.passes) {
                        if (p.id.equals(id.getAsString())) products.add(obj("_id", p.id, "title", p.title, "type", p.type,
                                "cost", p.cost, "oldCost", p.oldCost, "validity", p.validityDays * 86_400_000_000_000L));
                    }
                }
                return ok(obj("type", "ecards", "products", products));
            }
            throw BackendServer.notFound("E-card " + code);
        });
    }
}
