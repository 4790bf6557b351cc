// Stand-in for the Facebook Audience Network SDK (no ad service is reached): an ad.
package com.facebook.ads;

public interface Ad {
}
