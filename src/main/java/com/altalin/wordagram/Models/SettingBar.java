/*
 * Pairs an icon resource id with a settings label.
 */
package com.altalin.wordagram.Models;

public class SettingBar {
	public int iconResId;
	public String label;
	
	public SettingBar(int iconResId, String label) {
		this.iconResId = iconResId;
		this.label = label;
	}
}
