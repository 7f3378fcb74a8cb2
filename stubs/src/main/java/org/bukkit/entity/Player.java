// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

/**
 * A player of the console host. Operators hold every permission, other players none.
 */
public class Player implements CommandSender
{
	private final String name;
	private final boolean op;
	private final PrintStream out;
	private boolean banned;
	public Player(String name, boolean op, PrintStream out)
	{
		this.name = name;
		this.op = op;
		this.out = out;
	}
	public String getName()
	{
		return name;
	}
	public boolean isOp()
	{
		return op;
	}
	public boolean isBanned()
	{
		return banned;
	}
	public void setBanned(boolean banned)
	{
		this.banned = banned;
	}
	public void sendMessage(String message)
	{
		out.println("to " + name + ": " + message);
	}
	public boolean hasPermission(String name)
	{
		return op;
	}
}
