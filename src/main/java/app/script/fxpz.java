/*
 * Keeps a share counter in the text behind sss.lj2 and a pending marker behind sss.lj1. shareToQq
 * builds a plain-text send request carrying sss.fxnr, sets dj=1 and writes the marker "1" after a
 * 4000 pause. cancelShare counts a share only when sss.dj is 1 and the marker reads "1". Both it
 * and showShareCount rewrite labels 192 and 94 and hide element 188 once the count reaches the
 * sss.fxcs threshold.
 */
package app.script;

import com.iapp.app.Aid_YuCodeX;

public class fxpz
{
	public void showShareCount(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=代码:(188,"visibility","visible")
		_YuCode.us("(188,\"visibility\",\"visible\")");
		// Aid_YuCode=代码:(sss.lj2,a)
		_YuCode.fr("(sss.lj2,a)");
		// Aid_YuCode=判断:(a==null)
		if (_YuCode.is(_YuCode.f("(a==null)\n{\nfw(sss.lj2,\"0\")\nus(192,\"text\",\"(html)你已经分享：<font color=\"#FA0000\">0</font>个群\")\n}\nelse\n{\ns c=\"你已经分享：\"\ns d=\" 个群\"\nss(\"(html)\"+c+\"<font color=\"#FA0000\">\"+a+\"</font>\"+d,cc)\nus(192,\"text\",cc)\nus(94,\"text\",cc)\nf(a>=sss.fxcs)\n{\nus(188,\"visibility\",\"gone\")\ntw(\"分享完成\")\n}\nelse\n{\n}\nfr(\"@js.txt\",aa)\nf(aa?\"http://app-host.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}\n}")))
			return;
	}
	
	/**
	 * Both branches of the c=="0" test finish with the same 4000 pause and write of "1". The else
	 * branch first passes sss.lj1 and bn to fd.
	 */
	public void shareToQq(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=子程序:(a, "action", "android.intent.action.SEND")
		_YuCode.sit("(a, \"action\", \"android.intent.action.SEND\")");
		// Aid_YuCode=子程序:(a, "type", "text/plain")
		_YuCode.sit("(a, \"type\", \"text/plain\")");
		// Aid_YuCode=子程序:(a,"classname",com.tencent.mobileqq, com.tencent.mobileqq.activity.JumpActivity)
		_YuCode.sit("(a,\"classname\",\"com.tencent.mobileqq\", \"com.tencent.mobileqq.activity.JumpActivity\")");
		// Aid_YuCode=子程序:(a, "extra", android.intent.extra.TEXT, sss.fxnr)
		_YuCode.sit("(a, \"extra\", \"android.intent.extra.TEXT\",sss.fxnr)");
		// Aid_YuCode=子程序:(a, "chooser", 分享)
		_YuCode.uit("(a, \"chooser\", \"分享\")");
		// Aid_YuCode=数字:( dj=1)
		_YuCode.dims("    dj=1", 2);
		// Aid_YuCode=读文本:(sss.lj1)②c
		_YuCode.fr("(sss.lj1,c)");
		// Aid_YuCode=判断:(c=="0")
		_YuCode.t("()\n{\nf(c==\"0\")\n{\nstop(4000)\nfw(sss.lj1,\"1\")\n}\nelse\n{\nfd(sss.lj1,bn)\nstop(4000)\nfw(sss.lj1,\"1\")\n}\n}");
	}
	
	/**
	 * sss.dj is reset to null on entry, so one share is counted once. The threshold test compares
	 * the old count a with sss.fxcs-1. With sss.fxcs of 3 and a of 2, the stored count becomes 3
	 * and 188 is set to gone. When the marker is not "1", only a message is shown.
	 */
	public void cancelShare(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=判断:(sss.dj==1)
		if (_YuCode.is(_YuCode.f("(sss.dj==1)\n{\nsss dj=null\nfr(sss.lj2,a)\nfr(sss.lj1,f)\nf(f==\"1\")\n{\ns(a+1,b)\nfw(sss.lj2,b)\nfd(sss.lj1,f)\ns c=\"你已经分享：\"\ns d=\" 个群\"\nss(\"(html)\"+c+\"<font color=\"#FA0000\">\"+b+\"</font>\"+d,cc)\nus(192,\"text\",cc)\nus(94,\"text\",cc)\ns(sss.fxcs-1,fxcs)\nf(a>=fxcs)\n{\nus(188,\"visibility\",\"gone\")\ntw(\"分享完成\")\n}\n}\nelse\n{\ntw(\"取消分享或者分享同一个群是没用的哦！\")\n}\n}\nelse\n{\n}")))
			return;
	}

}
