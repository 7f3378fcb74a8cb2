/*
 * Rewrites the join, quit and kick broadcast lines from templates in the plugin's config,
 * replacing every '@' with the player's name. Each handler reads the config of the CJLM_main
 * instance given at construction, so changes made by its commands or a reload apply from the next
 * event on.
 */
package com.valrolin.CustomJoinAndLeaveMessages;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CJLM implements Listener
{
	private CJLM_main plugin;
	public CJLM(CJLM_main plugin) 
	{
		this.plugin = plugin;
	}	
	@EventHandler
	public void Join(PlayerJoinEvent e)
	{ 
		// Operators get the OP template only when that key exists, and otherwise fall back to the
		// plain one; for example, 'Steve' with '§e@ Joined the server' becomes '§eSteve Joined the
		// server'.
		if(e.getPlayer().isOp() && plugin.getConfig().contains("JoinMessageOP"))
		{
			String jm = plugin.getConfig().getString("JoinMessageOP"); 
			e.setJoinMessage(jm.replace("@",e.getPlayer().getName()));
		}
		else 
		{
			String jm = plugin.getConfig().getString("JoinMessage"); 
			e.setJoinMessage(jm.replace("@",e.getPlayer().getName())); 
		}
	}
	@EventHandler
	public void Leave(PlayerQuitEvent e)
	{
		if(e.getPlayer().isOp() && plugin.getConfig().contains("LeaveMessageOP"))
		{
			String jm = plugin.getConfig().getString("LeaveMessageOP"); 
			e.setQuitMessage(jm.replace("@",e.getPlayer().getName()));
		}
		else
		{
		   String jm = plugin.getConfig().getString("LeaveMessage"); 
		   e.setQuitMessage(jm.replace("@",e.getPlayer().getName())); 
		}
	}
	@EventHandler
	public void kick(PlayerKickEvent e)
	{
		// A ban is told apart from a plain kick by the player's banned flag at kick time. A
		// missing template is stored and saved first, and the message is then read back from the
		// config.
		if(e.getPlayer().isBanned())
		{
			if(plugin.getConfig().isSet("LeaveMessageBan"))
			{
			    e.setLeaveMessage(plugin.getConfig().getString("LeaveMessageBan").replace("@", e.getPlayer().getName()));
			}
			else
			{
				plugin.getConfig().set("LeaveMessageBan", "§e@ Got banned from the server");
				plugin.saveConfig();
			    e.setLeaveMessage(plugin.getConfig().getString("LeaveMessageBan").replace("@", e.getPlayer().getName()));
			}
		}	
		else
		{
			if(plugin.getConfig().isSet("LeaveMessageKick"))
			{
			    e.setLeaveMessage(plugin.getConfig().getString("LeaveMessageKick").replace("@", e.getPlayer().getName()));
			}
			else
			{
				plugin.getConfig().set("LeaveMessageKick", "§e@ Got kicked from the server");
				plugin.saveConfig();
			    e.setLeaveMessage(plugin.getConfig().getString("LeaveMessageKick").replace("@", e.getPlayer().getName()));
			}
		}
	}

}
