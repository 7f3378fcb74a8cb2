// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.command;

public class Command
{
	private final String name;
	public Command(String name)
	{
		this.name = name;
	}
}
