// Stand-in for Google Mobile Ads' AdRequest (an ad service, not served here): a plain request object, no network.
package com.google.android.gms.ads;

public final class AdRequest {
}
