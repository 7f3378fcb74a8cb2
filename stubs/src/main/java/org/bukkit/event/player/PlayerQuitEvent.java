// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent
{
	public PlayerQuitEvent(Player player, String message)
	{
		super(player, message);
	}
	public void setQuitMessage(String message)
	{
		this.message = message;
	}
}
