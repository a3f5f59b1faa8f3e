/*
 * Constants for the mod id, display name and version string, read by @Mod and by VersionChecker's
 * comparison.
 */
package com.brirolor.main;

public class Properties {

	public static final String modid = "brirolor";
	public static final String version = "2.3.8";
	public static final String name = "Portal Gates 2";
	
}
