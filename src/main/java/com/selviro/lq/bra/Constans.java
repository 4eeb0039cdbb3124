/*
 * Holds the preference key MyApp.initSdk reads for privacy-policy acceptance.
 */
package com.selviro.lq.bra;

public class Constans {
	public static final String SPHELPER_APP_PRIVACY_POLICY = "SPHELPER_APP_PRIVACY_POLICY_TEMP";
}
