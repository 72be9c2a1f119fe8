/*
 * Names of the restart and exit buttons in the fight-failure layout.
 */
package com.fentera.ui;

public class UIStr {
	public static final String json_fightFailure_restart = "fight_failure_Button_restart";
	public static final String json_fightFailure_exit = "fight_failure_Button_exit";
}
