// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.plugin;

public interface Plugin
{
}
