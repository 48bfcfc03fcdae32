/*
 * Drives the launcher screen under Robolectric: the grid's six cells and the drawer's rows are
 * tapped one by one. started() reports where each tap went, either as a short activity name or as
 * action plus data for external intents. Other tests check the first-start guide dialog, the share
 * intent's store link and the exit dialog's three buttons. start also renders the screen to a PNG.
 */
package ir.evtazo.Bikalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class MainasliTest extends AppTest {
	/**
	 * The value started() gives for the developer page: a VIEW action followed by its store URL.
	 */
	static final String DEVELOPER = Intent.ACTION_VIEW + " https://cafebazaar.ir/developer/sampledev/";
	/**
	 * The value started() gives for rating: an EDIT action on the store's app-details URI, sent by
	 * both the drawer and the exit dialog.
	 */
	static final String RATE = Intent.ACTION_EDIT + " bazaar://details?id=ir.evtazo.Bikalam";

	/** Where the last startActivity goes: the activity's name, or the action and data. */
	static String started() {
		// Taking the intent removes it from the queue, so each call sees only the next start; null
		// means nothing was started since the last read.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// Explicit intents give their short class name, such as ".Season"; implicit ones give
		// action and data, so a chooser without data gives its action plus " null".
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void start() throws Exception {
		Activity main = launch();
		assertTrue(app() instanceof Ag);
		assertTrue(main instanceof Mainasli);
		GridView grid = main.findViewById(R.id.shabake);
		assertEquals(6, grid.getCount());
		// Cell 5 is the last of the six; a null convertView makes the adapter inflate a fresh
		// cell.
		TextView title = grid.getAdapter().getView(5, null, grid).findViewById(R.id.list_text);
		assertEquals("درخواست آهنگ", title.getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.native_ad_view).getVisibility());

		View screen = main.getWindow().getDecorView();
		// Bitmap.createBitmap throws on a zero size, so this relies on setup() having laid the
		// decor view out; NATIVE graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must exist or the
		// stream throws FileNotFoundException.
		try (FileOutputStream png = new FileOutputStream("target/mainasli.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}

	@Test
	public void guideShowsOnTheFirstStartOnly() throws Exception {
		launch();
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		guide.findViewById(R.id.btnaval).performClick();
		assertFalse(guide.isShowing());
		// The second launch must show no new dialog: the latest dialog is still the first one,
		// which proves the dismissal was remembered.
		launch();
		assertSame(guide, ShadowDialog.getLatestDialog());
	}

	@Test
	public void gridOpensEachScreen() throws Exception {
		GridView grid = launch().findViewById(R.id.shabake);
		String[] expected = { ".Season", ".Aboutus", ".Tanzimat", ".Listfav", DEVELOPER, ".Contactus" };
		for (int cell = 0; cell < expected.length; cell++) {
			// All cells are tapped on one activity, and started() consumes each tap's intent
			// before the next tap.
			grid.performItemClick(null, cell, cell);
			assertEquals(expected[cell], started());
		}
	}

	@Test
	public void drawerOpensFromTheMenuAndClosesOnAChoice() throws Exception {
		Activity main = launch();
		ListView drawer = main.findViewById(R.id.listView);
		assertEquals(View.GONE, drawer.getVisibility());
		// Row 7 is the version label; the loop below expects it to start nothing and leave the
		// drawer open.
		TextView version = drawer.getAdapter().getView(7, null, drawer).findViewById(R.id.list_text);
		assertEquals("نسخه 1.0", version.getText().toString());

		// Index 0 is never read, because the loop starts at row 1.
		String[] expected = { null, ".Season", ".Tanzimat", ".Listfav", Intent.ACTION_CHOOSER + " null", RATE, DEVELOPER, null };
		for (int row = 1; row <= 7; row++) {
			// The drawer is reopened before each row, since every choice but row 7 closes it
			// again.
			main.findViewById(R.id.menunavi).performClick();
			assertEquals(View.VISIBLE, drawer.getVisibility());
			drawer.performItemClick(null, row, row);
			assertEquals(expected[row], started());
			assertEquals(row == 7 ? View.VISIBLE : View.GONE, drawer.getVisibility());
		}
	}

	@Test
	public void drawerSharesAStoreLink() throws Exception {
		Activity main = launch();
		((ListView) main.findViewById(R.id.listView)).performItemClick(null, 4, 4);
		// The chooser carries the actual share intent in EXTRA_INTENT.
		Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://cafebazaar.ir/app/ir.evtazo.Bikalam"));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		Activity main = launch();
		main.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertNotNull(exit.findViewById(R.id.btanimm).getAnimation());
		exit.findViewById(R.id.btnoo).performClick();
		assertFalse(exit.isShowing());
		// "No" only dismisses the dialog; the activity keeps running.
		assertFalse(main.isFinishing());

		main.onBackPressed();
		exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.btanimm).performClick();
		// The animated button doubles as the rate link and closes the dialog after starting it.
		assertEquals(RATE, started());
		assertFalse(exit.isShowing());

		main.onBackPressed();
		// The back press only shows the dialog, so nothing has been started until "yes" is tapped.
		assertNull(started());
		ShadowDialog.getLatestDialog().findViewById(R.id.btyess).performClick();
		assertTrue(main.isFinishing());
	}
}
