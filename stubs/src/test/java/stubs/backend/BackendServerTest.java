package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The issue-10 flow over HTTP: phone login with the printed code, a report with a photo, its statistic, 401 without token. */
public class BackendServerTest {

    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void phoneLoginReportWithPhotoAndStatistic() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            call("POST", "auth/whatsapp", null, "{\"phone\":\"+60123456789\"}");
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("\\+60123456789: (\\d{6})").matcher(printed.toString(StandardCharsets.UTF_8));
        assertTrue(m.find());
        String verify = "{\"phone\":\"+60123456789\",\"verify_code\":\"" + m.group(1) + "\"}";
        JsonObject login = json(call("POST", "auth/whatsapp", null, verify));
        String token = login.getAsJsonObject("user_info").get("access_token").getAsString();
        assertEquals("+60123456789", login.getAsJsonObject("user_info").get("phone_number").getAsString());
        assertEquals(400, call("POST", "auth/whatsapp", null, verify).statusCode());   // the code works once

        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        String boundary = "b0undary";
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"local_id\"\r\nContent-Type: application/json\r\n\r\n\"L1\"\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"p.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n";
        byte[] multipart = concat(head.getBytes(StandardCharsets.UTF_8), photo, ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpResponse<byte[]> up = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "api/report/photo"))
                .header("Authorization", "Bearer " + token).header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofByteArray(multipart)).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, up.statusCode());
        String report = "{\"local_id\":\"L1\",\"createdAt\":" + System.currentTimeMillis() + ",\"route_id\":1,\"category_id\":1,\"weather\":1}";
        int id = json(call("POST", "report", token, report)).get("report_id").getAsInt();

        JsonObject listed = json(call("GET", "report/daily?page=1", token, null)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, listed.get("report_id").getAsInt());
        JsonObject detail = json(call("GET", "report?id=" + id, token, null)).getAsJsonObject("data");
        String url = detail.getAsJsonArray("photos").get(0).getAsJsonObject().get("url").getAsString();
        assertArrayEquals(photo, http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body());

        JsonObject stats = json(call("GET", "statistic/main?type=1", token, null));
        assertEquals("1", stats.getAsJsonObject("data").getAsJsonArray("route").get(0).getAsJsonObject().get("all").getAsString());
        assertEquals(401, call("GET", "report?id=" + id, null, null).statusCode());
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "api/" + path)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) {
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }
}
