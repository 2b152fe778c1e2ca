/*
 * Drives the game activity under Robolectric by calling its static entry points, then checks the
 * effects: started intents, shown dialogs and toasts, views in the layout, the vibrator, and
 * messages logged under the game's tag and the games client's tag. Each test gets a freshly set-up
 * activity with no SKU paid. Any step that may post to the main thread is followed by idle()
 * before asserting. The log readers clear the shared log, so each check sees only what the last
 * step produced.
 */
package org.cocos2dx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.FrameLayout;

import com.cookiebit.staticquest.R;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.google.android.gms.games.GamesClient;
import com.tapfortap.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationDemoTest {
	/**
	 * Parallel to NATIVES: index i is shop id i + 1, so shop id 5 buys removeads and is expected
	 * to reach nativeBuyAds.
	 */
	private static final String[] SKUS = {"unblockslot4", "unblockweaponbb08", "unblockweaponld08",
			"unblockweaponma08", "removeads", "buymoney001", "buymoney02", "buymoney03", "buypotion01",
			"buypotion02", "buypotion003", "buypotion004"};
	/**
	 * Only the first five entries are expected back from a restore (shop id 13); the money and
	 * potion entries are not.
	 */
	private static final String[] NATIVES = {"nativeBuySlot4", "nativeBuyBB08", "nativeBuyLD08",
			"nativeBuyMA08", "nativeBuyAds", "nativeBuyMoney01", "nativeBuyMoney02", "nativeBuyMoney03",
			"nativeBuyPotion01", "nativeBuyPotion02", "nativeBuyPotion03", "nativeBuyPotion04"};

	private ActivityController<ApplicationDemo> controller;
	private ApplicationDemo activity;

	@Before
	public void start() {
		// The paid set in IabHelper is static and outlives each test, so it is emptied here; with
		// no argument every purchase flow fails until a test names paid SKUs.
		IabHelper.setPaid();
		// setup() takes the activity through create, start and resume, so the games client exists
		// before any test body runs.
		controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		// Runs everything queued on the main looper, such as the sign-in check GamesClient.connect
		// posts; without it the callbacks never fire and isSignedIn stays false.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What has reached the game, and the games client, through their logs since the last call. */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		// Clears the entries for every tag, not just this one, so a later call for another tag
		// also starts from here.
		ShadowLog.clear();
		return messages;
	}

	private static List<String> gameLog() {
		return log("staticquest");
	}

	@Test
	public void startsWithTextFieldBillingAndPausesResumes() {
		Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.helloworld_gl_surfaceview);
		assertSame(activity.findViewById(R.id.textField), glView.getTextField());
		// Expected without idling: startSetup calls its listener at once.
		assertTrue(log("TAG").contains("Setup finished."));
		// Passes as long as pausing and resuming throws nothing.
		controller.pause().resume();
	}

	@Test
	public void openURLStartsView() {
		ApplicationDemo.openURL("https://example.org/game");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.org/game"), started.getData());
	}

	@Test
	public void vibrateRunsVibrator() {
		ApplicationDemo.Vibrate(300);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void bannerIsAddedOnceAndRemovedOnce() {
		FrameLayout layout = activity.findViewById(R.id.layoutid);
		int children = layout.getChildCount();
		// Hiding with no banner shown must leave the layout unchanged.
		ApplicationDemo.HideAd();
		idle();
		assertEquals(children, layout.getChildCount());
		ApplicationDemo.ShowAd();
		// The second call must not add a second banner.
		ApplicationDemo.ShowAd();
		idle();
		assertEquals(children + 1, layout.getChildCount());
		assertTrue(layout.getChildAt(children) instanceof AdView);
		ApplicationDemo.HideAd();
		idle();
		assertEquals(children, layout.getChildCount());
	}

	@Test
	public void videoAdGivesFreeCoins() {
		ApplicationDemo.ShowVideoAd();
		idle();
		// The video listener hears shown, started, completed unskipped and hidden, in that order;
		// exactly one free-coin call is expected from that.
		assertEquals(Arrays.asList("nativeFreeCoin"), gameLog());
	}

	@Test
	public void unpaidPurchaseReachesNothing() {
		ApplicationDemo.BuyShop(1);
		idle();
		// start() left nothing paid, so the purchase flow fails and no native call is expected.
		assertEquals(Arrays.asList(), gameLog());
	}

	@Test
	public void eachShopIdBuysItsOwnSkuWhenPaid() {
		for (int i = 0; i < SKUS.length; i++) {
			// Marks only this SKU paid, so a shop id mapped to the wrong SKU fails its flow and
			// logs nothing.
			IabHelper.setPaid(SKUS[i]);
			ApplicationDemo.BuyShop(i + 1);
			idle();
			assertEquals("shop id " + (i + 1), Arrays.asList(NATIVES[i]), gameLog());
		}
	}

	@Test
	public void restoreBringsBackJustTheUnlocks() {
		IabHelper.setPaid(SKUS);
		// Shop id 13 is one past the twelve SKUs; the inventory holds every SKU here, yet only the
		// first five natives are expected.
		ApplicationDemo.BuyShop(13);
		idle();
		assertEquals("Connecting...", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(NATIVES).subList(0, 5), gameLog());
	}

	@Test
	public void isOnlineFollowsActiveNetwork() {
		assertEquals(1, ApplicationDemo.isOnline());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric starts with a connected active network; removing it must make isOnline
		// report 0.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, ApplicationDemo.isOnline());
	}

	@Test
	public void scoreStateStartsClearAndResets() {
		assertEquals(0, ApplicationDemo.isScoreUpdate());
		assertEquals(0, ApplicationDemo.getActualRank());
		assertEquals(0, ApplicationDemo.getActualScore());
		assertEquals(0, ApplicationDemo.getNextScore());
		assertEquals(0, ApplicationDemo.getMyIDSurv());
		for (int i = 0; i < 5; i++) {
			assertEquals(0, ApplicationDemo.getRankSurv(i));
			assertEquals(0, ApplicationDemo.getScoreSurv(i));
			assertEquals("Player", ApplicationDemo.getNameSurv(i));
		}
		// Forces the flags on, so the init calls are seen to reset them.
		ApplicationDemo._updateScore = 1;
		ApplicationDemo._updateScoreSurv = 1;
		ApplicationDemo.initScoreUpdate();
		ApplicationDemo.initScoreUpdateSurv();
		assertEquals(0, ApplicationDemo.isScoreUpdate());
		assertEquals(0, ApplicationDemo.isScoreUpdateSurv());
	}

	@Test
	public void scoresAndAchievementsReachClientOnlyWhenSignedIn() {
		ApplicationDemo.UpdateScore(1200);
		ApplicationDemo.UpdateAchievePercent("firstBoss", 25);
		assertEquals(Arrays.asList(), log(GamesClient.TAG));
		// Sign-in completes only once idle runs the posted connect, which succeeds because the
		// default network is connected.
		ApplicationDemo.gameServicesSignIn();
		idle();
		ApplicationDemo.UpdateScore(1200);
		ApplicationDemo.UpdateAchievePercent("firstBoss", 25);
		assertEquals(Arrays.asList("submitScore YOUR_LEADERBOARD_ID 1200", "incrementAchievement firstBoss 25"),
				log(GamesClient.TAG));
	}

	@Test
	public void leaderboardsAndAchievementsAskForSignInThenOpen() {
		ApplicationDemo.openAchieveList();
		// While signed out, both lists show a dialog instead of starting a screen.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ApplicationDemo.openLeaderList();
		Dialog signIn = ShadowDialog.getLatestDialog();
		assertTrue(signIn.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Clicking the sign-in image is expected to dismiss the dialog and begin sign-in, which
		// completes on idle.
		signIn.findViewById(R.id.imageGoogleSign).performClick();
		assertFalse(signIn.isShowing());
		idle();
		assertTrue(activity.isSignedIn());
		ApplicationDemo.openLeaderList();
		// Once signed in, the leaderboard screen is started for a result and carries its
		// leaderboard id as an extra.
		Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(GamesClient.ACTION_LEADERBOARD, leaderboard.getAction());
		assertEquals("YOUR_LEADERBOARD_ID", leaderboard.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
		ApplicationDemo.openAchieveList();
		assertEquals(GamesClient.ACTION_ACHIEVEMENTS,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void activityResultGoesThroughBillingToBaseActivity() {
		ApplicationDemo.gameServicesSignIn();
		idle();
		ApplicationDemo.openAchieveList();
		Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
		// No assertion: the test passes if delivering the screen's result throws nothing; the
		// billing helper's handleActivityResult returns false, so billing does not claim the
		// result.
		shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent());
	}

	/**
	 * Clicks one button of the latest alert dialog, runs anything the click posts, and expects the
	 * dialog dismissed.
	 */
	private static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void reviewYesOpensReviewPageNoDoesNothing() {
		ApplicationDemo.launchReview();
		idle();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// Declining must call nothing in the game.
		assertEquals(Arrays.asList(), gameLog());
		ApplicationDemo.launchReview();
		idle();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("nativelaunchReviewPage"), gameLog());
	}

	@Test
	public void exitYesFinishesNoStays() {
		ApplicationDemo.launchExit();
		idle();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// Declining leaves the activity running; accepting below finishes it.
		assertFalse(activity.isFinishing());
		ApplicationDemo.launchExit();
		idle();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
