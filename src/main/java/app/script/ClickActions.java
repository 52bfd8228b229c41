/*
 * Handles a click by passing an sss.tp script command, then the 制作.iyu name to uigo.
 */
package app.script;

import com.iapp.app.Aid_YuCodeX;

public class ClickActions
{
	public void onClick(Aid_YuCodeX _YuCode)
	{
		// Aid_YuCode=代码:(st_vW,2,sss.tp)
		_YuCode.ulag("(st_vW,2,sss.tp)");
		// Aid_YuCode=代码:(制作.iyu)
		_YuCode.uigo("(\"制作.iyu\")");
	}
	
}
