/*
 * Runs the plug-in end to end: each test sends typed lines through PluginTestBase.run to the
 * console host, which loads plugin.yml and the main class, then compares the printed lines, the
 * log or the saved config.yml. Broadcasts print bare and replies as "to NAME: ", so one list holds
 * both in the order the lines ran. Each test gets a new temporary data folder, so defaults are
 * written afresh unless the test wrote config.yml first.
 */
package com.valrolin.CustomJoinAndLeaveMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.PluginTestBase;
import org.junit.Test;

/**
 * Part 001's jobs, loaded as the console host loads the jar: plugin.yml, then CJLM_main, which registers CJLM.
 */
public class CJLMTest extends PluginTestBase
{
	@Test
	public void enableLogsAndWritesTheSixDefaults() throws Exception
	{
		// The handler goes on before run, so it also catches the enable message.
		List<String> log = catchLog();
		// A lone stop ends the loop at once, so the plug-in is only enabled and disabled.
		run("stop");
		assertEquals(Arrays.asList("CJLM by jorin loaded", "[CJLM]Creating config files", "CJLM by jorin disabled"), log);
		assertEquals(Arrays.asList("JoinMessage", "LeaveMessage", "JoinMessageOP", "LeaveMessageOP", "LeaveMessageKick", "LeaveMessageBan"),
				new ArrayList<>(configOnDisk().keySet()));
		assertEquals("§e@ Got banned from the server", configOnDisk().get("LeaveMessageBan"));
	}
	@Test
	public void joinAndQuitUseTheOpTextsForOperators() throws Exception
	{
		// "join Alex op" makes Alex an operator, so only he gets the op texts; the expected lines
		// show & turned into §, @ into the name, and a trailing space after the set words.
		assertEquals(Arrays.asList("§eSteve Joined the server", "to console: §aOP Join message set!", "to console: §aOP Leave message set!",
				"§6Op Alex ", "§eSteve Left the server", "§6Alex left "),
				run("join Steve", "/cjlm set op join &6Op @", "/cjlm set op leave &6@ left", "join Alex op", "quit Steve", "quit Alex"));
	}
	@Test
	public void kickAndBanUseTheirTexts() throws Exception
	{
		assertEquals(Arrays.asList("§eBob Got kicked from the server", "§eAlex Got banned from the server"), run("kick Bob", "ban Alex"));
	}
	@Test
	public void aConfigWithJoinMessageIsKeptAndMissingKeysFallBackOrAreWritten() throws Exception
	{
		// This file has no op keys, yet operator Alex gets the plain texts, and the key list below
		// shows kick and ban written with their defaults while the op keys stay unwritten.
		writeConfig("JoinMessage: hi @\nLeaveMessage: bye @\n");
		assertEquals(Arrays.asList("hi Alex", "bye Alex", "§eBob Got kicked from the server", "§eSteve Got banned from the server"),
				run("join Alex op", "quit Alex", "kick Bob", "ban Steve"));
		assertEquals(Arrays.asList("JoinMessage", "LeaveMessage", "LeaveMessageKick", "LeaveMessageBan"), new ArrayList<>(configOnDisk().keySet()));
	}
	@Test
	public void helpListsTheCommandsToHoldersOnly() throws Exception
	{
		// The host lowercases the label, so /CJLM reaches the same command; /cjlm and help give
		// seven lines each, and Bob's refusal is the fifteenth.
		List<String> out = run("/cjlm", "/CJLM help", "Bob: /cjlm help");
		assertEquals(15, out.size());
		assertEquals("to console: §acjlm commands:", out.get(7));
		assertEquals("to console: §a/cjlm set kick 'message' §f - set custom kick message", out.get(13));
		assertEquals("to Bob: §cYou dont have permission for that command", out.get(14));
	}
	@Test
	public void reloadReadsTheFileAgain() throws Exception
	{
		// The config line is written only after enable has read the file, so Steve still gets the
		// default until reload reads the new text.
		assertEquals(Arrays.asList("§eSteve Joined the server", "to console: §aCJLM config reloaded", "new Alex",
				"to console: §cUsage: /CJLM reload", "to Bob: §cYou dont have permission for that command"),
				run("config: JoinMessage: new @", "join Steve", "/cjlm reload", "join Alex", "/cjlm reload x", "Bob: /cjlm reload"));
	}
	@Test
	public void setStoresEachMessageAndSavesIt() throws Exception
	{
		List<String> out = run("/cjlm set join &a@ is here", "/cjlm set leave bye @", "/cjlm set kick out @", "/cjlm set ban gone @",
				"join Steve", "quit Steve", "kick Bob", "ban Alex");
		assertEquals(Arrays.asList("to console: §aJoin message set!", "to console: §aLeave message set!", "to console: §aKick message set!",
				"to console: §aBan message set!", "§aSteve is here ", "bye Steve ", "out Bob ", "gone Alex "), out);
		// The saved text keeps @; the name goes in only when the message is sent.
		assertEquals("§a@ is here ", configOnDisk().get("JoinMessage"));
	}
	@Test
	public void setRefusesTooFewArgumentsAndOtherPlayers() throws Exception
	{
		assertEquals(Arrays.asList("to console: §cToo few arguments", "to console: /cjlm <help/reload/set>", "to console: §cToo few arguments",
				"to console: /cjlm <help/reload/set>", "to Bob: §cYou dont have permission for this command", "to Bob: §cYou dont have permission for this command"),
				run("/cjlm set join", "/cjlm set op join", "Bob: /cjlm set join hi", "Bob: /cjlm set op join hi"));
		// Bob's refused set never reaches the file.
		assertFalse(configOnDisk().containsValue("hi "));
	}
}
