/*
 * Robolectric tests that launch AppActivity against a local SdkServer and drive the Java bridge as
 * the game would. They check the results through log lines written under tags such as game, SDK,
 * BDGameSDK, SdkServer, TalkingData and WXAPI. Each test begins with an unpaid channel and a
 * server signing with the cfg's own key. Calls that post to the main looper or start doGet threads
 * are followed by settle before anything is asserted. Several tests check that nothing happens
 * until the looper runs, which shows that the work was posted rather than done on the calling
 * thread.
 */
package org.cocos2dx.cpp;

import static host.GameHost.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Zenranex.ZenranexPayListener;
import Zenranex.ZenranexPlatform;
import Zenranex.ZenranexUserListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.gamesdk.BDGameSDK;
import com.tendcloud.tenddata.TDGAAccount;
import com.zenranex.sdk.GameSDK;
import com.zenranex.sdk.InitListener;
import com.zenranex.sdk.ZenranexSDK;

import host.GameHost;
import host.SdkServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	private SdkServer server;
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() throws Exception {
		// The paid flag is static, so it is reset here; otherwise a test that sets it would leak
		// into the next one.
		BDGameSDK.setPaid(false);
		server = SdkServer.start(null);
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// settle lets everything onCreate posted or requested finish, so no test sees leftover log
		// lines arrive mid-test.
		settle();
	}

	@After
	public void stopServer() {
		// Stopping frees the cfg's address, so the next test's launch can bind the same host and
		// port again.
		server.stop();
	}

	/**
	 * Gives the message text of every ShadowLog entry under the tag, in the order it was logged.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> game() {
		return logs("game");
	}

	/**
	 * Throws IndexOutOfBoundsException when the tag has no entries, so a missing log line fails
	 * the test right here.
	 */
	private static String last(String tag) {
		List<String> messages = logs(tag);
		return messages.get(messages.size() - 1);
	}

	private static String orderOf(String serverLine) {
		// Keeps only the digits of the "order" value; for example, a line ending
		// {"code":"1","order":"17"} gives "17". A line with no order is returned whole, so a later
		// startsWith check fails.
		return serverLine.replaceAll(".*\"order\":\"(\\d+)\".*", "$1");
	}

	private void restartServer(String gameKey) throws Exception {
		// The old server must stop first so the new one can bind the same address. A key other
		// than the cfg's makes every sign mismatch, so the server answers code 0.
		server.stop();
		server = SdkServer.start(gameKey);
	}

	@Test
	public void startWiresPlatformChannelSdkAndAnalytics() {
		assertEquals(activity, AppPlatform.content);
		assertNotNull(AppPlatform.uiHandler);
		assertNotNull(AppPlatform.mActivityManager);
		assertEquals(activity, AppActivity.getContext());
		assertTrue(logs("BDGameSDK").contains(
				"init appId=5721302 appKey=local-test-app-key domain=DEBUG orientation=LANDSCAPE -> 0"));
		assertTrue(logs("SDK").contains("init success"));
		ZenranexPlatform platform = ZenranexPlatform.getInstance();
		assertNotNull(platform.getSdk());
		assertTrue(platform.userLs instanceof ZenranexUserListener);
		assertTrue(platform.payLs instanceof ZenranexPayListener);
		final List<String> heard = new ArrayList<String>();
		// An SDK whose readConf returns "{}" must report failure exactly once and never success.
		// The lifecycle calls made after that failed init must neither throw nor notify the
		// listener again.
		ZenranexSDK unconfigured = new ZenranexSDK(new InitListener() {
			public void onInitSuccess(Object object) {
				heard.add("success");
			}

			public void onInitFailed(Object object) {
				heard.add("failed");
			}
		}, GameSDK.userLs, GameSDK.payLs, GameSDK.exitLs) {
			@Override
			protected String readConf(Context context) {
				return "{}";
			}
		};
		unconfigured.init(activity, null);
		unconfigured.onResume(activity);
		unconfigured.onPause(activity);
		unconfigured.onStop(activity);
		assertEquals(List.of("failed"), heard);
	}

	@Test
	public void channelLoginIsVerifiedAndHandsTheSessionToTheGame() throws Exception {
		GameSDK.login();
		settle();
		String uid = BDGameSDK.getLoginUid();
		String call = game().get(0);
		assertTrue(call, call.startsWith("GameSDK.nativeLoginCallback(baiduv3, " + uid + ", "));
		// The session is whatever follows the last ", " up to the closing bracket. For example,
		// "GameSDK.nativeLoginCallback(baiduv3, 7, abc)" gives "abc". It is then decoded from
		// Base64 as UTF-8 JSON.
		String session = call.substring(call.lastIndexOf(", ") + 2, call.length() - 1);
		JSONObject user = new JSONObject(new String(Base64.decode(session, Base64.DEFAULT), "UTF-8"));
		assertEquals(uid, user.getString("platformid"));
		assertEquals("baiduv3", user.getString("channel"));
		assertEquals("5721302", user.getString("appid"));
	}

	@Test
	public void logoutSignsOutOfTheChannelAndTellsTheGame() throws Exception {
		GameSDK.login();
		settle();
		GameSDK.logout();
		settle();
		assertNull(BDGameSDK.getLoginUid());
		assertEquals("GameSDK.nativeLogoutCallback()", last("game"));
	}

	@Test
	public void exitAsksAndItsPositiveButtonTellsTheGame() throws Exception {
		GameSDK.exit();
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("确定退出吗?", shadowOf(dialog).getMessage().toString());
		GameHost.press(DialogInterface.BUTTON_POSITIVE);
		settle();
		// The positive button must produce exactly one game call, the exit callback.
		assertEquals("[GameSDK.nativeExitCallback()]", game().toString());
	}

	@Test
	public void payFetchesAnOrderAndHandsItToChannelBilling() throws Exception {
		GameSDK.pay(1, 600, "gem60", "Gems", "42", "hero", "1", "cb");
		settle();
		ProgressDialog tips = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The progress dialog shown while the order is fetched must be dismissed once the flow
		// ends.
		assertTrue(shadowOf(tips).hasBeenDismissed());
		String order = orderOf(last("SdkServer"));
		// The order number the server issued must be the one handed to channel billing, together
		// with the product name and the 600 passed to GameSDK.pay.
		assertTrue(last("BDGameSDK").startsWith("pay order=" + order + " product=Gems cents=600"));
		assertTrue(last("BDGameSDK").endsWith("-> -30"));
		// Even with the channel unpaid, GameSDK.pay reports the order to the game, as the only
		// game call.
		assertEquals("[GameSDK.nativePayCallback(" + order + ")]", game().toString());
	}

	@Test
	public void gamePayRunsOnTheMainLooperAndReportsPaidOrders() throws Exception {
		BDGameSDK.setPaid(true);
		Thread gameThread = new Thread(() -> AppPlatform.pay("gem60", "Gems", "cb"));
		gameThread.start();
		// After join, AppPlatform.pay has returned on the game thread. The empty server log then
		// shows that the request was only posted to the main looper.
		gameThread.join();
		assertTrue(logs("SdkServer").isEmpty());
		settle();
		String order = orderOf(last("SdkServer"));
		// cents=0 matches the price of 0 that ZenranexPayHandle passes to pay.
		assertTrue(last("BDGameSDK").startsWith("pay order=" + order + " product=Gems cents=0"));
		assertEquals("[AppReflect.PaySuc(" + order + ")]", game().toString());
	}

	@Test
	public void platformLoginLogoutAndExitReachTheGame() throws Exception {
		ZenranexPlatform platform = ZenranexPlatform.getInstance();
		platform.Login();
		settle();
		String uid = BDGameSDK.getLoginUid();
		// The name is "player" plus the uid, as the server's verify builds it. A session starting
		// with "ey" is Base64 of JSON that opens with {".
		assertTrue(game().get(0).startsWith("AppReflect.LoginSuc(" + uid + ", player" + uid + ", ey"));
		platform.Logout();
		// Logout clears the channel login without settle and, as the final count of 2 shows, sends
		// nothing to the game.
		assertNull(BDGameSDK.getLoginUid());
		platform.Exit();
		settle();
		GameHost.press(DialogInterface.BUTTON_POSITIVE);
		settle();
		assertEquals("ZenranexPlatform.nativeExitCallback()", last("game"));
		assertEquals(2, game().size());
	}

	@Test
	public void roleStatisticsHandTheFiveFieldsAsJson() throws Exception {
		final List<String> handed = new ArrayList<String>();
		// GameSDK's static sdk field is replaced through reflection by a subclass that records
		// each message. The finally block restores the original so later tests use the real SDK.
		Field field = GameSDK.class.getDeclaredField("sdk");
		field.setAccessible(true);
		Object sdk = field.get(null);
		field.set(null, new ZenranexSDK(GameSDK.initLs, GameSDK.userLs, GameSDK.payLs, GameSDK.exitLs) {
			public void createRole(Activity ctx, String message) {
				handed.add("createRole " + message);
			}

			public void enterGame(Activity ctx, String message) {
				handed.add("enterGame " + message);
			}
		});
		try {
			GameSDK.createRoleStat("r1", "Hero", "3", "s1", "North");
			GameSDK.enterGameStat("r1", "Hero", "4", "s1", "North");
		} finally {
			field.set(null, sdk);
		}
		assertEquals(2, handed.size());
		JSONObject role = new JSONObject(handed.get(0).substring("createRole ".length()));
		// All five values must arrive as strings under their JSON keys, in this order.
		assertEquals("r1 Hero 3 s1 North", role.getString("roleId") + " " + role.getString("roleName") + " "
				+ role.getString("roleLevel") + " " + role.getString("serverId") + " " + role.getString("serverName"));
		assertEquals("4", new JSONObject(handed.get(1).substring("enterGame ".length())).getString("roleLevel"));
	}

	@Test
	public void userCentreAndForumAreNotOffered() throws Exception {
		GameSDK.openUserCenter();
		GameSDK.openBBS();
		settle();
		List<String> sdk = logs("SDK");
		// Each action must ask whether it is supported. Since both calls are refused, neither the
		// open actions nor any started activity may appear. contains matches whole log lines, so
		// "BBS" means a line that is exactly that word.
		assertTrue(sdk.contains("supportUserCenter") && sdk.contains("supportBBS"));
		assertFalse(sdk.contains("openUserCenter") || sdk.contains("BBS"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lifecycleIsForwardedToTheChannelSdk() {
		// Two full pause and stop cycles, with a restart in between, followed by destroy, so every
		// hook forwarded in AppActivity fires at least once.
		controller.pause().stop().restart().start().resume();
		activity.onActivityResult(7, Activity.RESULT_OK, null);
		controller.newIntent(new Intent("again"));
		controller.pause().stop().destroy();
		assertTrue(logs("SDK").containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onRestart",
				"onActivityResult", "onNewIntent", "onDestroy")));
		List<String> baidu = logs("BDGameSDK");
		assertTrue(baidu.contains("ActivityAnalytics.onPause") && baidu.contains("ActivityAdPage.onStop"));
		// "destroy" must be the last BDGameSDK line, so nothing reaches the channel after
		// onDestroy.
		assertEquals("destroy", last("BDGameSDK"));
	}

	@Test
	public void quitAndRestartKillTheOwnProcess() {
		GameSDK.killApp();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Clearing the first kill makes the next check prove that LoginGame kills the process on
		// its own.
		ShadowProcess.clearKilledProcesses();
		AppPlatform.LoginGame();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void analyticsStartRunsOnTheMainLooperWithTheChannel() throws Exception {
		Thread gameThread = new Thread(() -> TdLogic.Init("baidu"));
		gameThread.start();
		gameThread.join();
		// Init on a game thread only posts the work; nothing is logged until the main looper
		// idles.
		assertTrue(logs("TalkingData").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[AppCpa.init appKey=" + TdLogic.m_strAppKey + " channel=baidu, GA.init appId="
				+ TdLogic.m_strAppId + " channel=baidu]", logs("TalkingData").toString());
	}

	@Test
	public void analyticsAccountRegistersAndLogsIn() {
		TdLogic.Regist("acc1", 7L, "s1", 5);
		// The account stub is looked up by name to check what Regist stored for acc1.
		TDGAAccount account = TDGAAccount.setAccount("acc1");
		assertEquals(TDGAAccount.AccountType.REGISTERED, account.accountType);
		assertEquals(5, account.level);
		assertEquals("s1", account.gameServer);
		TdLogic.Login("acc1", "2026-12-17", 7L, "s2", 6);
		TdLogic.SetAccount("acc2", 8L, "s3", 9);
		TdLogic.OnCustEvent1("acc2");
		List<String> talking = logs("TalkingData");
		assertTrue(talking.contains("AppCpa.onRegister acc1") && talking.contains("AppCpa.onLogin acc1"));
		assertTrue(talking.contains("GA.onEvent " + TdLogic.GA_Login + " {accountid=acc1, date=2026-12-17}"));
		assertTrue(talking.contains("GA.account acc2 level=9") && talking.contains("GA.account acc2 server=s3"));
		// The second-last line is the custom event, so OnCustEvent1 writes exactly one more line
		// after it.
		assertEquals("AppCpa.onCustEvent1", talking.get(talking.size() - 2));
	}

	@Test
	public void eachAnalyticsEventSendsOneNamedEventWithDateAndAccount() throws Exception {
		Set<Object> names = new HashSet<Object>();
		// The values of the public GA_ fields are the only event names an event method may send.
		for (Field field : TdLogic.class.getFields()) {
			if (field.getName().startsWith("GA_")) {
				names.add(field.get(null));
			}
		}
		// These public methods set up analytics or accounts rather than send a single named event,
		// so the loop skips them.
		List<String> account = List.of("InitHandle", "Init", "InitExcute", "Regist", "Login", "SetAccount", "OnCustEvent1");
		int events = 0;
		for (Method method : TdLogic.class.getDeclaredMethods()) {
			if (!Modifier.isPublic(method.getModifiers()) || account.contains(method.getName())) {
				continue;
			}
			Object[] args = new Object[method.getParameterCount()];
			for (int i = 0; i < args.length; i++) {
				Class<?> type = method.getParameterTypes()[i];
				// The first String gets the account, any later String gets the date, a long gets
				// 42 and anything else gets the int 3. The (Object) casts stop the conditional
				// from widening 3 to a long, which would fail an int parameter when invoked.
				args[i] = type == String.class ? (i == 0 ? "acc1" : "2026-12-17") : type == long.class ? (Object) 42L : (Object) 3;
			}
			int before = logs("TalkingData").size();
			method.invoke(null, args);
			String event = last("TalkingData");
			// Each event method must add exactly one log line, except LevelUp, which adds three.
			assertEquals(method.getName(), before + (method.getName().equals("LevelUp") ? 3 : 1), logs("TalkingData").size());
			String name = event.substring("GA.onEvent ".length(), event.indexOf(" {"));
			assertTrue(method.getName(), names.contains(name) && event.contains("accountid=acc1,")
					&& event.contains("date=2026-12-17"));
			events++;
		}
		// Exactly 25 event methods must be found; adding or removing one changes this count.
		assertEquals(25, events);
		// The shop event shows the argument mapping traced through: the account acc1, the long
		// playerid 42, the int fields all 3, and the date, with keys in sorted order.
		assertTrue(logs("TalkingData").contains("GA.onEvent " + TdLogic.GA_ShopBuy + " {accountid=acc1, currencyamount=3,"
				+ " currencytype=3, date=2026-12-17, itemid=3, playerid=42, shopid=3}"));
	}

	@Test
	public void deviceQueriesAnswerFromTheDevice() throws Exception {
		assertEquals("020000000000", AppPlatform.GetUniqueIdentifier());
		shadowOf(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()).setMacAddress(null);
		// With no MAC address, the identifier is "" rather than null.
		assertEquals("", AppPlatform.GetUniqueIdentifier());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		// The UUID's upper 64 bits must equal the Android id's String hashCode, widened from int
		// to long with its sign.
		assertEquals("a1b2c3".hashCode(), UUID.fromString(AppPlatform.GetUUID()).getMostSignificantBits());
		String ip = AppPlatform.GetIpAddress();
		// There may be no IP address at all; when there is one, it must be a non-loopback IPv4
		// address.
		if (ip != null) {
			InetAddress address = InetAddress.getByName(ip);
			assertTrue(address instanceof Inet4Address && !address.isLoopbackAddress());
		}
		assertEquals("com.rongchuang.Client", AppPlatform.GetPackageName());
		assertTrue(AppPlatform.GetMem() > 0);
		assertEquals(1, AppPlatform.IsNetActive());
	}

	@Test
	public void browserOpensTheUrl() {
		AppPlatform.JumpBrower("http://127.0.0.1/news");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The browser is opened through an ACTION_VIEW intent on the activity, with the URL
		// unchanged as its data.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://127.0.0.1/news"), intent.getData());
	}

	@Test
	public void inGameWebPageOpensClosesAndShowsAgain() {
		AppPlatform.CreateWeb(10, 20, 110, 220, "http://127.0.0.1/notice");
		// CreateWeb only posts; idling the looper runs the open case, which appends the view as
		// the last child of the content view.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
		assertEquals("http://127.0.0.1/notice", shadowOf(web).getLastLoadedUrl());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) web.getLayoutParams();
		// Corners (10,20) and (110,220) give margins 10 and 20 and a size of 100 by 200, the
		// differences between the corners.
		assertEquals("10 20 100 200", params.leftMargin + " " + params.topMargin + " " + params.width + " " + params.height);
		AppPlatform.CloseWeb();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, web.getVisibility());
		AppPlatform.OpenWeb();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void minimiseMovesTheTaskToTheBack() {
		AppPlatform.minWindow();
		// Before idling, the task is still in front, so minWindow must only post the request.
		assertFalse(shadowOf(activity).isTaskMovedToBack());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	public void weChatShareSendsTheQuestionPage() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(weChat);
		// With WeChat installed, SendQuestion returns 1 and sends the base URL followed by the ids
		// 42, then 1 to 5, then the title, with scene=1.
		assertEquals(1, AppPlatform.SendQuestion(42L, 1, 2, 3, 4, 5, "Quiz", "http://127.0.0.1/q?"));
		String sent = last("WXAPI");
		assertTrue(sent, sent.startsWith("sendReq url=http://127.0.0.1/q?4212345Quiz title=Quiz description= transaction="));
		assertTrue(sent.endsWith("scene=1"));
		AppPlatform.SendQuestion(42L, 1, 2, 3, 4, 5, "Q & A", "http://127.0.0.1/q?");
		// The title is URL-encoded with %20 for a space and %26 for "&", while the title field
		// keeps it raw.
		assertTrue(last("WXAPI").startsWith("sendReq url=http://127.0.0.1/q?4212345Q%20%26%20A title=Q & A description="));
	}

	@Test
	public void refusedOrMissingVerifyGivesAnEmptyLogin() throws Exception {
		// A wrong key gets code 0 from the server. The stopped server then makes doGet answer "".
		// Both must give a login callback with three empty fields.
		restartServer("another-key");
		GameSDK.login();
		settle();
		server.stop();
		GameSDK.login();
		settle();
		// A server is started again so that the @After stop has a running one to stop.
		server = SdkServer.start(null);
		assertEquals("[GameSDK.nativeLoginCallback(, , ), GameSDK.nativeLoginCallback(, , )]", game().toString());
	}

	@Test
	public void paidAndUnpaidAndOrderlessPayments() throws Exception {
		BDGameSDK.setPaid(true);
		GameSDK.pay(1, 600, "gem60", "Gems", "42", "hero", "1", "cb");
		settle();
		assertEquals("pay success", last("SDK"));
		assertEquals("GameSDK.nativePayCallback(" + orderOf(last("SdkServer")) + ")", last("game"));
		BDGameSDK.setPaid(false);
		AppPlatform.pay("gem60", "Gems", "cb");
		settle();
		// An unpaid AppPlatform.pay logs "pay fail" and adds no game call.
		assertEquals("pay fail", last("SDK"));
		assertEquals(1, game().size());
		restartServer("another-key");
		int payments = logs("BDGameSDK").size();
		GameSDK.pay(1, 600, "gem60", "Gems", "42", "hero", "1", "cb");
		settle();
		// With the server refusing the order, channel billing is never called, so the BDGameSDK
		// log size stays the same and no further game call arrives.
		assertEquals("doPayRequest, request order fail", last("SDK"));
		assertEquals(payments, logs("BDGameSDK").size());
		assertEquals(1, game().size());
	}

	@Test
	public void exitNegativeButtonGivesNothing() throws Exception {
		GameSDK.exit();
		settle();
		GameHost.press(DialogInterface.BUTTON_NEGATIVE);
		settle();
		// The negative button must not send anything to the game.
		assertTrue(game().isEmpty());
	}

	@Test
	public void shareWithoutWeChatToastsAndSendsNothing() {
		// Without WeChat installed, SendQuestion still returns 1 but shows a toast instead of
		// sending a request.
		assertEquals(1, AppPlatform.SendQuestion(42L, 1, 2, 3, 4, 5, "Quiz", "http://127.0.0.1/q?"));
		assertNotNull(ShadowToast.getLatestToast());
		for (String line : logs("WXAPI")) {
			assertFalse(line.startsWith("sendReq"));
		}
	}

	@Test
	public void noConnectedNetworkIsInactive() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both mobile and Wi-Fi are set to disconnected, so no network counts as active and the
		// result is 0.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
					true, NetworkInfo.State.DISCONNECTED));
		}
		assertEquals(0, AppPlatform.IsNetActive());
	}
}
