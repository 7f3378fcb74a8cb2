// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit;

public enum ChatColor
{
	GREEN('a'), WHITE('f'), RED('c');

	private final char code;
	ChatColor(char code)
	{
		this.code = code;
	}
	@Override
	public String toString()
	{
		return "§" + code;
	}
}
