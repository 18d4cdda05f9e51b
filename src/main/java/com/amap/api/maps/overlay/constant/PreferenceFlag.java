/*
 * Defines string constants in the same style as the bundle keys. Field names do not always match
 * their text, as with isFirstLaunch holding "launch_first", so the constant's value, not its name,
 * fixes what is stored and read.
 */
package com.amap.api.maps.overlay.constant;

public class PreferenceFlag {
	public final static String FILE_NAME="merchant";
	public final static String isFirstLaunch="launch_first";
	public final static String CITYLETTER="cityletter";

	public final static String CITYMAP="citymap";
	/**
	 * This text has an underscore, "city_version", while CITYMAP's text, "citymap", has none.
	 */
	public final static String CITYVERSION="city_version";
	public final static String CATEGORY_VERSION="category_version";
	public final static String CATEGORY_LIST="category_list";
	public final static String BRAND_LIST="brand_list";
	public final static String AMBIENT_LIST="ambient_list";
	public final static String AMBIENT_LIST_VERSION="ambient_version";
	public final static String SPECIAL_LIST="special_list";
	public final static String SPECIAL_LIST_VERSION="special_version";

	public final static String LOGIN_NAME = "login_name";
	public final static String SESSION="session";
	public final static String CITIES="cities";
	public final static String CITY_USED="city_used";


	public final static String COUNTRY_LIST = "country_list";
	public final static String COUNTRY_LIST_VERSION = "country_version";

}
