/*
 * Lists the rows that dblite's gettblghalb returns, each showing its "name" on alternating
 * backgrounds, and opens Neveshte with the tapped row's "id". onCreate loads and binds the rows,
 * closes dblite, and wires the item and back-button clicks. It then requests an interstitial ad
 * that is shown the moment it loads, and a native ad that is placed in native_ad_view. Apart from
 * the preference fields that getView rewrites, no state is kept between calls.
 */
package ir.evtazo.Bikalam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryInterstitialCallback;
import com.adivery.sdk.AdiveryLoadedAd;
import com.adivery.sdk.AdiveryNativeAd;
import com.adivery.sdk.AdiveryNativeAdView;
import com.adivery.sdk.AdiveryNativeCallback;

import java.util.HashMap;
import java.util.List;

public class Listfav extends Activity {
	
	private ListView favlst;
	private List<HashMap<String, Object>> favor_lst;
	private dblite sqdb;
	private final String PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID";
	private final String InterAdv = "YOUR_INTERSTITIAL_PLACEMENT_ID";
	private SharedPreferences shapre;
	/**
	 * Overwritten from preferences on each getView call, so the current setting applies to the
	 * next row built.
	 */
	boolean lighter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.listfav);
	
	favlst = findViewById(R.id.lstghalb);

	sqdb = new dblite(getBaseContext());
	// baze() runs before the query, and dblite is closed only once the adapter holds favor_lst.
	sqdb.baze();
	favor_lst = sqdb.gettblghalb();

	String[] columnsToMap = {"name"};
	int[] fields = {R.id.txtlst};
		
	SimpleAdapter lstAdapter = new SimpleAdapter(getBaseContext(),favor_lst,R.layout.moredlst, columnsToMap , fields){
		@Override
	   	public View getView(int position, View convertView, ViewGroup parent) {
	   		View view = super.getView(position, convertView, parent);
	   		// Re-reads "lighter?", default true, for every row built; when true the keep-screen-on
	   		// flag is added to the window and is not cleared here.
	   		shapre = getApplicationContext().getSharedPreferences("Tanzimat",
					 Context.MODE_PRIVATE);
			lighter = shapre.getBoolean("lighter?", true);
			if(lighter) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			// alternate row backgrounds
			if (position%2==0) {
				// Reapplied on each call because convertView may be a recycled row; position 3,
				// for example, gets lsttwo.
				view.setBackgroundResource(R.drawable.lstone);
			}else {
				view.setBackgroundResource(R.drawable.lsttwo);
			}
	   		return view;
	   	}
	};
	favlst.setAdapter(lstAdapter);
	sqdb.close();
	
	  favlst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        		// Stops Neveshtservice when its static pakhsh field is set, before switching to
        		// the tapped item.
        		if (Neveshtservice.pakhsh != null) {
					Intent service=new Intent(getApplicationContext(),Neveshtservice.class);
					stopService(service);
				}
               Intent intent = new Intent(getBaseContext(), Neveshte.class);
               // Position i indexes favor_lst directly, so it must stay the list the adapter
               // shows; the id is passed as a string extra.
               intent.putExtra("id", favor_lst.get(i).get("id").toString());
               startActivity(intent);
          }
      });
	  
	  ImageView menubacc = findViewById(R.id.menubacc);
	  menubacc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	  
	  // The interstitial is shown as soon as it loads, whenever that happens after onCreate; only
	  // the loaded case is handled.
	  Adivery.requestInterstitialAd(this, InterAdv, new AdiveryInterstitialCallback() {
	        public void onAdLoaded(AdiveryLoadedAd ad) {
	            // Ad was loaded
	            // You can safely show the ad when this happens
	            ad.show();
	        }
	    });
	  
	  // Only onAdLoaded is handled, so native_ad_view becomes visible only when an ad actually
	  // arrives.
	  Adivery.requestNativeAd(this, PLACEMENT_ID, new AdiveryNativeCallback() {
	        public void onAdLoaded(AdiveryNativeAd ad) {
	            // Ad was loaded
	            // You can safely show the ad when this happens
	            AdiveryNativeAdView adView = findViewById(R.id.native_ad_view);
	            adView.setVisibility(View.VISIBLE);
	            adView.setNativeAd(ad);
	        }
	    });
	}
}
