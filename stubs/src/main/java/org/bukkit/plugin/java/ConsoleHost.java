// Stand-in for the Bukkit server: a console host that loads one plug-in jar and takes typed lines.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.yaml.snakeyaml.Yaml;

/**
 * Usage: java -jar stubs.jar PLUGIN.jar, then typed lines: "join NAME [op]", "quit NAME", "kick NAME",
 * "ban NAME", "/cjlm ..." as the console, "NAME: /cjlm ..." as that player, and "stop".
 */
public class ConsoleHost
{
	public static void main(String[] args) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, ConsoleHost.class.getClassLoader());
		run(loader, new File("."), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
	}
	/**
	 * Loads the plug-in that the loader's plugin.yml names, with its data folder in folder/plugins/<name>/,
	 * and runs the typed lines from in, printing broadcasts and replies to out.
	 */
	public static void run(ClassLoader loader, File folder, BufferedReader in, PrintStream out) throws Exception
	{
		Map<String, Object> description;
		try(InputStream yml = loader.getResourceAsStream("plugin.yml"))
		{
			description = new Yaml().load(yml);
		}
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = new Server();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
		CommandSender console = new CommandSender()
		{
			public void sendMessage(String message)
			{
				out.println("to console: " + message);
			}
			public boolean hasPermission(String name)
			{
				return true;
			}
		};
		Map<String, Player> players = new HashMap<>();
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
		{
			String[] words = line.trim().split("\\s+");
			CommandSender sender = console;
			if(words[0].endsWith(":") && words.length > 1)
			{
				sender = players.computeIfAbsent(words[0].substring(0, words[0].length() - 1), name -> new Player(name, false, out));
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			if(words[0].startsWith("/"))
			{
				String label = words[0].substring(1);
				Map<?, ?> command = (Map<?, ?>) commands.get(label.toLowerCase());
				if(command != null)
				{
					// A command that reports failure is followed by its usage from plugin.yml.
					if(!plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 1, words.length))
							&& command.containsKey("usage"))
					{
						sender.sendMessage((String) command.get("usage"));
					}
				}
				else
				{
					sender.sendMessage("Unknown command");
				}
				continue;
			}
			if(words.length < 2)
			{
				out.println("Unknown line: " + line);
				continue;
			}
			if(words[0].equals("join"))
			{
				players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), out));
			}
			Player player = players.computeIfAbsent(words[1], name -> new Player(name, false, out));
			PlayerEvent event;
			switch(words[0])
			{
				case "join":
					event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
					break;
				case "quit":
					event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
					break;
				case "ban":
					player.setBanned(true);
					// A ban goes on as a kick of the banned player.
				case "kick":
					event = new PlayerKickEvent(player, "§e" + player.getName() + " left the game");
					break;
				default:
					out.println("Unknown line: " + line);
					continue;
			}
			plugin.getServer().getPluginManager().callEvent(event);
			out.println(event.getMessage());
		}
		plugin.onDisable();
	}
}
