package game.ui;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import kotlin.jvm.functions.Function1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One bug-report request using method 1 (POST), run by Volley's RequestQueue. It holds the body,
 * caching rules and the listeners that receive the outcome.
 */
public final class BugReportRequest extends Request<String> {
    /** The system property that points the request at another report server (this machine's, in runs and tests). */
    public static final String URL_SETTING = "bugreport.url";
   
    /**
     * lock guards the listener reads.
     */
    public final Object lock = new Object();

    public final int method;
    public final String url;
    public final FunctionHolder listener;
    public final DefaultRetryPolicy retryPolicy;
    
    public final String title;
	public final String email;
	public final String message;

	public final Object deliveryLock;
	public final FunctionHolder errorListener;
    
    public BugReportRequest(final String val_email, final String val_title, final String val_message, final FunctionHolder listener, final FunctionHolder errorListener) {
        super(Method.POST, System.getProperty(URL_SETTING, "https://reports.example/services/bugreport.php?app=com.example.jogodogalo"), null);
    	email = val_email;
    	title = val_title;
    	message = val_message;
    	
        method = Method.POST;
        url = getUrl();
        this.listener = listener;
      
        // Default values
        final DefaultRetryPolicy policy = new DefaultRetryPolicy();
        // A 2500 ms timeout and one retry, DefaultRetryPolicy's own values.
        retryPolicy = policy;
        setRetryPolicy(policy);

        deliveryLock = new Object();
        this.errorListener = errorListener;
    }

    /**
     * Orders requests by sequence number, so that the request added first is processed first.
     */
    @Override
    public final int compareTo(final Request<String> other) {
        // Negative when this request was added earlier. Both sequence values must be set, or
        // getSequence throws IllegalStateException.
        return getSequence() - other.getSequence();
    }

    
    /**
     * Returns the URL-encoded form body of the report.
     */
    @Override
    public final byte[] getBody() {
    	// HashMap keeps no fixed key order, so the order of fields in the body can vary between
    	// runs.
    	final HashMap<String, String> params = new HashMap<>();

    	params.put("appversion", "2.241012.2334");
        params.put("isandroid","yes");

        params.put("email", this.email);
        params.put("title", this.title);
        params.put("message", this.message);

        if (params.size() > 0) {
            final StringBuilder encodedParams = new StringBuilder();
            try {
                for (final Map.Entry<String, String> entry : params.entrySet()) {
                    // A null email, title or message throws here, so callers must pass all three
                    // as non-null.
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException(
                                String.format("Request#getParams() or Request#getPostParams() returned a map "
                                        + "containing a null key or value: (%s, %s). All keys "
                                        + "and values must be non-null.",
                                        entry.getKey(), entry.getValue()));
                    }

                    encodedParams.append(URLEncoder.encode(entry.getKey(),
                            "UTF-8"));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(entry.getValue(),
                            "UTF-8"));
                    // Every pair ends with '&', including the last one, e.g. "a=1&b=2&".
                    encodedParams.append('&');
                }

                return encodedParams.toString().getBytes("UTF-8");
            } catch (final UnsupportedEncodingException uee) {
                throw new RuntimeException("Encoding not supported: " + "UTF-8", uee);
            }
        }
        return null;
    }

    /**
     * Returns the cache key for this request: the URL, prefixed with the method when it is
     * neither 0 nor -1.
     */
    @Override
    public final String getCacheKey() {
        String url = this.url;
        final int method = this.method;
        // With method 1 the key is "1-" followed by the URL.
        if (method != Method.GET && method != Method.DEPRECATED_GET_OR_POST) {
            url = Integer.toString(method) + '-' + url;
        }
        return url;
    }

    @Override
    public final void deliverError(final VolleyError error) {
        FunctionHolder listener;
        synchronized (lock) {
           listener = this.errorListener;
        }
        // Only the error's toString text reaches the listener.
        if (listener != null) {
            ((Function1) listener.function).invoke(error.toString());
        }
    }
    
    /**
     * Parses the raw network response into its text and, unless caching is forbidden,
     * a cache entry built from the response headers.
     * @param response Response from the network
     * @return The parsed response
     */
    @Override
    protected final Response<String> parseNetworkResponse(final NetworkResponse response) {
    	Map<String, String> headers = response.headers;
    	byte[] data = response.data;
        String parsed;
        try {
            // The charset is taken from the headers (ISO-8859-1 when none is named). An unsupported name falls back to
            // the platform default charset.
            parsed = new String(data, HttpHeaderParser.parseCharset(headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(data);
        }
        long now = System.currentTimeMillis();
        Cache.Entry entry = null;
        String headerValue;

        // Without headers there is no cache entry, only the parsed text.
        if (headers != null) {
            long serverDate = 0;
            long serverExpires = 0;
            long lastModified = 0;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;

            headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                final String[] tokens = headerValue.split(",", 0);
                
                for (int i = 0; i < tokens.length; i++) {
                    final String token = tokens[i].trim();
                    // no-cache or no-store ends parsing at once and returns the text with no cache
                    // entry, whatever tokens follow.
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // Responses that must not be cached get no cache entry
                        return Response.success(parsed, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                        	// substring(8) skips "max-age=". A malformed number leaves maxAge at
                        	// 0.
                        	maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // substring(23) skips "stale-while-revalidate=". A malformed number
                            // leaves the value at 0.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
                // Set whenever the header exists, even with no max-age, in which case soft expiry
                // becomes now.
                hasCacheControl = true;
            }

            headerValue = headers.get("Expires");
            if (headerValue != null) {
                serverExpires = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Last-Modified");
            if (headerValue != null) {
                lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            final String serverEtag = headers.get("ETag");

            long softExpire;
            long finalExpire;
            if (hasCacheControl) {
                // Cache-Control takes priority over Expires. With max-age=60 and
                // stale-while-revalidate=30, soft expiry is now+60 s and final expiry now+90 s;
                // must-revalidate makes both now+60 s.
                softExpire = now + maxAge * 1000L;
                if (mustRevalidate) {
                    finalExpire = softExpire;
                } else {
                    finalExpire = staleWhileRevalidate * 1000L + softExpire;
                }
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                softExpire = now + (serverExpires - serverDate);
                finalExpire = softExpire;
            } else {
                // Without usable expiry data both times are 0, earlier than any current time.
                softExpire = 0L;
                finalExpire = 0L;
            }

            entry = new Cache.Entry();
            entry.data = data;
            entry.etag = serverEtag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        
        return Response.success(parsed, entry);
    }
    
    /**
     * Passes the server's answer to the listener, if any.
     *
     * @param response The response that was received
     */
    @Override
    protected final void deliverResponse(final String response) {
    	FunctionHolder listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
        	((Function1) listener.function).invoke(response);
        }
    }
}
