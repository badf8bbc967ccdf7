package com.jalberen.obj;

/**
 * One entry of a list of TitleInfoCatalog: a code and its label, with either a row icon or a
 * Tibetan label.
 */
public class TTitleInfo {
	public String mCode;
	public String mName;
	public String mNameZang;
	/**
	 * A drawable id shown beside the label; 0 when the entry has none.
	 */
	public int mIcon;

	public TTitleInfo(String code, String name, int icon) {
		this.mCode = code;
		this.mName = name;
		this.mIcon = icon;
	}

	public TTitleInfo(String code, String name, String nameZang) {
		this.mCode = code;
		this.mName = name;
		this.mNameZang = nameZang;
	}
}
