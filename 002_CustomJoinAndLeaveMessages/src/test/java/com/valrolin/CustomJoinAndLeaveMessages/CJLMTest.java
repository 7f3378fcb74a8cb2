package com.valrolin.CustomJoinAndLeaveMessages;

import static org.junit.Assert.assertEquals;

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

import org.bukkit.plugin.java.ConsoleHost;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Part 002's jobs, loaded as the console host loads the jar: plugin.yml, then part 002's CJLM_main, which
 * registers part 001's CJLM.
 */
public class CJLMTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Path config()
	{
		return folder.getRoot().toPath().resolve("plugins/CustomJoinAndLeaveMessages/config.yml");
	}
	/** Runs the typed lines in the host; a line "config: TEXT" writes TEXT to config.yml instead. */
	private List<String> run(String... lines) throws Exception
	{
		BufferedReader in = new BufferedReader(new StringReader(String.join("\n", lines)))
		{
			@Override
			public String readLine() throws IOException
			{
				String line = super.readLine();
				if(line != null && line.startsWith("config: "))
				{
					Files.writeString(config(), line.substring(8));
					return readLine();
				}
				return line;
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ConsoleHost.run(getClass().getClassLoader(), folder.getRoot(), in, new PrintStream(out, true, StandardCharsets.UTF_8));
		return Arrays.asList(out.toString(StandardCharsets.UTF_8).split("\n"));
	}

	@Test
	public void enableLogsWritesTheDefaultsAndRegistersTheListener() throws Exception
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
		assertEquals(Arrays.asList("§eSteve Joined the server", "§eAlex Got banned from the server"), run("join Steve", "ban Alex"));
		assertEquals(Arrays.asList("CJLM by cjlmdev loaded", "[CJLM]Creating config files", "CJLM by cjlmdev disabled"), log);
		Map<String, Object> onDisk = new Yaml().load(Files.readString(config()));
		assertEquals(6, onDisk.size());
	}
	@Test
	public void theCommandListHasSevenLinesAndHelpFive() throws Exception
	{
		List<String> out = run("/cjlm", "/cjlm help");
		assertEquals(12, out.size());
		assertEquals("to console: §a/cjlm set kick 'message' §f - set custom kick message", out.get(6));
		assertEquals("to console: §acjlm commands:", out.get(7));
		assertEquals("to console: §a/cjlm set op <join/leave> 'message' §f - set custom message for op", out.get(11));
	}
	@Test
	public void setNeedsThePermissionBeforeTheArgumentCount() throws Exception
	{
		assertEquals(Arrays.asList("to Steve: §cYou dont have permission for that", "to console: §cToo few arguments",
				"to console: §cToo few arguments", "to console: §aOP Leave massage set!", "to console: §aLeave massage set!", "§eAlex Joined the server",
				"§6Op Alex left ", "§cSteve left "),
				run("Steve: /cjlm set", "/cjlm set leave", "/cjlm set op leave", "/cjlm set op leave &6Op @ left", "/cjlm set leave &c@ left",
						"join Alex op", "quit Alex", "quit Steve"));
	}
	@Test
	public void reloadReadsTheFileAgain() throws Exception
	{
		assertEquals(Arrays.asList("to console: §aCJLM config reloaded", "new Alex", "to console: §cUsage: /CJLM reload"),
				run("config: JoinMessage: new @", "/cjlm reload", "join Alex", "/cjlm reload x"));
	}
}
