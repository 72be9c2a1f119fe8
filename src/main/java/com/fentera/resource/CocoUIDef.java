/*
 * Path of the fight-failure layout json that Component.load reads.
 */
package com.fentera.resource;

public class CocoUIDef {
	public static final String uijson_fight_failure_Unfinished_json = "uijson/fight_failure_Unfinished.json";
}
