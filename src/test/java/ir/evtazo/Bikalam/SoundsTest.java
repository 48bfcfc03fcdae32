/*
 * Walks the sound features from the launcher grid: Season's buttons, the two category lists, the
 * sound screen and its playback service, favourites, and the keep-screen-on setting. Helpers chain
 * the navigation: category goes through grid cell 0 and then a Season button, and tap opens a
 * row's Neveshte. next() asserts the target class of each hop. Before each test, every media
 * source gets a 300 ms duration, so MediaPlayer.create succeeds and completion can be reached by
 * advancing the looper.
 */
package ir.evtazo.Bikalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SoundsTest extends AppTest {
	@Before
	public void sounds() {
		// MediaInfo(300, 0) means a 300 ms duration with no preparation delay; the playback test
		// idles 400 ms to pass the end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/** From the start: the sound list, then the category's button. */
	static <T extends Activity> T category(int button, Class<T> list) throws Exception {
		fromGrid(0, Season.class).findViewById(button).performClick();
		return next(list);
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// Only laid-out children are read, so every row is returned for these three-row lists,
		// while a longer list would be cut to its visible rows.
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i)).getText().toString());
		}
		return names;
	}

	static boolean keptOn(Activity activity) {
		// Checks the FLAG_KEEP_SCREEN_ON bit in the window flags, the behaviour that Tanzimat's
		// "lighter?" setting switches.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	/** Taps a row and opens the sound screen that it starts. */
	static Neveshte tap(Activity list, int row) {
		ListView rows = list.findViewById(R.id.lstghalb);
		// The row's own child view is passed along with position and id, for listeners that read
		// the clicked view.
		rows.performItemClick(rows.getChildAt(row), row, row);
		return next(Neveshte.class);
	}

	static void showsItsCategory(int button, Class<? extends Activity> cls, String... expected) throws Exception {
		Activity list = category(button, cls);
		ListView rows = list.findViewById(R.id.lstghalb);
		assertEquals(Arrays.asList(expected), names(rows));
		// Rows alternate backgrounds, lstone for row 0 and lsttwo for row 1.
		assertEquals(R.drawable.lstone, shadowOf(rows.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.lsttwo, shadowOf(rows.getChildAt(1).getBackground()).getCreatedFromResId());
		// The setting still has its default of on, because no earlier step in these tests changed
		// it.
		assertTrue(keptOn(list));
		assertEquals(View.VISIBLE, list.findViewById(R.id.native_ad_view).getVisibility());
		// Tapping row 1 must open a sound screen that shows the same name as the list's second
		// row.
		assertEquals(expected[1], ((TextView) tap(list, 1).findViewById(R.id.txtnam)).getText().toString());
		list.findViewById(R.id.menubacc).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void seasonOpensEachCategory() throws Exception {
		Season season = fromGrid(0, Season.class);
		season.findViewById(R.id.btnheyvan).performClick();
		// next() sets up the list activity, whose intent still carries the extra that Season
		// added.
		assertEquals("heyvan", next(ListAnim.class).getIntent().getStringExtra("qari"));
		season.findViewById(R.id.btnparande).performClick();
		assertEquals("parande", next(ListBird.class).getIntent().getStringExtra("qari"));
	}

	@Test
	public void animalListShowsItsSounds() throws Exception {
		showsItsCategory(R.id.btnheyvan, ListAnim.class, "گربه", "سگ", "گاو");
	}

	@Test
	public void birdListShowsItsSounds() throws Exception {
		showsItsCategory(R.id.btnparande, ListBird.class, "گنجشک", "کلاغ", "خروس");
	}

	@Test
	public void soundScreenPlaysItsSound() throws Exception {
		// Row 2 of the animal list is the third animal seeded in dblite, whose file column names
		// R.raw.gav.
		Neveshte sound = tap(category(R.id.btnheyvan, ListAnim.class), 2);
		assertEquals("گاو", ((TextView) sound.findViewById(R.id.txtnam)).getText().toString());
		Intent play = shadowOf(app()).getNextStartedService();
		assertEquals(Neveshtservice.class.getName(), play.getComponent().getClassName());
		assertEquals(R.raw.gav, play.getIntExtra("seda", 0));
	}

	@Test
	public void playbackRunsUntilTheServiceStops() throws Exception {
		Activity list = category(R.id.btnparande, ListBird.class);
		tap(list, 0);
		// Robolectric only records the start without running the service, so the service is built
		// from the recorded intent and started by hand.
		ServiceController<Neveshtservice> service = Robolectric.buildService(Neveshtservice.class, shadowOf(app()).getNextStartedService());
		service.create().startCommand(0, 1);
		// pakhsh is static, so the test can read the player the service created.
		assertTrue(Neveshtservice.pakhsh.isPlaying());

		tap(list, 1);
		// Tapping another row records a stop of Neveshtservice before the new start.
		assertEquals(Neveshtservice.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		// onDestroy has released the player and cleared the shared field.
		assertNull(Neveshtservice.pakhsh);

		service = Robolectric.buildService(Neveshtservice.class, shadowOf(app()).getNextStartedService());
		service.create().startCommand(0, 2);
		// Idling 400 ms passes the 300 ms duration, so the completion listener calls stopSelf.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		service.destroy();
	}

	@Test
	public void favouritesFollowTheSoundScreen() throws Exception {
		// Row 2 of the bird list is the third bird, which becomes the only favourite after the
		// click.
		Neveshte sound = tap(category(R.id.btnparande, ListBird.class), 2);
		sound.findViewById(R.id.btnghalb).performClick();
		Listfav favourites = fromGrid(3, Listfav.class);
		assertEquals(Arrays.asList("خروس"), names(favourites.findViewById(R.id.lstghalb)));
		assertEquals(View.VISIBLE, favourites.findViewById(R.id.native_ad_view).getVisibility());

		// Clearing the favourite from the favourites list's own sound screen leaves no row with
		// ghalb 1, so a newly opened Listfav shows zero rows.
		tap(favourites, 0).findViewById(R.id.btnghalb).performClick();
		favourites.findViewById(R.id.menubacc).performClick();
		assertTrue(favourites.isFinishing());
		assertEquals(0, ((ListView) fromGrid(3, Listfav.class).findViewById(R.id.lstghalb)).getCount());
	}

	@Test
	public void screenIsNotKeptOnOnceSettingsClearIt() throws Exception {
		Tanzimat settings = fromGrid(2, Tanzimat.class);
		android.widget.Switch lighter = settings.findViewById(R.id.swlighter);
		assertTrue(lighter.isChecked());
		// The click flips the switch to off and the listener stores false, which both lists read
		// when they open afterwards.
		lighter.performClick();
		assertFalse(keptOn(category(R.id.btnheyvan, ListAnim.class)));
		assertFalse(keptOn(fromGrid(3, Listfav.class)));
	}
}
