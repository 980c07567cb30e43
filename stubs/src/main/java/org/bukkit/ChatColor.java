// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case, where Bukkit lowercases it.
		return textToTranslate.replaceAll(altColorChar + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
	}
}
