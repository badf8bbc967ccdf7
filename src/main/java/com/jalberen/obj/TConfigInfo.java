package com.jalberen.obj;

/**
 * The current choices of the running app; kept in memory only.
 */
public class TConfigInfo {
	/**
	 * true shows the Tibetan texts.
	 */
	public boolean mIsZang = false;
	/**
	 * 0 = 科目一, 1 = 科目四, as TTestBank.mContentType.
	 */
	public int mKeMu = 0;
	/**
	 * A car code; starts as the first code of TitleInfoCatalog.getVehicleTypeTitles().
	 */
	public String mCarType = "A1";
}
