/*
 * Drives mian, fxpz and ClickActions in turn against Aid_YuCodeX objects and prints each step's
 * log and views. Most steps start a fresh Aid_YuCodeX and show clears the log, so each printout
 * covers one step. The static globals carry the loaded settings and share paths from step to step.
 */
import app.script.ClickActions;
import app.script.IConfig;
import app.script.fxpz;
import app.script.mian;
import com.iapp.app.Aid_YuCodeX;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Plays the iApp host: opens the screens, fires their events and prints, after each step, what the
 * runtime stand-in recorded and the views it set. Needs the settings server up (see README).
 */
public class Host
{
	public static void main(String[] args) throws Exception
	{
		mian splash = new mian();
		Aid_YuCodeX yu = new Aid_YuCodeX();
		splash.onLoading(yu);
		splash.onLoadingComplete(yu);
		// Polls every 20 ms until the countdown has opened 分享.iyu, printing view 13's text
		// whenever the object stored there changes.
		for (Object shown = null; !yu.log.contains("uigo 分享.iyu"); Thread.sleep(20))
			if (yu.views.get("13.text") != shown)
				System.out.println("view 13: " + (shown = yu.views.get("13.text")));
		show("1. mian opened, countdown waited out; settings: " + Aid_YuCodeX.globals, yu);

		yu = new Aid_YuCodeX();
		splash.onLoading(yu);
		// Waits 1.5 s so the tap lands during the countdown.
		Thread.sleep(1500);
		splash.onClick(yu);
		Thread.sleep(1500);
		splash.onActivityResult(yu);
		splash.onRestart(yu);
		show("2. mian tapped during the countdown, then onActivityResult and onRestart", yu);

		Path folder = Files.createTempDirectory("share");
		// fxpz reads its two file paths from globals lj1 and lj2, here inside a new temporary
		// folder.
		Aid_YuCodeX.globals.put("lj1", folder.resolve("lj1").toString());
		Aid_YuCodeX.globals.put("lj2", folder.resolve("lj2").toString());
		fxpz share = new fxpz();
		yu = new Aid_YuCodeX();
		share.showShareCount(yu);
		share.shareToQq(yu);
		share.cancelShare(yu);
		show("3. share screen, one share cancelled before 4 s", yu);
		// Each pass waits 4.2 s before cancelling, past the four seconds a share needs to count,
		// until 分享完成 is logged.
		while (!yu.log.contains("tw 分享完成"))
		{
			share.shareToQq(yu);
			Thread.sleep(4200);
			share.cancelShare(yu);
		}
		share.showShareCount(yu);
		show("3. shared " + Aid_YuCodeX.globals.get("fxcs") + " times, then the share screen shown again", yu);

		yu = new Aid_YuCodeX();
		yu.locals.put("st_vW", Map.of("2", "作品一"));
		new ClickActions().onClick(yu);
		show("4. list item tapped, sss.tp=" + Aid_YuCodeX.globals.get("tp"), yu);

		System.out.println("5. IConfig.packageName(): " + IConfig.packageName());
	}

	private static void show(String step, Aid_YuCodeX yu)
	{
		System.out.println(step + "\n  recorded: " + yu.log + "\n  views: " + yu.views);
		// Clearing the log keeps the next printout to its own step; views are kept.
		yu.log.clear();
	}
}
