/*
 * Drives the home screen under Robolectric: the splash and title at launch, the six menu cards,
 * the folders made at start, the native ad cards filled from the stub's StartAppNativeAd.AVAILABLE
 * list, the screens and links each card opens, the rating dialog and interstitial on back, and the
 * info menu. Started intents are read with getNextStartedActivity, which takes each one off the
 * queue, so checks must read them in the order the clicks made them.
 */
package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	@After
	public void noAds() {
		// AVAILABLE is static, so without this the ads added in adsFillTheCardsInOrder would still
		// be there later, and the no-ad tests would break: they need loadAd to report failure and
		// need the interstitial's line to be the first StartApp log.
		StartAppNativeAd.AVAILABLE.clear();
	}

	@Test
	public void startShowsTheHomeScreen() {
		Activity home = App.launch();
		assertTrue(home instanceof HomeActivity);
		assertEquals("PicSoot", ((Toolbar) home.findViewById(R.id.tool_bar)).getTitle());
		// The stub StartAppAd dismisses the splash from a task posted two seconds ahead, so this
		// holds only while that task has not yet run.
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		assertEquals("PicSoot", App.find(splash.getWindow().getDecorView(), TextView.class, 0).getText());
		// words[i] belongs to cards[i], so both arrays must keep the same length and order.
		String[] words = { "Photo art", "Collage", "Gallery", "Rate", "Share", "More apps" };
		int[] cards = { R.id.card_view1, R.id.card_view2, R.id.card_view3, R.id.card_view4, R.id.card_view5, R.id.card_view6 };
		for (int i = 0; i < cards.length; i++) {
			assertEquals(words[i], App.find(home.findViewById(cards[i]), TextView.class, 0).getText());
		}
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Zallenia").isDirectory());
		assertTrue(new File(Environment.getExternalStorageDirectory(), ".temphotool").isDirectory());
	}

	@Test
	public void adsFillTheCardsInOrder() {
		// Only the first ad has a picture; the second, with a null image, must still fill its
		// card, as the title check below shows.
		StartAppNativeAd.AVAILABLE.add(new NativeAdDetails("First", "1,000", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		StartAppNativeAd.AVAILABLE.add(new NativeAdDetails("Second", "50", null));
		Activity home = App.launch();
		assertEquals(View.VISIBLE, home.findViewById(R.id.ad_card1).getVisibility());
		assertEquals("First", ((TextView) home.findViewById(R.id.ad_title1)).getText().toString());
		assertEquals("1,000", ((TextView) home.findViewById(R.id.ad_download1)).getText().toString());
		assertEquals("Second", ((TextView) home.findViewById(R.id.ad_title2)).getText().toString());
		// With two ads available, the stub delivers at most min(adsNumber, 2) of them in list
		// order, so the third card stays hidden.
		assertEquals(View.GONE, home.findViewById(R.id.ad_card3).getVisibility());
		home.findViewById(R.id.ad_card2).performClick();
		// The click must be the third StartApp log line, so exactly two StartApp lines must come
		// before it. The stub logs one line for each sendImpression, so this index moves if the
		// home screen sends a different number of impressions.
		assertEquals("click: Second", ShadowLog.getLogsForTag("StartApp").get(2).msg);
	}

	@Test
	public void noAdsLogsTheErrorAndShowsNone() {
		Activity home = App.launch();
		// AVAILABLE is empty here, so the stub's loadAd calls onFailedToReceiveAd, and this
		// message must be the app's first line under its tag.
		assertEquals("Error while loading Ad", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
		assertEquals(View.GONE, home.findViewById(R.id.ad_card1).getVisibility());
	}

	@Test
	public void cardsOpenTheirScreensAndLinks() {
		Activity home = App.launch();
		assertTrue(App.click(home, R.id.card_view1) instanceof ArtGridActivity);
		assertTrue(App.click(home, R.id.card_view2) instanceof CollageActivity);
		assertTrue(App.click(home, R.id.card_view3) instanceof GalleryActivity);
		// Activity checks are off by default, so the market link is started even though nothing
		// handles it.
		assertEquals("market://details?id=com.zallenia", started(home, R.id.card_view4).getDataString());
		Intent share = started(home, R.id.card_view5);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// Share is a chooser that wraps the intent carrying the text.
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out PicSoot"));
		assertEquals("market://search?q=pub:ExampleStudio", started(home, R.id.card_view6).getDataString());
	}

	@Test
	public void storeLinksWithoutAStoreOpenTheWebListings() {
		String web = "http://play.google.com/store/apps/details?id=com.zallenia";
		String publisher = "http://play.google.com/store/search?q=pub:ExampleStudio";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		for (String link : new String[] {web, publisher})
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
		// With checks on, starting an intent that nothing resolves throws. The market links
		// therefore fail, and the home screen must fall back to the two web links, which are the
		// only ones given a handler above.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity home = App.launch();
		assertEquals(web, started(home, R.id.card_view4).getDataString());
		assertEquals(publisher, started(home, R.id.card_view6).getDataString());
	}

	@Test
	public void backAsksForARatingAndLaterShowsTheInterstitial() {
		Activity home = App.launch();
		home.onBackPressed();
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Like this app?", shadowOf(rate).getTitle());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.idle();
		assertEquals("market://details?id=com.zallenia", shadowOf(home).getNextStartedActivity().getDataString());
		// The test keeps clicking rate, so the second back press must show that same dialog again.
		home.onBackPressed();
		rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertTrue(home.isFinishing());
		Activity interstitial = App.start(shadowOf(home).getNextStartedActivity());
		assertTrue(interstitial instanceof InterstitialActivity);
		assertTrue(interstitial.isFinishing());
		// No native ads exist in this test, so no impression line comes before the interstitial's
		// line.
		assertEquals("interstitial shown", ShadowLog.getLogsForTag("StartApp").get(0).msg);
	}

	@Test
	public void infoOpensTheLicenceNotes() {
		Activity home = App.launch();
		shadowOf(home).clickMenuItem(R.id.action_info);
		Activity licenses = App.start(shadowOf(home).getNextStartedActivity());
		assertTrue(((TextView) licenses.findViewById(R.id.txt_license)).getText().toString().contains("DejaVu"));
	}

	/**
	 * Clicks the card and returns the intent it started, taking it off the queue, or null if the
	 * click started nothing.
	 */
	private static Intent started(Activity home, int card) {
		home.findViewById(card).performClick();
		return shadowOf(home).getNextStartedActivity();
	}
}
