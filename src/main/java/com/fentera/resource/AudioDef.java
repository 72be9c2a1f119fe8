/*
 * Asset paths for music and sound files, opened as internal files.
 */
package com.fentera.resource;

public class AudioDef {
	public static final String Music_levelFailL_ogg = "music/levelFailL.ogg";
	public static final String Sound_U_buttonS1_ogg = "sound/U_buttonS1.ogg";
}
