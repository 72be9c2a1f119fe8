/*
 * Empty key event; GameManager passes a new one with every key release.
 */
package com.fentera.key;

public class SocoKeyEvent {
}
