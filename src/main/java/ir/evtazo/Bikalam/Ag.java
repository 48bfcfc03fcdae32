/*
 * Configures the Adivery ad SDK with the app id once, when the application process starts.
 */
package ir.evtazo.Bikalam;

import android.app.Application;

import com.adivery.sdk.Adivery;

public class Ag extends Application {
    private static final String APP_ID = "YOUR_ADIVERY_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        Adivery.configure(this, APP_ID);
    }
}
