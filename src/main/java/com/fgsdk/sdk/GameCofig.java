/*
 * Holds one static string, ExtURL, which starts empty.
 */
package com.fgsdk.sdk;

public class GameCofig {
	public static String ExtURL = "";
}
