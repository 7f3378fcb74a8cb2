/*
 * Plugin entry point that registers the CJLM listener, seeds default message templates on first
 * start and handles the /cjlm command. The first argument selects the branch: reload re-reads the
 * config from disk, help lists the subcommands, and set writes a template key that the listener
 * reads on later events. Each set branch joins the remaining arguments into one string, turns '&'
 * into '§' and saves at once, so the file on disk matches the in-memory config after every change.
 */
package com.valrolin.CustomJoinAndLeaveMessages;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CJLM_main extends JavaPlugin 
{
 Logger log = Logger.getLogger("minecraft");
 @Override
	public void onEnable() 
	{
	  final PluginManager m = getServer().getPluginManager();
	  // The listener keeps this instance, so its handlers see config changes made by the commands
	  // below.
	  m.registerEvents(new CJLM(this), this);
	  log.info("CJLM by jorin loaded");
	  // Defaults are written only when JoinMessage is absent, which marks a fresh config. An
	  // existing file that has JoinMessage but lacks other keys is left as it is.
	  if(!getConfig().isSet("JoinMessage"))
	  {
		 log.info("[CJLM]Creating config files");
	  	 getConfig().set("JoinMessage", "§e@ Joined the server");
	  	 getConfig().set("LeaveMessage", "§e@ Left the server");
		 getConfig().set("JoinMessageOP", "§e@ Joined the server");
	  	 getConfig().set("LeaveMessageOP", "§e@ Left the server");
	  	 getConfig().set("LeaveMessageKick", "§e@ Got kicked from the server");
	  	 getConfig().set("LeaveMessageBan", "§e@ Got banned from the server");
	  	 saveConfig();
	  }
	}
	@Override
	public void onDisable() 
	{
	  log.info("CJLM by jorin disabled");
	}
	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String CommandLable, String[] args)
	{
		// The label is compared directly, so only the literal name 'cjlm' in any letter case
		// reaches the subcommand handling. Any other label falls through to return true.
		if (CommandLable.equalsIgnoreCase("CJLM"))
		{
			// With no arguments the help text is shown, behind the same permission as '/cjlm
			// help'.
			if(args.length == 0)
			{
				if(sender.hasPermission("cjlm.command.help"))
				{
				    sender.sendMessage(ChatColor.GREEN + "cjlm commands:");
				    sender.sendMessage(ChatColor.GREEN + "/cjlm help" + ChatColor.WHITE + " - Shows this message");
				    sender.sendMessage(ChatColor.GREEN + "/cjlm reload" + ChatColor.WHITE + " - reload the config");
				    sender.sendMessage(ChatColor.GREEN + "/cjlm set <join/leave> 'message' " + ChatColor.WHITE + " - set custom message");
				    sender.sendMessage(ChatColor.GREEN + "/cjlm set op <join/leave> 'message' " + ChatColor.WHITE + " - set custom message for op");
				    sender.sendMessage(ChatColor.GREEN + "/cjlm set ban 'message' " + ChatColor.WHITE + " - set custom ban message");
				    sender.sendMessage(ChatColor.GREEN + "/cjlm set kick 'message' " + ChatColor.WHITE + " - set custom kick message");
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "You dont have permission for that command");
				}
			}
			// The subcommand checks below are separate ifs, not else-ifs, but at most one can
			// match because each compares args[0] to a different word. An unknown word sends no
			// reply.
			if(args.length > 0)
			{
				if(args[0].equalsIgnoreCase("reload"))
				{
					if(sender.hasPermission("cjlm.command.reload"))
					{
					    // Extra arguments after reload are rejected with a usage line, and no
					    // reload happens.
					    if(args.length > 1)
					    {
						    sender.sendMessage(ChatColor.RED + "Usage: /CJLM reload");
					    }
					    else
					    {
					    	reloadConfig();
					        sender.sendMessage(ChatColor.GREEN + "CJLM config reloaded");
					    }
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "You dont have permission for that command");
					}
				}
				if(args[0].equalsIgnoreCase("help"))
				{
					if(sender.hasPermission("cjlm.command.help"))
					{
					   sender.sendMessage(ChatColor.GREEN + "cjlm commands:");
					   sender.sendMessage(ChatColor.GREEN + "/cjlm help §f" + " - Shows this message");
					   sender.sendMessage(ChatColor.GREEN + "/cjlm reload" + ChatColor.WHITE + " - reload the config");
					   sender.sendMessage(ChatColor.GREEN + "/cjlm set <join/leave> 'message' " + ChatColor.WHITE + " - set custom message");
					   sender.sendMessage(ChatColor.GREEN + "/cjlm set op <join/leave> 'message' " + ChatColor.WHITE + " - set custom message for op");
					   sender.sendMessage(ChatColor.GREEN + "/cjlm set ban 'message' " + ChatColor.WHITE + " - set custom ban message");
					   sender.sendMessage(ChatColor.GREEN + "/cjlm set kick 'message' " + ChatColor.WHITE + " - set custom kick message");
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "You dont have permission for that command");
					}
				}
				if(args[0].equalsIgnoreCase("set"))
				{
					// Returning false makes Bukkit treat the command as misused. A target and at
					// least one word of message are required, as in '/cjlm set join hi'.
					if(args.length < 3)
					{
						sender.sendMessage(ChatColor.RED + "Too few arguments");
						return false;
					}
					if(args[1].equalsIgnoreCase("ban"))
					{
					  if(sender.hasPermission("cjlm.setmessage.ban"))
					  {
						    // Every argument from index 2 on is appended with a space after it, so
						    // '/cjlm set ban &c@ was banned' stores '§c@ was banned ' with a
						    // trailing space.
						    String jm = "";
						    for(int i=2;i<=args.length-1;i++)
							{
							  jm = jm + args[i] + " ";
							}
						    getConfig().set("LeaveMessageBan", jm.replace("&","§"));
							sender.sendMessage(ChatColor.GREEN + "Ban message set!");
							saveConfig();
					  }
					  else
					  {
						sender.sendMessage(ChatColor.RED + "You dont have permission for this command");
				      }
					}
					if(args[1].equalsIgnoreCase("kick"))
					{
						if(sender.hasPermission("cjlm.setmessage.kick"))
						{
							   String jm = "";
							   for(int i=2;i<=args.length-1;i++)
							   {
								 jm = jm + args[i] + " ";
							   }
							   getConfig().set("LeaveMessageKick", jm.replace("&","§"));
							   sender.sendMessage(ChatColor.GREEN + "Kick message set!");
							   saveConfig();
					 	}
						else
						{
						   sender.sendMessage(ChatColor.RED + "You dont have permission for this command");
						}
					}
					if(args[1].equalsIgnoreCase("join"))
					{
					   if(sender.hasPermission("cjlm.setmessage.join"))
					   {
						   String jm = "";
						   for(int i=2;i<=args.length-1;i++)
						   {
							jm = jm + args[i] + " " ;
						   }
					       getConfig().set("JoinMessage", jm.replace("&","§"));
						   sender.sendMessage(ChatColor.GREEN + "Join message set!");
						   saveConfig();
					   }
					   else
					   {
						 sender.sendMessage(ChatColor.RED + "You dont have permission for this command");
					   }
					}
					if(args[1].equalsIgnoreCase("leave"))
					{
						if(sender.hasPermission("cjlm.setmessage.leave"))
						{
					      String jm = "";
					      for(int i=2;i<=args.length-1;i++)
					      {
					        jm = jm + args[i] + " ";
					      }
					      getConfig().set("LeaveMessage", jm.replace("&","§"));
					      sender.sendMessage(ChatColor.GREEN + "Leave message set!");
					      saveConfig();
						}
						else
						{
					       sender.sendMessage(ChatColor.RED + "You dont have permission for this command");
						}
					}
					// The OP form needs a fourth argument because index 2 names the event and the
					// message starts at index 3. Any args[2] other than join or leave saves
					// nothing and sends no reply.
					if(args[1].equalsIgnoreCase("OP"))
					{
						if(sender.hasPermission("cjlm.setmessage.op"))
						{
							if(args.length < 4)
							{
							   sender.sendMessage(ChatColor.RED + "Too few arguments");
							   return false;
							}
							if(args[2].equalsIgnoreCase("join"))
							{
							   String jm = "";
							   // This joins the words the same way as the other set branches,
							   // starting one index later to skip the event word.
							   for(int i=3;i<=args.length-1;i++)
							   {
						          jm = jm + args[i] + " ";
							   }
							   getConfig().set("JoinMessageOP", jm.replace("&","§"));
							   sender.sendMessage(ChatColor.GREEN + "OP Join message set!");
							   saveConfig();
						    }
						    if(args[2].equalsIgnoreCase("leave"))
						    {
							   String jm = "";
							   for(int i=3;i<=args.length-1;i++)
							   {
								  jm = jm + args[i] + " ";
							   }
							   getConfig().set("LeaveMessageOP", jm.replace("&","§"));
							   sender.sendMessage(ChatColor.GREEN + "OP Leave message set!");
							   saveConfig();
						    }
						}
						else
						{
							sender.sendMessage(ChatColor.RED + "You dont have permission for this command");
						}
					}
				}
			}
		}
		// Every path that does not hit an argument-count error returns true, including unknown
		// subcommands and refused permissions.
		return true;
	}
}
