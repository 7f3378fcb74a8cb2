// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * An event of one player, with the message that the host broadcasts after the listeners ran.
 */
public abstract class PlayerEvent
{
	private final Player player;
	String message;
	PlayerEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}
	public Player getPlayer()
	{
		return player;
	}
	public String getMessage()
	{
		return message;
	}
}
