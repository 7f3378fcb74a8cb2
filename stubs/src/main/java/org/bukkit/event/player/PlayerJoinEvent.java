// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent
{
	public PlayerJoinEvent(Player player, String message)
	{
		super(player, message);
	}
	public void setJoinMessage(String message)
	{
		this.message = message;
	}
}
