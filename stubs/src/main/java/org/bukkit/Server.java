// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
}
