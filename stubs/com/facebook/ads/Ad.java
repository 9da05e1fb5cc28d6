/*
 * Stand-in for Facebook Audience Network's ad type (ad services are not rebuilt).
 */
package com.facebook.ads;

public interface Ad {
}
