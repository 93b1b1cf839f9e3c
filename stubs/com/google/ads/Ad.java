// Stand-in for the AdMob ad service: an ad.
package com.google.ads;

public interface Ad
{
}
