// Stand-in for the Audience Network SDK (not served by any registry here): an ad handed to
// listeners.
package com.facebook.ads;

/**
 * Declares nothing, unlike the SDK's Ad, which has destroy() and getPlacementId().
 */
public interface Ad {
}
