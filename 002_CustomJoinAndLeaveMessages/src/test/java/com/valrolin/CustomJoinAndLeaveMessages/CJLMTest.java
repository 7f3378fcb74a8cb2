/*
 * Runs part 002's main class against the same console host and checks its log, its command lists,
 * the order of its set checks and reload.
 */
package com.valrolin.CustomJoinAndLeaveMessages;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.PluginTestBase;
import org.junit.Test;

/**
 * Part 002's jobs, loaded as the console host loads the jar: plugin.yml, then part 002's CJLM_main, which
 * registers part 001's CJLM.
 */
public class CJLMTest extends PluginTestBase
{
	@Test
	public void enableLogsWritesTheDefaultsAndRegistersTheListener() throws Exception
	{
		List<String> log = catchLog();
		// Without the listener the host would print its own "§eSteve joined the game", so these
		// texts show it was registered.
		assertEquals(Arrays.asList("§eSteve Joined the server", "§eAlex Got banned from the server"), run("join Steve", "ban Alex"));
		assertEquals(Arrays.asList("CJLM by cjlmdev loaded", "[CJLM]Creating config files", "CJLM by cjlmdev disabled"), log);
		assertEquals(6, configOnDisk().size());
	}
	@Test
	public void theCommandListHasSevenLinesAndHelpFive() throws Exception
	{
		// /cjlm gives seven lines and help five, twelve in all.
		List<String> out = run("/cjlm", "/cjlm help");
		assertEquals(12, out.size());
		assertEquals("to console: §a/cjlm set kick 'message' §f - set custom kick message", out.get(6));
		assertEquals("to console: §acjlm commands:", out.get(7));
		assertEquals("to console: §a/cjlm set op <join/leave> 'message' §f - set custom message for op", out.get(11));
	}
	@Test
	public void setNeedsThePermissionBeforeTheArgumentCount() throws Exception
	{
		// Steve is not an operator, so he is refused before any argument count; the quitting
		// Steve, made by his command line, gets the plain leave text, and operator Alex the op
		// one.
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
