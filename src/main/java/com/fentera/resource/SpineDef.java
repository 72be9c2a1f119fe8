/*
 * Spine skeleton json paths; SpineData derives each atlas path by swapping .json for .atlas.
 */
package com.fentera.resource;

public class SpineDef {
	public static final String spine_UI_Custom_lose_json = "spine/UI_Custom_lose.json";
	public static final String spine_UI_bubble_small_json = "spine/UI_bubble_small.json";
	public static final String spine_UI_bubble_large_json = "spine/UI_bubble_large.json";
}
