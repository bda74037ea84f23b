/*
 * Robolectric tests of the channel's calls into TGSDK and of its answers to Lua, read back from
 * the Android log through AppActivityTest.log. Each test starts from a fresh launch with
 * channel.init already done, so the Lua log always begins with onInitedRespone().
 */
package com.lorranor.luan2;

import static com.lorranor.luan2.AppActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsatix.olsdk.v3.api.TGSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelBaseTest
{
	private ChannelBase channel;

	@Before
	public void startGame() throws Exception
	{
		// TGSDK is one static instance whose account and paid flag outlive a test, so both are
		// reset before each.
		TGSDK.getInstance().signIn(null, null);
		TGSDK.getInstance().setPaid(false);
		AppActivityTest.launch();
		channel = AppActivity.channel;
		channel.init("");
	}

	@Test
	public void initRunsOnce()
	{
		// The second init adds nothing to either log.
		channel.init("");
		assertEquals("init[20344283]\n", log("TGSDK"));
		assertEquals("onInitedRespone()\n", log("Lua"));
	}

	@Test
	public void loginHandsAccountToGame()
	{
		TGSDK.getInstance().signIn("u1", "t1");
		channel.showLoginView("");
		// The JSON array holds msg, uid, token and ext in that order, with ext empty.
		assertTrue(log("Lua").contains("onLoginRespone([\"logged in\",\"u1\",\"t1\",\"\"])\n"));
	}

	@Test
	public void failedLoginShowsToast()
	{
		channel.showLoginView("");
		// With no account signed in, the SDK answers loginFail, and nothing beyond init reaches
		// Lua.
		assertEquals("loginFail", ShadowToast.getTextOfLatestToast());
		assertEquals("onInitedRespone()\n", log("Lua"));
	}

	@Test
	public void logoutReachesGame()
	{
		channel.showLoginView("");
		channel.logout();
		assertTrue(log("TGSDK").endsWith("logout[]\n"));
		assertTrue(log("Lua").endsWith("onLogoutRespone()\n"));
	}

	@Test
	public void paidOrderReachesSdkAndGame()
	{
		TGSDK.getInstance().setPaid(true);
		channel.pay("0.99", "A1", "Gems", "7", "3", "{\"diamond\":\"60\",\"iapid\":\"2\",\"accountid\":\"9\"}");
		assertTrue(log("TGSDK").endsWith(
				"payment[Gems, 1, 0.99, 300 Diamonds, A1_7_3, http://localhost/yinni/more2game.php]\n"));
		assertEquals("onInitedRespone()\nonPayRespone({\"result\":\"1\",\"orderId\":\"A1\"})\n", log("Lua"));
	}

	@Test
	public void unpaidOrderReportsOnlyFailure()
	{
		channel.pay("5", "B2", "Gems", "7", "3", "{\"diamond\":\"60\",\"iapid\":\"1\",\"accountid\":\"9\"}");
		assertEquals("onInitedRespone()\nonPayRespone({\"result\":\"-1\",\"orderId\":\"B2\"})\n", log("Lua"));
	}

	@Test
	public void roleInfoReachesSdkWithOrWithoutServerName()
	{
		channel.roleInitFinish("r1", "s1", "10", "Hero", "{\"serveridName\":\"Jakarta\"}");
		// An empty JSON object leaves the server name empty; Luan2 is the app name resolved by
		// DynamicResource.
		channel.enterGame("r1", "s1", "10", "Hero", "", "{}");
		assertTrue(log("TGSDK").endsWith("initGameInfo[r1, Hero, s1, Jakarta, Luan2]\n"
				+ "initGameInfo[r1, Hero, s1, , Luan2]\n"));
	}

	@Test
	public void shareKeepsDefaultsFromFirstMissingKey()
	{
		channel.extenInter("share", "{\"desc\":\"Won\",\"linkUrl\":\"http://x\"}");
		// rate with an empty object makes no SDK call, so the share line stays last.
		channel.extenInter("rate", "{}");
		// Absent keys keep their defaults, title and caption are the app name, desc is passed
		// through, and the link is sent empty.
		assertTrue(log("TGSDK").endsWith("shareToFB[fbchaosworld, games.plays, game.achievement, "
				+ "http://ww1.sinaimg.cn/bmiddle/4b8fccdajw1ecpdpt1erdj209j0bhjs5.jpg, Luan2, Luan2, Won, ]\n"));
	}
}
