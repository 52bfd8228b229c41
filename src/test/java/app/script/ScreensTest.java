/*
 * Tests mian, fxpz and ClickActions against Aid_YuCodeX, each test on its own runtime, while an
 * embedded HttpServer answers the settings URI with the current page. The static globals outlive
 * each test, so clear empties them and resets the page to sharing 开 before every test. Settings
 * load in the background, so tests that need them poll for fxcs first.
 */
package app.script;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iapp.app.Aid_YuCodeX;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test a job, through the screens on the runtime stand-in, with the settings page served on the
 * address that js.txt names.
 */
public class ScreensTest
{
	private static HttpServer server;
	/**
	 * Volatile because the server's handler thread reads it while tests replace it.
	 */
	private static volatile String page;
	private final Aid_YuCodeX yu = new Aid_YuCodeX();
	private final Map<String, Object> sss = Aid_YuCodeX.globals;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void serve() throws Exception
	{
		// js.txt holds one URI; its host, port and path decide where the server binds and answers.
		URI js = URI.create(new String(ScreensTest.class.getResourceAsStream("/js.txt").readAllBytes(), UTF_8).trim());
		server = HttpServer.create(new InetSocketAddress(js.getHost(), js.getPort()), 0);
		server.createContext(js.getPath(), exchange ->
		{
			byte[] body = page.getBytes(UTF_8);
			// The length is the UTF-8 byte count, which differs from the character count for
			// Chinese text.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterClass
	public static void stop()
	{
		server.stop(0);
	}

	@Before
	public void clear()
	{
		sss.clear();
		page = settings("开");
	}

	private static String settings(String share)
	{
		// Each setting sits between two copies of its name, as in 介绍(a#b)介绍; a # in a value comes
		// back as a newline.
		return "介绍(a#b)介绍 分享开关(" + share + ")分享开关 分享内容(来看#看)分享内容 分享次数(3)分享次数";
	}

	/**
	 * Loads the settings as mian does, then gives the share screen its two files.
	 */
	private fxpz shareScreen() throws Exception
	{
		// A separate runtime keeps mian's log out of yu.
		new mian().onLoadingComplete(new Aid_YuCodeX());
		awaitSettings();
		sss.put("lj1", folder.getRoot() + "/lj1");
		// lj2 names the file that holds the share count.
		sss.put("lj2", count().toString());
		return new fxpz();
	}

	private void awaitSettings() throws InterruptedException
	{
		// Waits at most 200 × 10 ms, about 2 s, for the settings to arrive.
		for (int i = 0; i < 200 && !sss.containsKey("fxcs"); i++)
			Thread.sleep(10);
	}

	private Path count()
	{
		return folder.getRoot().toPath().resolve("lj2");
	}

	@Test
	public void onLoadingSetsTheStatusBarAndCountsDownToTheShareScreen() throws Exception
	{
		new mian().onLoading(yu);
		assertEquals(List.of("java android.app.Activity.getWindow", "java android.view.Window.getDecorView",
				"java android.view.View.setSystemUiVisibility int 8192", "java android.view.Window.addFlags int 67108864"), yu.log);
		Set<Object> shown = new LinkedHashSet<>();
		// Polls for up to 8 s, collecting each distinct view 13 text in first-seen order, and
		// stops once a fifth entry follows the four status bar calls.
		for (int i = 0; i < 400; i++, Thread.sleep(20))
		{
			Object view = yu.views.get("13.text");
			if (yu.log.size() > 4)
				break;
			if (view != null)
				shown.add(view);
		}
		assertEquals(List.of("5", "4", "3", "2", "1"), new ArrayList<>(shown));
		assertEquals("uigo 分享.iyu", yu.log.get(4));
	}

	@Test
	public void onClickStopsTheCountdownAndOpensTheHomeScreen() throws Exception
	{
		page = settings("关");
		mian splash = new mian();
		splash.onLoading(yu);
		for (int i = 0; i < 200 && !"4".equals(yu.views.get("13.text")); i++)
			Thread.sleep(10);
		// Taps once the countdown shows 4; 1.5 s later it must still show 4, so the tap stopped
		// it.
		splash.onClick(yu);
		Thread.sleep(1500);
		assertEquals("4", yu.views.get("13.text"));
		assertEquals(List.of("function 模块.zb2()", "function 模块.zb3()", "function 模块.zbl()", "uigo 主页.iyu"), yu.log.subList(4, yu.log.size()));
	}

	@Test
	public void onLoadingCompleteLoadsTheSettingsAndRefusesACopy() throws Exception
	{
		new mian().onLoadingComplete(yu);
		// These three entries are expected as soon as the call returns, before the settings
		// arrive.
		assertEquals(List.of("tw 盗版软件", "uigo 盗版界面.iyu", "end"), yu.log);
		awaitSettings();
		assertEquals("a\nb", sss.get("介绍"));
		assertEquals("开", sss.get("pd"));
		assertEquals("来看\n看", sss.get("fxnr"));
		assertEquals("3", sss.get("fxcs"));
	}

	@Test
	public void onActivityResultCallsTheModulesAndOnRestartEnds()
	{
		mian splash = new mian();
		splash.onActivityResult(yu);
		splash.onRestart(yu);
		assertEquals(List.of("function 模块.zb2()", "function 模块.zb3()", "function 模块.zbl()", "end"), yu.log);
	}

	@Test
	public void showShareCountStartsAtZeroAndEndsAtTheSetCount() throws Exception
	{
		fxpz share = shareScreen();
		share.showShareCount(yu);
		assertEquals("0", Files.readString(count()));
		assertEquals("(html)你已经分享：<font color=\"#FA0000\">0</font>个群", yu.views.get("192.text"));
		// A count equal to the configured 3 hides view 188 and logs 分享完成 before the 盗版 entries.
		Files.writeString(count(), "3");
		share.showShareCount(yu);
		assertEquals("gone", yu.views.get("188.visibility"));
		assertEquals(List.of("tw 分享完成", "tw 盗版软件", "uigo 盗版界面.iyu", "end"), yu.log);
	}

	@Test
	public void aShareCountsOnceAndOnlyAfterFourSeconds() throws Exception
	{
		fxpz share = shareScreen();
		share.showShareCount(yu);
		share.shareToQq(yu);
		assertTrue(yu.log.get(0).endsWith("extra=android.intent.extra.TEXT 来看\n看}"));
		// Cancelling straight after sharing warns and leaves the count file at 0.
		share.cancelShare(yu);
		assertEquals("tw 取消分享或者分享同一个群是没用的哦！", yu.log.get(1));
		assertEquals("0", Files.readString(count()));
		share.shareToQq(yu);
		Thread.sleep(4200);
		// After 4.2 s the first cancel counts the share; the second adds neither a count nor a log
		// entry, so the log holds two shares and one warning.
		share.cancelShare(yu);
		share.cancelShare(yu);
		assertEquals("1", Files.readString(count()));
		assertEquals("(html)你已经分享：<font color=\"#FA0000\">1</font> 个群", yu.views.get("94.text"));
		assertEquals(yu.views.get("94.text"), yu.views.get("192.text"));
		assertEquals(3, yu.log.size());
	}

	@Test
	public void aTappedItemOpensTheMakingScreen()
	{
		// The local st_vW holds the tapped item under key 2; its text ends up in sss.tp.
		yu.locals.put("st_vW", Map.of("2", "作品一"));
		new ClickActions().onClick(yu);
		assertEquals("作品一", sss.get("tp"));
		assertEquals(List.of("uigo 制作.iyu"), yu.log);
	}
}
