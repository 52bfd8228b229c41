/*
 * Loads settings from @js.txt into sss variables, then picks 分享.iyu or 主页.iyu for uigo depending
 * on whether sss.pd equals "开". onLoading sets status-bar window flags, loads the settings, sets
 * great to true and runs a countdown shown in element 13. onClick loads them again, clears great
 * and jumps ahead unless a>1. onLoadingComplete loads them a third time and tests @js.txt against
 * a fixed address. The settings script is repeated verbatim in three handlers, so a key added to
 * one must be added to all.
 */
package app.script;

import com.iapp.app.Aid_YuCodeX;

/**
 * Handlers take the shared Aid_YuCodeX and the class holds no fields; all state lives in the
 * script's sss and ss variables.
 */
public class mian
{
	/**
	 * The settings script pairs each key's opening marker "key(" with a closing ")key" and a
	 * target. The 介绍, 弹窗内容 and fxnr values go through sr with "#" and "\n" before being stored.
	 * Setting great to false clears the flag named in the onLoading loop condition, so a click
	 * during the countdown stops that loop from continuing.
	 */
	public void onClick(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=代码:()
		_YuCode.t("()\n{\nfr(\"@js.txt\",js)\nhs(js,js)\nsj(js,\"作者(\",\")作者\",sss.作者)\nsj(js,\"群(\",\")群\",sss.群号)\nsj(js,\"通知(\",\")通知\",sss.通知)\nsj(js,\"团队(\",\")团队\",sss.团队)\nsj(js,\"介绍(\",\")介绍\",介绍)\nsr(介绍,\"#\",\"\\n\",sss.介绍)\nsj(js,\"网站(\",\")网站\",sss.官方网站)\nsj(js,\"蓝奏云(\",\")蓝奏云\",sss.蓝奏云)\nsj(js,\"优惠卷(\",\")优惠卷\",sss.优惠卷)\nsj(js,\"开关(\",\")开关\",sss.弹窗开关)\nsj(js,\"弹窗内容(\",\")弹窗内容\",弹窗内容)\nsr(弹窗内容,\"#\",\"\\n\",sss.弹窗内容)\nsj(js,\"弹窗事件(\",\")弹窗事件\",sss.弹窗事件)\nsj(js,\"广告图1(\",\")广告图1\",sss.广告图1)\nsj(js,\"广告图二(\",\")广告图二\",sss.广告图2)\nsj(js,\"广告图三(\",\")广告图三\",sss.广告图3)\nsj(js,\"图链接(\",\")图链接\",sss.图1链接)\nsj(js,\"图二链接(\",\")图二链接\",sss.图2链接)\nsj(js,\"图三链接(\",\")图三链接\",sss.图3链接)\nsj(js,\"任务开关(\",\")任务开关\",sss.任务开关)\nsj(js,\"任务名称(\",\")任务名称\",sss.任务名称)\nsj(js,\"任务地址(\",\")任务地址\",sss.任务地址)\nsj(js,\"任务答案(\",\")任务答案\",sss.任务答案)\nsj(js,\"任务提示1(\",\")任务提示1\",sss.任务提示1)\nsj(js,\"任务提示2(\",\")任务提示2\",sss.任务提示2)\nsj(js,\"任务提示3(\",\")任务提示3\",sss.任务提示3)\nsj(js,\"任务图片1(\",\")任务图片1\",sss.任务图片1)\nsj(js,\"任务图片2(\",\")任务图片2\",sss.任务图片2)\nsj(js,\"任务图片3(\",\")任务图片3\",sss.任务图片3)\nsj(js,\"分享开关(\",\")分享开关\",sss.pd)\nsj(js,\"分享内容(\",\")分享内容\",fxnr)\nsr(fxnr,\"#\",\"\\n\",sss.fxnr)\nsj(js,\"分享次数(\",\")分享次数\",sss.fxcs)\n}");
		// Aid_YuCode=代码:   模块.zb2()
		_YuCode.function("   模块.zb2()");
		// Aid_YuCode=代码:   模块.zb3()
		_YuCode.function("   模块.zb3()");
		// Aid_YuCode=代码:   模块.zbl()
		_YuCode.function("   模块.zbl()");
		// Aid_YuCode=数字:   great=false
		_YuCode.dims("   great=false", 1);
		// Aid_YuCode=判断:(a>1)
		if (_YuCode.is(_YuCode.f("(a>1)\n{\n}\nelse\n{\nufnsui()\n{\nf(sss.pd==\"开\")\n{\nuigo(\"分享.iyu\")\n}\nelse\n{\nuigo(\"主页.iyu\")\n}\n}\n}")))
			return;
	}
	
	/**
	 * The window must be fetched before its decor view. 8192 is
	 * View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, set on the decor view, and 67108864 is
	 * WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, added to the window. The countdown
	 * starts ss.a at 5, writes it to element 13 before subtracting 1, and pauses 999 per pass, so
	 * it shows 5, 4, 3, 2, 1. The pass that takes ss.a from 1 to 0 picks the next screen.
	 */
	public void onLoading(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=子程序:(cs, activity, android.app.Activity.getWindow)
		_YuCode.java("(cs, activity, \"android.app.Activity.getWindow\")");
		// Aid_YuCode=子程序:(cs2, cs, android.view.Window.getDecorView)
		_YuCode.java("(cs2, cs, \"android.view.Window.getDecorView\")");
		// Aid_YuCode=子程序:(null, cs2, android.view.View.setSystemUiVisibility, int, 8192)
		_YuCode.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
		// Aid_YuCode=子程序:(null, cs, android.view.Window.addFlags, int, 67108864)
		_YuCode.java("(null, cs, \"android.view.Window.addFlags\", \"int\", \"67108864\")");
		// Aid_YuCode=代码:()
		_YuCode.t("()\n{\nfr(\"@js.txt\",js)\nhs(js,js)\nsj(js,\"作者(\",\")作者\",sss.作者)\nsj(js,\"群(\",\")群\",sss.群号)\nsj(js,\"通知(\",\")通知\",sss.通知)\nsj(js,\"团队(\",\")团队\",sss.团队)\nsj(js,\"介绍(\",\")介绍\",介绍)\nsr(介绍,\"#\",\"\\n\",sss.介绍)\nsj(js,\"网站(\",\")网站\",sss.官方网站)\nsj(js,\"蓝奏云(\",\")蓝奏云\",sss.蓝奏云)\nsj(js,\"优惠卷(\",\")优惠卷\",sss.优惠卷)\nsj(js,\"开关(\",\")开关\",sss.弹窗开关)\nsj(js,\"弹窗内容(\",\")弹窗内容\",弹窗内容)\nsr(弹窗内容,\"#\",\"\\n\",sss.弹窗内容)\nsj(js,\"弹窗事件(\",\")弹窗事件\",sss.弹窗事件)\nsj(js,\"广告图1(\",\")广告图1\",sss.广告图1)\nsj(js,\"广告图二(\",\")广告图二\",sss.广告图2)\nsj(js,\"广告图三(\",\")广告图三\",sss.广告图3)\nsj(js,\"图链接(\",\")图链接\",sss.图1链接)\nsj(js,\"图二链接(\",\")图二链接\",sss.图2链接)\nsj(js,\"图三链接(\",\")图三链接\",sss.图3链接)\nsj(js,\"任务开关(\",\")任务开关\",sss.任务开关)\nsj(js,\"任务名称(\",\")任务名称\",sss.任务名称)\nsj(js,\"任务地址(\",\")任务地址\",sss.任务地址)\nsj(js,\"任务答案(\",\")任务答案\",sss.任务答案)\nsj(js,\"任务提示1(\",\")任务提示1\",sss.任务提示1)\nsj(js,\"任务提示2(\",\")任务提示2\",sss.任务提示2)\nsj(js,\"任务提示3(\",\")任务提示3\",sss.任务提示3)\nsj(js,\"任务图片1(\",\")任务图片1\",sss.任务图片1)\nsj(js,\"任务图片2(\",\")任务图片2\",sss.任务图片2)\nsj(js,\"任务图片3(\",\")任务图片3\",sss.任务图片3)\nsj(js,\"分享开关(\",\")分享开关\",sss.pd)\nsj(js,\"分享内容(\",\")分享内容\",fxnr)\nsr(fxnr,\"#\",\"\\n\",sss.fxnr)\nsj(js,\"分享次数(\",\")分享次数\",sss.fxcs)\n}");
		// Aid_YuCode=数字:   great=true
		_YuCode.dims("   great=true", 1);
		// Aid_YuCode=代码:()
		_YuCode.t("()\n{\nss a=5\nw(ss.great==true)\n{\nss(ss.a+\"\",tg)\nufnsui()\n{\nus(13,\"text\",tg)\n}\ns-(1,ss.a)\nstop(999)\nf(ss.a==0)\n{\nf(sss.pd==\"开\")\n{\nuigo(\"分享.iyu\")\n}\nelse\n{\nuigo(\"主页.iyu\")\n}\n}\n}\n}");
	}
	
	/**
	 * The whole handler is a single end() call, made each time onRestart runs.
	 */
	public void onRestart(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=代码:(end())
		_YuCode.end();
	}
	
	public void onLoadingComplete(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=代码:()
		_YuCode.t("()\n{\nfr(\"@js.txt\",js)\nhs(js,js)\nsj(js,\"作者(\",\")作者\",sss.作者)\nsj(js,\"群(\",\")群\",sss.群号)\nsj(js,\"通知(\",\")通知\",sss.通知)\nsj(js,\"团队(\",\")团队\",sss.团队)\nsj(js,\"介绍(\",\")介绍\",介绍)\nsr(介绍,\"#\",\"\\n\",sss.介绍)\nsj(js,\"网站(\",\")网站\",sss.官方网站)\nsj(js,\"蓝奏云(\",\")蓝奏云\",sss.蓝奏云)\nsj(js,\"优惠卷(\",\")优惠卷\",sss.优惠卷)\nsj(js,\"开关(\",\")开关\",sss.弹窗开关)\nsj(js,\"弹窗内容(\",\")弹窗内容\",弹窗内容)\nsr(弹窗内容,\"#\",\"\\n\",sss.弹窗内容)\nsj(js,\"弹窗事件(\",\")弹窗事件\",sss.弹窗事件)\nsj(js,\"广告图1(\",\")广告图1\",sss.广告图1)\nsj(js,\"广告图二(\",\")广告图二\",sss.广告图2)\nsj(js,\"广告图三(\",\")广告图三\",sss.广告图3)\nsj(js,\"图链接(\",\")图链接\",sss.图1链接)\nsj(js,\"图二链接(\",\")图二链接\",sss.图2链接)\nsj(js,\"图三链接(\",\")图三链接\",sss.图3链接)\nsj(js,\"任务开关(\",\")任务开关\",sss.任务开关)\nsj(js,\"任务名称(\",\")任务名称\",sss.任务名称)\nsj(js,\"任务地址(\",\")任务地址\",sss.任务地址)\nsj(js,\"任务答案(\",\")任务答案\",sss.任务答案)\nsj(js,\"任务提示1(\",\")任务提示1\",sss.任务提示1)\nsj(js,\"任务提示2(\",\")任务提示2\",sss.任务提示2)\nsj(js,\"任务提示3(\",\")任务提示3\",sss.任务提示3)\nsj(js,\"任务图片1(\",\")任务图片1\",sss.任务图片1)\nsj(js,\"任务图片2(\",\")任务图片2\",sss.任务图片2)\nsj(js,\"任务图片3(\",\")任务图片3\",sss.任务图片3)\nsj(js,\"分享开关(\",\")分享开关\",sss.pd)\nsj(js,\"分享内容(\",\")分享内容\",fxnr)\nsr(fxnr,\"#\",\"\\n\",sss.fxnr)\nsj(js,\"分享次数(\",\")分享次数\",sss.fxcs)\n}");
		// Aid_YuCode=读文本:("@js.txt")②aa
		_YuCode.fr("(\"@js.txt\",aa)");
		// Aid_YuCode=判断:(aa?"http://app-host.example/api/users/")
		if (_YuCode.is(_YuCode.f("(aa?\"http://app-host.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}")))
			return;
	}
	
	/**
	 * Runs the same three 模块 calls, zb2, zb3 and zbl, in the same order as onClick, so a change to
	 * that sequence belongs in both handlers.
	 */
	public void onActivityResult(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=代码:   模块.zb2()
		_YuCode.function("   模块.zb2()");
		// Aid_YuCode=代码:   模块.zb3()
		_YuCode.function("   模块.zb3()");
		// Aid_YuCode=代码:   模块.zbl()
		_YuCode.function("   模块.zbl()");
	}

}
