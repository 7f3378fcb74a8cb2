// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.event;

public interface Listener
{
}
