/*
 * Shows a list of rows that dblite returns for the "qari" key from the launching intent, and opens
 * Neveshte with the tapped row's id. onCreate loads the rows and binds them through a
 * SimpleAdapter whose getView animates each row by scroll direction, alternates backgrounds and
 * applies a keep-screen-on preference. It then adds a staggered fade-and-slide entry animation for
 * the list, wires the item and back-button clicks, and requests a native Adivery ad. lastPosition
 * links successive getView calls.
 */
package ir.evtazo.Bikalam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryNativeAd;
import com.adivery.sdk.AdiveryNativeAdView;
import com.adivery.sdk.AdiveryNativeCallback;

import java.util.HashMap;
import java.util.List;

public class ListBird extends Activity {

    /**
     * Rows in display order; each map needs a "name" for the text and an "id" for the tap handler.
     */
    private List<HashMap<String, Object>> ketab_lst;
    private dblite sqdb;
    /**
     * Last position built by getView; the initial -1 makes position 0 count as scrolling down.
     */
    private int lastPosition = -1;
    private final String PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID";
    private SharedPreferences shapre;
    /**
     * Reassigned from preferences on each getView call, so a setting change affects the next row
     * built.
     */
    boolean lighter;

    @SuppressLint({ "NewApi", "NewApi" })
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listfav);

        sqdb = new dblite(getBaseContext());
        // Extras must include a "qari" string, used below as the dblite query key.
        Bundle extras = getIntent().getExtras();
        
        
        // baze() precedes the query, and close() waits until the adapter is attached.
        sqdb.baze();
        ketab_lst = sqdb.getTableOfjozha(extras.getString("qari"));
        final ListView lst = findViewById(R.id.lstghalb);

        // Binds each row's "name" value to txtlst inside the moredlst layout.
        String[] columnsToMap = {"name"};
        int[] fields = {R.id.txtlst};

        @SuppressLint({ "NewApi", "NewApi" })
		SimpleAdapter lstAdapter = new SimpleAdapter(getBaseContext(),ketab_lst,R.layout.moredlst, columnsToMap , fields){
        	@Override
        	public View getView(int position, View convertView, ViewGroup parent) {
        		View view = super.getView(position, convertView, parent);
        		// Direction check: after row 7, building row 8 uses upfrombottom, while going back
        		// to row 3 uses downfromtop.
        		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),(position > lastPosition) ? R.anim.upfrombottom : R.anim.downfromtop);
        		view.startAnimation(animation);
        		lastPosition = position;
        		// The "lighter?" preference, default true, is read per row; when true
        		// FLAG_KEEP_SCREEN_ON is added and never removed here.
        		shapre = getApplicationContext().getSharedPreferences("Tanzimat",
        				 Context.MODE_PRIVATE);
        		lighter = shapre.getBoolean("lighter?", true);
        		if(lighter) {
        			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        		}
        		// Reapplied each call since a recycled convertView may carry the other background;
        		// position 4 gets lstone and position 5 lsttwo.
        		if (position%2==0) {
    				view.setBackgroundResource(R.drawable.lstone);
    			}else {
    				view.setBackgroundResource(R.drawable.lsttwo);
    			}
        		return view;
        	}
        };
        
        lst.setAdapter(lstAdapter);
        sqdb.close();

        // Each child fades in from alpha 0 while moving down from one own-height above its place,
        // both lasting 100 ms and sharing one interpolator.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(100);
        set.addAnimation(animation);

        animation = new TranslateAnimation(
          Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
          Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);

        // The 0.5 delay is a fraction of the 100 ms duration, so successive rows start 50 ms
        // apart: 0, 50, 100 ms and so on.
        LayoutAnimationController controller =
          new LayoutAnimationController(set, 0.5f);
        lst.setLayoutAnimation(controller);

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            	// A non-null static pakhsh means Neveshtservice is stopped before the next item is
            	// opened.
            	if (Neveshtservice.pakhsh != null) {
					Intent service=new Intent(getApplicationContext(),Neveshtservice.class);
					stopService(service);
				}
                 Intent intent = new Intent(getBaseContext(), Neveshte.class);
                 // Position i is looked up in ketab_lst directly, so it must match the adapter's
                 // list; the id is sent as a string.
                 intent.putExtra("id", ketab_lst.get(i).get("id").toString());
                 startActivity(intent);
            }
        });
        
        ImageView menubacc = findViewById(R.id.menubacc);
		menubacc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

        // Only onAdLoaded is implemented; native_ad_view becomes visible only once an ad arrives.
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
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
