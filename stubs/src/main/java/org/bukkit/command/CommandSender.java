// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
	boolean hasPermission(String name);
}
