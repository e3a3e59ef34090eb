/*
 * Runs the home screen: it sets up the toolbar, shows a splash screen, fills up to five native ad
 * cards, creates two folders on external storage, and wires six cards to other screens, store
 * pages and a share action. The native ad request is asynchronous, so the listener fills the ad
 * fields and cards later; the card click handlers read those fields only when tapped. Pressing
 * back does not close the screen but shows a rating dialog built at the end of onCreate. Its
 * buttons either open the store listing or move on to InterstitialActivity.
 */
package com.zallenia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.File;
import java.util.ArrayList;

public class HomeActivity extends ActionBarActivity {
	/**
	 * cv1 to cv6 are the feature cards. ad_card1 to ad_card5 each show one native ad, matched by
	 * number to nativeAd1 to nativeAd5 and to the ad_title, ad_download and ad_img views.
	 */
	CardView cv1, cv2, cv3, cv4, cv5, cv6, ad_card1, ad_card2, ad_card3, ad_card4, ad_card5;
	Toolbar toolbar;
	AlertDialog.Builder alert_rate;
	/**
	 * These are set only in onReceiveAd, and each stays null when fewer ads arrive than its slot
	 * number.
	 */
	private NativeAdDetails nativeAd1 = null, nativeAd2 = null, nativeAd3 = null, nativeAd4 = null, nativeAd5 = null;
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd;
	TextView ad_title1, ad_title2, ad_title3, ad_title4, ad_title5;
	TextView ad_download1, ad_download2, ad_download3, ad_download4, ad_download5;
	ImageView ad_img1, ad_img2, ad_img3, ad_img4, ad_img5; 

	/**
	 * Replaces the default back behaviour: the activity stays open and the rate dialog appears,
	 * and only its Later button finishes this screen. alert_rate is assigned in onCreate, which
	 * runs before any back press can reach here.
	 */
	@Override  
	public void onBackPressed() {   
		alert_rate.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("PicSoot");

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig()
		.setTheme(SplashConfig.Theme.USER_DEFINED)
		.setCustomScreen(R.layout.activity_splash)
				);

		ad_card1 = (CardView) findViewById(R.id.ad_card1);
		ad_card2 = (CardView) findViewById(R.id.ad_card2);
		ad_card3 = (CardView) findViewById(R.id.ad_card3);
		ad_card4 = (CardView) findViewById(R.id.ad_card4);
		ad_card5 = (CardView) findViewById(R.id.ad_card5);
		ad_title1 = (TextView) findViewById(R.id.ad_title1);
		ad_title2 = (TextView) findViewById(R.id.ad_title2);
		ad_title3 = (TextView) findViewById(R.id.ad_title3);
		ad_title4 = (TextView) findViewById(R.id.ad_title4);
		ad_title5 = (TextView) findViewById(R.id.ad_title5);
		ad_download1 = (TextView) findViewById(R.id.ad_download1);
		ad_download2 = (TextView) findViewById(R.id.ad_download2);
		ad_download3 = (TextView) findViewById(R.id.ad_download3);
		ad_download4 = (TextView) findViewById(R.id.ad_download4);
		ad_download5 = (TextView) findViewById(R.id.ad_download5);
		ad_img1 = (ImageView) findViewById(R.id.ad_img1);
		ad_img2 = (ImageView) findViewById(R.id.ad_img2);
		ad_img3 = (ImageView) findViewById(R.id.ad_img3);
		ad_img4 = (ImageView) findViewById(R.id.ad_img4);
		ad_img5 = (ImageView) findViewById(R.id.ad_img5);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		startAppNativeAd = new StartAppNativeAd(this);
		// Asks for five ads with their 72x72 icons downloaded automatically, so getImageBitmap has
		// a bitmap to hand over in onReceiveAd.
		NativeAdPreferences nativePrefs = new NativeAdPreferences()
		.setAdsNumber(5) 
		.setAutoBitmapDownload(true)
		.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE72X72);
		
		AdEventListener adListener = new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {

				ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
				// fewer than five ads may arrive; missing slots stay null
				nativeAd1 = ads.size() > 0 ? ads.get(0) : null;
				nativeAd2 = ads.size() > 1 ? ads.get(1) : null;
				nativeAd3 = ads.size() > 2 ? ads.get(2) : null;
				nativeAd4 = ads.size() > 3 ? ads.get(3) : null;
				nativeAd5 = ads.size() > 4 ? ads.get(4) : null;

				// For each filled slot the card is made visible, an impression is reported, and
				// the ad's icon, title and install count are shown. This listener is the only
				// place in this class that changes the cards' visibility; a slot with no ad keeps
				// its card as the layout left it.
				if(nativeAd1 != null){
					ad_card1.setVisibility(View.VISIBLE);
					nativeAd1.sendImpression(HomeActivity.this);
					ad_img1.setImageBitmap(nativeAd1.getImageBitmap());
					ad_title1.setText(nativeAd1.getTitle());
					ad_download1.setText(nativeAd1.getInstalls()); 
				}
				if (nativeAd2 != null) {  
					ad_card2.setVisibility(View.VISIBLE);
					nativeAd2.sendImpression(HomeActivity.this);
					ad_img2.setImageBitmap(nativeAd2.getImageBitmap());
					ad_title2.setText(nativeAd2.getTitle());
					ad_download2.setText(nativeAd2.getInstalls()); 
				}    
				if (nativeAd3 != null) {  
					ad_card3.setVisibility(View.VISIBLE);
					nativeAd3.sendImpression(HomeActivity.this);
					ad_img3.setImageBitmap(nativeAd3.getImageBitmap());
					ad_title3.setText(nativeAd3.getTitle());
					ad_download3.setText(nativeAd3.getInstalls()); 
				}    
				if (nativeAd4 != null) {  
					ad_card4.setVisibility(View.VISIBLE);
					nativeAd4.sendImpression(HomeActivity.this);
					ad_img4.setImageBitmap(nativeAd4.getImageBitmap());
					ad_title4.setText(nativeAd4.getTitle());
					ad_download4.setText(nativeAd4.getInstalls()); 
				}  
				if (nativeAd5 != null) {  
					ad_card5.setVisibility(View.VISIBLE);
					nativeAd5.sendImpression(HomeActivity.this);
					ad_img5.setImageBitmap(nativeAd5.getImageBitmap());
					ad_title5.setText(nativeAd5.getTitle());
					ad_download5.setText(nativeAd5.getInstalls()); 
				}  
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0) {
				// In case of failure - print the errors
				Log.e("MyApplication", "Error while loading Ad");
			}

		};
		// loadAd returns before any ad arrives and the listener above runs later, while the click
		// listeners below are attached right away.
		startAppNativeAd.loadAd(nativePrefs, adListener);

		// Each ad card reports a click for the ad in its own slot. The field is read at tap time
		// rather than captured now, so it sees whatever onReceiveAd last stored.
		ad_card1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				nativeAd1.sendClick(HomeActivity.this);
			}
		});
		ad_card2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				nativeAd2.sendClick(HomeActivity.this);
			}
		});
		ad_card3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				nativeAd3.sendClick(HomeActivity.this);
			}
		});
		ad_card4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				nativeAd4.sendClick(HomeActivity.this);
			}
		});
		ad_card5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				nativeAd5.sendClick(HomeActivity.this);
			}
		});

		// mkdir creates only the final folder, while the .temphotool folder below uses mkdirs,
		// which also creates any missing parents. Both steps are skipped when the folder already
		// exists.
		File folder = new File(Environment.getExternalStorageDirectory() +"/Zallenia");
		if (!folder.exists()) {
			folder.mkdir();
		}

		// The leading dot hides the folder in file listings that skip dot-files.
		String temppath = ".temphotool";
		File rootPath = new File(Environment.getExternalStorageDirectory(), temppath);
		if(!rootPath.exists()) {
			rootPath.mkdirs();
		}

		cv1 = (CardView) findViewById(R.id.card_view1);
		cv2 = (CardView) findViewById(R.id.card_view2);
		cv3 = (CardView) findViewById(R.id.card_view3);
		cv4 = (CardView) findViewById(R.id.card_view4);
		cv5 = (CardView) findViewById(R.id.card_view5);
		cv6 = (CardView) findViewById(R.id.card_view6);

		// cv1, cv2 and cv3 open the art grid, collage and gallery screens; cv4 and cv6 open store
		// pages, and cv5 shares a link.
		cv1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, ArtGridActivity.class);
				startActivity(i);
			}
		});
		cv2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, CollageActivity.class);
				startActivity(i);
			}
		});
		cv3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, GalleryActivity.class);
				startActivity(i);
			}
		});
		cv4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));  
				}catch(ActivityNotFoundException e){
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ getPackageName())));
				}
			}
		});
		cv5.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");

				// The link is built from getPackageName(), so it points at the running app's own
				// store listing.
				String sAux = "Check out PicSoot, the free app for create best photo. https://play.google.com/store/apps/details?id=" + getPackageName();
				intent.putExtra(Intent.EXTRA_TEXT, sAux);

				// createChooser makes the system show the app picker every time instead of using a
				// remembered default.
				Intent sender = Intent.createChooser(intent, "Share PicSoot");
				startActivity(sender);
			}
		});
		cv6.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
					// Opens a store search for this publisher's apps, with the same market-to-web
					// fallback as the rate card.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
				}catch(ActivityNotFoundException e){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExampleStudio")));
				}
			}
		});

		// The builder is kept in a field and onBackPressed calls show() on it. Each call creates
		// and shows a new dialog from these settings.
		alert_rate = new AlertDialog.Builder(this);
		alert_rate.setTitle("Like this app?");  
		alert_rate.setMessage("Do you have a few seconds to rate this app? We want to hear your opinion.");  
		alert_rate.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {  

			public void onClick(DialogInterface dialog, int whichButton) {  
				try{
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));  
				}catch(ActivityNotFoundException e){
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
				}
			}  
		});  

		alert_rate.setNegativeButton("Later", new DialogInterface.OnClickListener() {  
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(DialogInterface dialog, int whichButton) {  
				// Calling finish() after starting InterstitialActivity removes this screen from
				// the back stack, so backing out of the next screen does not return here.
				Intent i = new Intent(HomeActivity.this, InterstitialActivity.class);
				startActivity(i);
				finish();
			}  
		}); 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_info is handled here. The superclass result is still returned, so this
		// method does not itself report the click as consumed.
		if (item.getItemId() == R.id.action_info) {
			Intent i = new Intent(this, LicenseActivity.class);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);
	}
}
