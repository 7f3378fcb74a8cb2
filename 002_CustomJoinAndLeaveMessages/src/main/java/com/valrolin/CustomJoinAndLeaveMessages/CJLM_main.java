/*
 * Adds configurable join and leave messages to a Bukkit server plugin. On enable it registers a
 * CJLM instance (given this plugin) as an event listener and, on first run, writes six default
 * message keys into the plugin config. The /cjlm command handler then shows help, reloads the
 * config from disk, or overwrites one of those keys from the words the sender typed. Each set
 * branch saves the config right after changing it.
 */
package com.valrolin.CustomJoinAndLeaveMessages;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CJLM_main extends JavaPlugin {
	
		Logger log = Logger.getLogger("minecraft");
    
		public void onEnable(){
		PluginManager m = getServer().getPluginManager();
		m.registerEvents(new CJLM(this), this);
		log.info("CJLM by cjlmdev loaded");
		// Only the JoinMessage key decides whether defaults are seeded. If it exists, none of the
		// six keys are written, so a config that lacks only other keys is left as it is.
		if(!getConfig().isSet("JoinMessage")){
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
	public void onDisable() {
		log.info("CJLM by cjlmdev disabled");
	}	
	

	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLable, String[] args) {
    	// Matches on the label the sender typed, compared without case, so "/CJLM" and "/cjlm"
    	// both reach the branches below.
    	if(CommandLable.equalsIgnoreCase("CJLM")){
    		if(args.length == 0){
    			if(sender.hasPermission("cjlm.command.help")){
    				sender.sendMessage(ChatColor.GREEN + "cjlm commands:");
        			sender.sendMessage(ChatColor.GREEN + "/cjlm help" + ChatColor.WHITE + " - Shows this massage");
        			sender.sendMessage(ChatColor.GREEN  + "/cjlm reload" + ChatColor.WHITE +  " - reload the config");
        			sender.sendMessage(ChatColor.GREEN  + "/cjlm set <join/leave> 'message' " + ChatColor.WHITE + " - set custom message" );
        			sender.sendMessage(ChatColor.GREEN  + "/cjlm set op <join/leave> 'message' " + ChatColor.WHITE + " - set custom message for op" );
        			sender.sendMessage(ChatColor.GREEN  + "/cjlm set ban 'message' " + ChatColor.WHITE + " - set custom ban message" );
        			sender.sendMessage(ChatColor.GREEN  + "/cjlm set kick 'message' " + ChatColor.WHITE + " - set custom kick message" );
        		}else{
        			sender.sendMessage(ChatColor.RED + "You dont have permission for that command");
        		}
    		}
    		// The subcommand checks are separate ifs, but each one compares args[0] to a different
    		// word, so at most one of them runs. An unknown word sends no reply.
    		if(args.length > 0){
    			if(args[0].equalsIgnoreCase("reload")){
        			if(sender.hasPermission("cjlm.command.reload")){
        				if(args.length > 1){
        					sender.sendMessage(ChatColor.RED + "Usage: /CJLM reload");
        				}else{
        					reloadConfig();
        					sender.sendMessage(ChatColor.GREEN + "CJLM config reloaded");
        				}
        			}else{
        				sender.sendMessage(ChatColor.RED + "You dont have permission for that command");
        			}
        		}
    			if(args[0].equalsIgnoreCase("help")){
        			if(sender.hasPermission("cjlm.command.help")){
        				sender.sendMessage(ChatColor.GREEN + "cjlm commands:");
            			sender.sendMessage(ChatColor.GREEN + "/cjlm help §f - Shows this massage");
            			sender.sendMessage(ChatColor.GREEN + "/cjlm reload" + ChatColor.WHITE + " - reload the config");
            			sender.sendMessage(ChatColor.GREEN  + "/cjlm set <join/leave> 'message' " + ChatColor.WHITE + " - set custom message" );
            			sender.sendMessage(ChatColor.GREEN  + "/cjlm set op <join/leave> 'message' " + ChatColor.WHITE + " - set custom message for op" );
        			}else{
        				sender.sendMessage(ChatColor.RED + "You dont have permission for that command");
        			}
        		}
    			if(args[0].equalsIgnoreCase("set")){
    				if(!sender.hasPermission("cjlm.setmessage")){
    					sender.sendMessage(ChatColor.RED + "You dont have permission for that");
    				}else{
    					if(args.length < 3){
    						sender.sendMessage(ChatColor.RED + "Too few arguments");
    					}else{
    						
    						if(args[1].equalsIgnoreCase("ban")){
    	    					String jm = "";
    	    					// Joins every word from index 2 on, each followed by a space. For
    	    					// example, "/cjlm set join &aHi there" gives "&aHi there ". The
    	    					// replace then turns & into the § color prefix, giving "§aHi there
    	    					// " with a trailing space.
    	    					for(int i = 2; i <= args.length - 1; i++){
    	    						jm = jm + args[i] + " ";
    	    					}
    	    					getConfig().set("LeaveMessageBan", jm.replace("&", "§"));
    	    					sender.sendMessage(ChatColor.GREEN + "Ban massage set!");
    	    					saveConfig();
    	    				}
    						if(args[1].equalsIgnoreCase("kick")){
    	    					String jm = "";
    	    					for(int i = 2; i <= args.length - 1; i++){
    	    						jm = jm + args[i] + " ";
    	    					}
    	    					getConfig().set("LeaveMessageKick", jm.replace("&", "§"));
    	    					sender.sendMessage(ChatColor.GREEN + "Kick massage set!");
    	    					saveConfig();
    	    				}
    						if(args[1].equalsIgnoreCase("join")){
    							String jm = "";
    							for(int i = 2; i <= args.length - 1; i++){
    								jm = jm + args[i] + " ";
    							}
    							getConfig().set("JoinMessage", jm.replace("&", "§"));
    							sender.sendMessage(ChatColor.GREEN + "Join massage set!");
    		    				saveConfig();
    						}
    						if(args[1].equalsIgnoreCase("leave")){
    							String jm = "";
    							for(int i = 2; i <= args.length - 1; i++){
    								jm = jm + args[i] + " ";
    							}
    							getConfig().set("LeaveMessage", jm.replace("&", "§"));
    							sender.sendMessage(ChatColor.GREEN + "Leave massage set!");
    		    				saveConfig();
    						}
    						if(args[1].equalsIgnoreCase("OP")){
    							if(args.length < 4){
        							sender.sendMessage(ChatColor.RED + "Too few arguments");
    								}else{
    									// For the op forms the message starts one word later, at
    									// index 3, because args[2] holds join or leave.
    									if(args[2].equalsIgnoreCase("join")){
    	    								String jm = "";
    	    								for(int i = 3; i <= args.length - 1; i++){
    	    									jm = jm + args[i] + " ";
    	    								}
    	    								getConfig().set("JoinMessageOP", jm.replace("&", "§"));
    	    								sender.sendMessage(ChatColor.GREEN + "OP Join massage set!");
    	    			    				saveConfig();
    	    							}
    	    							if(args[2].equalsIgnoreCase("leave")){
	    								String jm = "";
	    								for(int i = 3; i <= args.length - 1; i++){
	    									jm = jm + args[i] + " ";
	    								}
	    								getConfig().set("LeaveMessageOP", jm.replace("&", "§"));
	    								sender.sendMessage(ChatColor.GREEN + "OP Leave massage set!");
	    			    				saveConfig();
	    								// Every path through this method ends by returning true,
	    								// so Bukkit never prints the command's usage text after a
	    								// failed or unknown subcommand.
	    								return true;
	    							}
    								}
    							
    						}
    					}
    					
    				}
    				
    			}
    			
    		}
    		}return true;
	}
}
