package game.ui;

import O.p_2;

import T0.n_2;

import Y0.j_2;
import Y0.k_2;
import Y0.m_2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import b3.l_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One bug-report request using method 1. It holds queue state, caching rules and the listener that
 * receives the outcome.
 */
public final class BugReportRequest implements Comparable {
	   
   
    public final m_2 eventLog;
    /**
     * lock guards canceled, delivery and the listener read.
     */
    public final Object lock = new Object();
    public final boolean shouldCache = true;
    public boolean canceled = false;

    public Y0.b_2 cacheEntry = null;
    public Integer sequence;
    public j_2 requestQueue;
    public n_2 delivery;
    public final int method;
    public final String url;
    public final FunctionHolder listener;
    public final p_2 retryPolicy;
    
    public final String title;
	public final String email;
	public final String message;

	public final int urlHash;
	public final Object deliveryLock;
	public final FunctionHolder errorListener;
    
    public BugReportRequest(final String val_email, final String val_title, final String val_message, final FunctionHolder errorListener, final FunctionHolder listener) {
    	email = val_email;
    	title = val_title;
    	message = val_message;
    	
        // The event log exists only when m_2.c is set, and addMarker and finish check the same
        // flag before using it.
        eventLog = m_2.c ? new m_2() : null;
        method = 1;
        url = "https://reports.example/services/bugreport.php?app=com.example.jogodogalo";
        this.listener = listener;
      
        // Default values
        final p_2 policy = new p_2();
        // Only a is set to 2500; the other policy fields keep p_2's own values.
        policy.a = 2500;
        retryPolicy = policy;
        // urlHash is the host's hashCode, or 0 when the URL is empty or has no host. toString
        // shows it in hex.
        int hash = 0;
        if (!TextUtils.isEmpty(url)) {
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                final String host = uri.getHost();
                if (host != null) {
                    hash = host.hashCode();
                }
            }
        }
        urlHash = hash;

        deliveryLock = new Object();
        this.errorListener = errorListener;
    }

    /**
    * Adds an event to this request's event log; for debugging.
    */
    public final void addMarker(String tag) {
        if (m_2.c) {
        	final long threadId = Thread.currentThread().getId();
        	eventLog.a(tag, threadId);
        }
    }

    /**
     * Notifies the request queue that this request has finished (successfully or with error).
     *
     * <p>Also dumps all events from this request's event log; for debugging.</p>
     */
    public final void finish(final String tag) {
        // Removes this request from the queue's set under that set's lock, then notifies the queue
        // through a().
        final j_2 queue = this.requestQueue;
        if (queue != null) {
            synchronized ((HashSet) queue.b) {
                ((HashSet) queue.b).remove(this);
            }
            synchronized ((ArrayList) queue.e_2) {
                Iterator iterator = ((ArrayList) queue.e_2).iterator();
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
            queue.a();
        }

        if (m_2.c) {
            final long threadId = Thread.currentThread().getId();
            // Off the main thread, logging is posted to the main looper and the method returns. On
            // the main thread, the log is written and dumped at once.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Y0.i_2(this, tag, threadId, 0));
                return;
            }
            eventLog.a(tag, threadId);
            eventLog.b(toString());
        }
    }

    /**
     * Orders requests by sequence number, so that the request added first is processed first.
     */
    @Override
    public final int compareTo(final Object o) { // "other" request
    	BugReportRequest bugReport = (BugReportRequest) o;
        // Negative when this request was added earlier. Both sequence values must be set, or
        // unboxing throws NullPointerException.
        return this.sequence - bugReport.sequence;
    }

    
    /**
     * Returns the URL-encoded form body of the report.
     */
    public final byte[] getBody() {
    	// HashMap keeps no fixed key order, so the order of fields in the body can vary between
    	// runs.
    	final HashMap params = new HashMap<>();

    	params.put("appversion", "2.241012.2334");
        params.put("isandroid","yes");

        params.put("email", this.email);
        params.put("title", this.title);
        params.put("message", this.message);

        if (params.size() > 0) {
            final StringBuilder encodedParams = new StringBuilder();
            try {
                for (final Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    // A null email, title or message throws here, so callers must pass all three
                    // as non-null.
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException(
                                String.format("Request#getParams() or Request#getPostParams() returned a map "
                                        + "containing a null key or value: (%s, %s). All keys "
                                        + "and values must be non-null.",
                                        entry.getKey(), entry.getValue()));
                    }

                    encodedParams.append(URLEncoder.encode((String) entry.getKey(),
                            "UTF-8"));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode((String) entry.getValue(),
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
    public final String getCacheKey() {
        String url = this.url;
        final int method = this.method;
        // With method 1 the key is "1-" followed by the URL.
        if (method != 0 && method != -1) {
            url = Integer.toString(method) + '-' + url;
        }
        return url;
    }

    /**
     * Returns true if this request has been canceled.
     */
    public final boolean isCanceled() {
    	synchronized (this.lock) {
    		return this.canceled;
    	}
    }

    public final void checkCanceled() {
    	synchronized (lock) {
    	}
    }
    
    public final void notifyRequestFinished() {
        n_2 delivery;
    	synchronized (lock) {
            delivery = this.delivery;
        }
        // delivery is read under lock but called outside it, so delivery code never runs while
        // lock is held.
        if (delivery != null) {
            delivery.n(this);
        }
    }
    
    public final void deliverError(final k_2 error) {
        FunctionHolder listener;
        synchronized (lock) {
           listener = this.listener;
        }
        // Only the error's toString text reaches the listener.
        if (listener != null) {
            ((l_2) listener.function).h(error.toString());
        }
    }
    
    /**
     * Parses the raw network response into its text and, unless caching is forbidden,
     * a cache entry built from the response headers.
     * @param gVarParam Response from the network
     * @return The parsed response
     */
    public final Y0.g_2 parseNetworkResponse(final Y0.g_2 gVarParam) {
    	Map headers = (Map) gVarParam.j;
    	byte[] data = (byte[]) gVarParam.i;
        String parsed;
        try {
            // The charset is taken from the headers through G. An unsupported name falls back to
            // the platform default charset.
            parsed = new String(data, T0.f_2.G(headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(data);
        }
        long now = System.currentTimeMillis();
        Y0.b_2 entry = null;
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

            headerValue = (String) headers.get("Date");
            if (headerValue != null) {
                serverDate = T0.f_2.H(headerValue);
            }

            headerValue = (String) headers.get("Cache-Control");
            if (headerValue != null) {
                final String[] tokens = headerValue.split(",", 0);
                
                for (int i = 0; i < tokens.length; i++) {
                    final String token = tokens[i].trim();
                    // no-cache or no-store ends parsing at once and returns the text with no cache
                    // entry, whatever tokens follow.
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // Responses that must not be cached get no cache entry
                        return new Y0.g_2(parsed, (Y0.b_2) null);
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

            headerValue = (String)headers.get("Expires");
            if (headerValue != null) {
                serverExpires = T0.f_2.H(headerValue);
            }

            headerValue = (String)headers.get("Last-Modified");
            if (headerValue != null) {
                lastModified = T0.f_2.H(headerValue);
            }

            final String serverEtag = (String) headers.get("ETag");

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

            // a holds the body, b the ETag, c the server date, d Last-Modified, e the final
            // expiry, f the soft expiry, g the headers, h the list from k.
            entry = new Y0.b_2(0);
            entry.a = data;
            entry.b = serverEtag;
            entry.f = softExpire;
            entry.e = finalExpire;
            entry.c = serverDate;
            entry.d = lastModified;
            entry.g = headers;
            entry.h = (List) gVarParam.k;
        }
        
        return new Y0.g_2(parsed, entry);
    }
    
    /**
     * Passes the given response to the registered completion listener, if any.
     *
     * @param response The response that was received
     */
    public final void deliverResponse(final Y0.g_2 response) {
    	n_2 delivery;
        synchronized (lock) {
            delivery = this.delivery;
        }
        if (delivery != null) {
        	delivery.o(this, response);
        }
    }

    /**
     * Notifies the request queue, if this request has one.
     */
    public final void addTrafficStats(int tag) {
        // tag is ignored; only the queue is notified.
        final j_2 queue = this.requestQueue;
        if (queue != null) {
        	queue.a();
        }
    }

    /**
     * Sets the listener that is notified when a network response arrives.
     */
    public final void setRequestQueue(n_2 delivery) {
        synchronized (lock) {
            this.delivery = delivery;
        }
    }
    
    @Override
    public final String toString() {
        // Hex form of urlHash; 255 gives "0xff".
        String trafficStatsTag = "0x" + Integer.toHexString(urlHash);
        checkCanceled();
        return  "[ ] " + url + " " + trafficStatsTag + " NORMAL " + sequence;
    }
}
