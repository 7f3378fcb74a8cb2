package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plug-in on the test class path in the console host, as the host loads a jar: plugin.yml, then its main
 * class, with its data folder in a new folder. Both parts' tests share it.
 */
public abstract class PluginTestBase
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Path config()
	{
		return folder.getRoot().toPath().resolve("plugins/CustomJoinAndLeaveMessages/config.yml");
	}
	protected Map<String, Object> configOnDisk() throws IOException
	{
		return new Yaml().load(Files.readString(config()));
	}
	protected void writeConfig(String text) throws IOException
	{
		Files.createDirectories(config().getParent());
		Files.writeString(config(), text);
	}
	/** Starts catching what the plug-in logs to its "minecraft" logger. */
	protected List<String> catchLog()
	{
		List<String> log = new ArrayList<>();
		Logger.getLogger("minecraft").addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				log.add(record.getMessage());
			}
			public void flush()
			{
			}
			public void close()
			{
			}
		});
		return log;
	}
	/** Runs the typed lines in the host; a line "config: TEXT" writes TEXT to config.yml instead. */
	protected List<String> run(String... lines) throws Exception
	{
		BufferedReader in = new BufferedReader(new StringReader(String.join("\n", lines)))
		{
			@Override
			public String readLine() throws IOException
			{
				String line = super.readLine();
				if(line != null && line.startsWith("config: "))
				{
					writeConfig(line.substring(8));
					return readLine();
				}
				return line;
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ConsoleHost.run(getClass().getClassLoader(), folder.getRoot(), in, new PrintStream(out, true, StandardCharsets.UTF_8));
		return Arrays.asList(out.toString(StandardCharsets.UTF_8).split("\n"));
	}
}
