/*
 * Repeats the three constant names of AdKeys with a second set of values.
 */
package com.alvolia.plushninja;

public interface AdKeys_Test {
	
	
	public static final String ADWHIRL_KEY = "YOUR_TEST_ADWHIRL_KEY";
	public static final String TAPJOY_APP_SECRET_KEY = "ENTER_YOUR_SECRET_KEY_HERE";
	public static final String TAPJOY_APP_ID = "YOUR_TEST_TAPJOY_APP_ID";
}
