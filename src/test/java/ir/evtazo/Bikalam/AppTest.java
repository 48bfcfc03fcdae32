package ir.evtazo.Bikalam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.AdapterView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does and follows it from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The manifest's application (Robolectric creates it), then its launcher activity. */
	static Activity launch() throws Exception {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** Sets up the activity that the last startActivity asked for, after checking that it is cls. */
	static <T extends Activity> T next(Class<T> cls) {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** From the start, taps the main grid's cell and opens the screen it starts. */
	static <T extends Activity> T fromGrid(int cell, Class<T> cls) throws Exception {
		AdapterView<?> grid = launch().findViewById(R.id.shabake);
		grid.performItemClick(null, cell, cell);
		return next(cls);
	}
}
