// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {

	DARK_RED('4'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Matches lowercase codes only; Bukkit's method also takes uppercase.
		return text.replaceAll(altColorChar + "(?=[0-9a-fk-or])", "\u00A7");
	}

}
