/*
 * Tests BugReportRequest, a Volley string request: its body holds the form-encoded report fields,
 * its cache key joins the method and URL, and parseNetworkResponse builds the result text and a
 * cache entry from the headers. parse() turns alternating name and value arguments into a header
 * map and parses a fixed UTF-8 body with them.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BugReportRequestTest {
    /**
     * The plus and at sign in the email and the accented letter and ampersand in the message test
     * the escaping.
     */
    private final BugReportRequest request = new BugReportRequest("a+b@x.pt", "Ana", "olá & adeus", null, null);

    private Response<String> parse(String... headers) {
        Map<String, String> map = new HashMap<>();
        // The arguments are read in pairs, so an odd count would throw.
        for (int i = 0; i < headers.length; i += 2) map.put(headers[i], headers[i + 1]);
        return request.parseNetworkResponse(new NetworkResponse("ok ã".getBytes(StandardCharsets.UTF_8), map));
    }

    @Test
    public void bodyIsTheFormEncodedReportAndKeyNamesThePost() throws Exception {
        String body = new String(request.getBody(), StandardCharsets.UTF_8);
        // Each field is followed by an ampersand, + becomes %2B and a space becomes +.
        assertTrue(body, body.endsWith("&") && body.contains("message=ol%C3%A1+%26+adeus") && body.contains("email=a%2Bb%40x.pt"));
        Map<String, String> fields = new HashMap<>();
        // Splitting on raw & and = works because encoded values contain neither.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=");
            fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals(Map.of("appversion", "2.241012.2334", "isandroid", "yes", "email", "a+b@x.pt", "title", "Ana",
                "message", "olá & adeus"), fields);
        // Volley's POST method is 1, and the key is that number, a dash and the URL.
        assertEquals("1-https://reports.example/services/bugreport.php?app=com.example.jogodogalo", request.getCacheKey());
    }

    @Test
    public void cacheControlSetsTheExpiriesAndNoStoreKeepsNothing() {
        long now = System.currentTimeMillis();
        // max-age 60 gives softTtl = now + 60 s and stale-while-revalidate 30 gives ttl = softTtl
        // + 30 s, while the Expires header does not change them.
        Response<String> r = parse("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "e1",
                "Content-Type", "text/plain; charset=UTF-8", "Expires", "Thu, 01 Jan 2037 00:00:00 GMT");
        assertEquals("ok ã", r.result);
        Cache.Entry e = r.cacheEntry;
        assertEquals("e1", e.etag);
        assertTrue(e.softTtl - now >= 60_000 && e.softTtl - now < 61_000);
        assertEquals(e.softTtl + 30_000, e.ttl);
        // must-revalidate drops the stale window, so ttl equals softTtl.
        e = parse("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate").cacheEntry;
        assertEquals(e.softTtl, e.ttl);
        // ISO-8859-1 when no charset is named
        r = parse("Cache-Control", "max-age=5, no-store");
        // no-store yields no cache entry at all.
        assertNull(r.cacheEntry);
        assertEquals(new String("ok ã".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1), r.result);
    }

    @Test
    public void expiresCountsFromTheServerDateElseTheEntryIsStale() {
        long now = System.currentTimeMillis();
        // Without Cache-Control, softTtl = now + (Expires − Date) = now + 120 s and ttl matches
        // it. Last-Modified falls one day before the server date.
        Cache.Entry e = parse("Date", "Thu, 01 Jan 2037 00:00:00 GMT", "Expires", "Thu, 01 Jan 2037 00:02:00 GMT",
                "Last-Modified", "Wed, 31 Dec 2036 00:00:00 GMT").cacheEntry;
        assertTrue(e.softTtl - now >= 120_000 && e.softTtl - now < 121_000);
        assertEquals(e.softTtl, e.ttl);
        assertEquals(e.serverDate - 86_400_000L, e.lastModified);
        // An Expires earlier than Date gives ttl 0, so the entry is expired and needs a refresh.
        e = parse("Date", "Thu, 01 Jan 2037 00:02:00 GMT", "Expires", "Thu, 01 Jan 2037 00:00:00 GMT").cacheEntry;
        assertEquals(0, e.ttl);
        assertTrue(e.isExpired() && e.refreshNeeded());
    }
}
