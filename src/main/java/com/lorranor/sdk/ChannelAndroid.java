package com.lorranor.sdk;

/**
 * The channel's platform, its products by iapid (1 up) and the base URL of its payment notices.
 */
public class ChannelAndroid
{
	public static final int CHANNEL_ANDROID_IDN = 1;
	public static String paynotifyUrl = "http://localhost/";

	private static int platform;
	private static final String[][] PRODUCTS = {
		{ "60 Diamonds", "A pouch of 60 diamonds" },
		{ "300 Diamonds", "A chest of 300 diamonds" },
		{ "980 Diamonds", "A vault of 980 diamonds" },
	};

	public static void setPlatform(int channel)
	{
		platform = channel;
	}

	public static String getProductName(int iapid)
	{
		return PRODUCTS[iapid - 1][0];
	}

	public static String getProductDesc(int iapid)
	{
		return PRODUCTS[iapid - 1][1];
	}
}
