// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in's main class. The console host sets its server and its data folder, plugins/<name>/.
 */
public abstract class JavaPlugin implements Plugin
{
	Server server;
	File dataFolder;
	private FileConfiguration config;
	public Server getServer()
	{
		return server;
	}
	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig()
	{
		config = new FileConfiguration();
		File file = new File(dataFolder, "config.yml");
		try
		{
			if(file.exists())
			{
				config.load(file);
			}
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig()
	{
		try
		{
			getConfig().save(new File(dataFolder, "config.yml"));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
