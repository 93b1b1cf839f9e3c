/*
 * Holds the keys PlushNinjaActivity.onCreate passes to adWhirlInit and tapJoyInit.
 */
package com.alvolia.plushninja;

public interface AdKeys {
	
	public static final String ADWHIRL_KEY = "YOUR_ADWHIRL_KEY";
	public static final String TAPJOY_APP_SECRET_KEY = "YOUR_TAPJOY_APP_SECRET_KEY";
	public static final String TAPJOY_APP_ID = "YOUR_TAPJOY_APP_ID";
}
