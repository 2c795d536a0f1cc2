// Stand-in for the card payment provider's SDK, which can't be had here: it only creates a payment intent at the
// provider (https://payments.example, served by the stand-in backend). Nobody pays it here, so it stays unpaid;
// only a test's own call to the backend's hook may mark it paid.
package stub.billing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class CardPayments {
    private static final String PAYMENT_INTENTS = "https://payments.example/v1/payment_intents";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private CardPayments() {
    }

    /** Creates a payment intent of amount cents for the plan and subscription; blocks; returns the intent's id. */
    public static String createPaymentIntent(String planId, String subscriptionId, int amount) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("plan", planId);
        body.addProperty("subscription", subscriptionId);
        body.addProperty("amount", amount);
        Request request = new Request.Builder()
                .url(PAYMENT_INTENTS)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("payment provider: HTTP " + response.code());
            }
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("id").getAsString();
        }
    }
}
