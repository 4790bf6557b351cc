// Stand-in for the Facebook Audience Network SDK (no ad service is reached): a failed request.
package com.facebook.ads;

/**
 * Has no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
