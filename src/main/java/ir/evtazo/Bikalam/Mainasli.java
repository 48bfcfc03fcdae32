/*
 * The main screen: it lays out a grid of six shortcuts and a side drawer list that open other
 * screens or outside links, shows a guide dialog on first launch, and requests a native ad. Grid
 * clicks are matched on the raw grid position, while drawer clicks are shifted by one because a
 * header row takes list position 0. The drawer layout field is set in onCreate before any click
 * can reach it. Pressing back opens a confirm dialog instead of leaving at once.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryNativeAd;
import com.adivery.sdk.AdiveryNativeAdView;
import com.adivery.sdk.AdiveryNativeCallback;

public class Mainasli extends Activity implements Animation.AnimationListener  {
	Animation bozorgan;
	/**
	 * Name of the preferences file that holds the first-launch flag read in onCreate.
	 */
	public static final String first_key = "this_is_firt_key";
	public static final String bool_key = "this_is_my_key_bool";
	private boolean isFirstTime;
	/**
	 * Each label array runs in parallel with an icon array of the same length: net with imgcode
	 * for the grid, titles with images for the drawer.
	 */
	String[] titles, net;
	int[] images,imgcode;
	private final String PLACEMENT_ID = "YOUR_ADIVERY_PLACEMENT_ID";
	String version;
	GridView shabake;
	


	/**
	 * The grid arrays are filled here so they exist before onCreate hands them to the grid
	 * adapter. Their order must match the position branches in the grid click listener.
	 */
	public Mainasli() {
		net = new String[] { "لیست صدا", "توضیحات","تنظیمات",
				"علاقه مندی ها","دیگر برنامه ها","درخواست آهنگ" };
		imgcode = new int[] { R.drawable.imusical,R.drawable.ihelp,
				R.drawable.isettings,R.drawable.iheart,R.drawable.iandroid,
				R.drawable.icontact };

	}
	/** Called when the activity is first created. */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asli);
		
		Sefareshgrid gridAdapter = new Sefareshgrid(Mainasli.this,
				net, imgcode);
		shabake = findViewById(R.id.shabake);
		shabake.setAdapter(gridAdapter);
		
		shabake.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				// Position 0 is the first grid cell, so index i here matches net[i] and
				// imgcode[i].
				if (position == 0) {
					Intent ph = new Intent(Mainasli.this, Season.class);
					startActivity(ph);
				} else if(position == 1){
					Intent tb = new Intent(Mainasli.this, Aboutus.class);
					startActivity(tb);
				} else if(position == 2){
					Intent tb = new Intent(Mainasli.this, Tanzimat.class);
					startActivity(tb);
				} else if(position == 3){
					Intent tb = new Intent(Mainasli.this, Listfav.class);
					startActivity(tb);
				} else if(position == 4){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/developer/sampledev/")));
				} else if(position == 5){
					Intent tb = new Intent(Mainasli.this, Contactus.class);
					startActivity(tb);
				}
			}
		});

		ListView listView = findViewById(R.id.listView);
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(
				R.layout.navsar, listView, false);

		// The header is added as not selectable, so it takes list position 0 and every adapter row
		// is reported one higher in the drawer click listener.
		listView.addHeaderView(header, null, false);

		// Seven icons, one per entry in titles below; MyAdapter counts rows by titles.length and
		// reads images at the same index.
		images = new int[] { R.drawable.i1, R.drawable.i2, R.drawable.i3,
				R.drawable.i4, R.drawable.i5, R.drawable.i6,R.drawable.dversion, };

		try {
			// If the lookup fails, version stays null and the last drawer label reads "null" after
			// the prefix.
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		titles = new String[] { "لیست صدا",
				"تنظیمات", "علاقه مندی ها",
				"اشتراک گذاری", "ثبت نظر", "دیگر برنامه ها","نسخه " + version };

		listView.setAdapter(new MyAdapter(getApplicationContext()));
		// Assigned before the drawer listeners are attached, since both the menu icon and
		// DrawerItemClickListener call into it.
		mDrawerLayout = findViewById(R.id.drawer_layout);
		listView.setOnItemClickListener(new DrawerItemClickListener());
		ImageView navimg1 = this.findViewById(R.id.menunavi);
		navimg1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Opens from the end edge, so the layout's drawer view must use end gravity.
				mDrawerLayout.openDrawer(Gravity.END);

			}
		});
				
		
		// Show the guide popup only on the first launch
		SharedPreferences prefs = 
				getSharedPreferences(first_key, Context.MODE_PRIVATE);
		SharedPreferences.Editor edt = prefs.edit();
		// A missing key reads as false, so a fresh install counts as the first launch.
		isFirstTime = prefs.getBoolean(bool_key, false);

		if(!isFirstTime) {
			// The flag is written with a synchronous commit before the dialog is built, so the
			// guide is not shown again even if this launch is interrupted.
			edt.putBoolean(bool_key, true).commit();
			final Dialog popup = new Dialog(this,R.style.custom_popup);
	       	popup.setContentView(R.layout.avalpage);
	        popup.setTitle("راهنمای برنامه");	
	        popup.show();
	        Button btny = popup.findViewById(R.id.btnaval);
			btny.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					popup.cancel();
					
				}
			});
		}

		// Only the loaded callback is handled; if no ad arrives, the ad view is left as the layout
		// defines it.
		Adivery.requestNativeAd(this, PLACEMENT_ID, new AdiveryNativeCallback(){
			@Override
			public void onAdLoaded(AdiveryNativeAd nativeAd) {
				AdiveryNativeAdView nativeAdView = findViewById(R.id.native_ad_view);
				nativeAdView.setVisibility(View.VISIBLE);
				nativeAdView.setNativeAd(nativeAd);
			}
		});
		

	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			selectitem(position);
		}

		private void selectitem(int position) {

			// List positions are adapter indexes plus one because of the header: case 1 is
			// titles[0], up to case 6 for titles[5]. Position 7, the version row, matches no case
			// and does nothing, and case 0 is the header.
			switch (position) {
			case 1:
				Intent ph1 = new Intent(Mainasli.this, Season.class);
				startActivity(ph1);
				mDrawerLayout.closeDrawers();
				break;

			case 2:
				Intent ph4 = new Intent(Mainasli.this, Tanzimat.class);
				startActivity(ph4);
				mDrawerLayout.closeDrawers();
				break;

			case 3:
				Intent phd = new Intent(Mainasli.this, Listfav.class);
				startActivity(phd);
				mDrawerLayout.closeDrawers();
				break;

			// Builds a plain-text share message with the app name and a store link made from this
			// package name, then lets the user pick the target app.
			case 4:

				final String appName =getString(R.string.app_name);
		          String url = "https://cafebazaar.ir/app/"+ getPackageName();
		           Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			         sharingIntent.setType("text/plain");
			         sharingIntent.putExtra(Intent.EXTRA_SUBJECT,appName);
			         sharingIntent.putExtra(Intent.EXTRA_TEXT,"برنامه " +getString(R.string.app_name)+ " را از لینک زیر دریافت کنید:\n"+url);
			         startActivity(Intent.createChooser(sharingIntent,"اشتراک گذاری با"));
			         mDrawerLayout.closeDrawers();
				break;

			// Opens this app's page in the store app by pinning the intent to that app's package.
			case 5:
				String packageName = getPackageName();
				Intent intent = new Intent(Intent.ACTION_EDIT);
				intent.setData(Uri.parse("bazaar://details?id=" + packageName));
				intent.setPackage("com.farsitel.bazaar");
				startActivity(intent);
				mDrawerLayout.closeDrawers();
				break;

			case 6:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/developer/sampledev/")));
				mDrawerLayout.closeDrawers();
				break;

			case 0:

				break;

			}
		}

	}
	
	 /**
	  * Feeds the drawer from titles and images, using the position itself as both item and id.
	  */
	 private class MyAdapter extends BaseAdapter {
			private final LayoutInflater mInflater;

			public MyAdapter(Context context) {
				mInflater = LayoutInflater.from(context);
			}

			public int getCount() {
				return titles.length;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View grid;
				// A recycled row is reused as is; only its text and icon are set again below.
				if (convertView == null) {
					grid = mInflater.inflate(R.layout.lstkesho, null);

				} else {
					grid = convertView;
				}

				TextView textView = grid.findViewById(R.id.list_text);
				ImageView imageView = grid.findViewById(R.id.list_image);
				textView.setText(titles[position]);
				imageView.setImageResource(images[position]);

				return grid;
			}

		}
	 
	 /**
	  * The superclass is not called, so back never closes the screen directly; only the dialog's
	  * yes button calls finish.
	  */
	 @Override
		public void onBackPressed() {
			backButtonHandler();
			return;
		}
		/**
		 * Each back press builds a new dialog with three buttons: close the screen, dismiss, or
		 * open the store page and dismiss.
		 */
		public void backButtonHandler() {
			final Dialog dia = new Dialog(this,R.style.custom_popup);
			dia.setContentView(R.layout.dlkhoroj);
			dia.setTitle("آیا مایل به خروج هستید؟");
			dia.show();

			Button btnno = dia.findViewById(R.id.btnoo);
			Button btny = dia.findViewById(R.id.btyess);
			Button button3 = dia.findViewById(R.id.btanimm);
			
			// The animation is reloaded on every call and then started on the store button.
			bozorgan =AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.bozorg);
			
			btny.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
					
				}
			});
			btnno.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dia.cancel();
					
				}
			});
			button3.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					final String appPackageName = getPackageName();
					Intent intent = new Intent(Intent.ACTION_EDIT);
		             intent.setData(Uri.parse("bazaar://details?id=" + appPackageName));
		             intent.setPackage("com.farsitel.bazaar");
		             startActivity(intent);
		             dia.cancel();

				}
			});
			
			button3.startAnimation(bozorgan);
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
					
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
			
		}

		@Override
		public void onAnimationStart(Animation arg0) {
			
		}
		 private DrawerLayout mDrawerLayout;
}
