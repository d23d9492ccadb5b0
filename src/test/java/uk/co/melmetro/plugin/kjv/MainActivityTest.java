/*
 * Robolectric tests drive MainActivity through its options menu, default shared preferences and
 * WebView. They check that zoom steps are saved as truncated percentages, that a saved zoom is
 * restored at launch, that the about dialog shows and dismisses, and that passages render as HTML.
 * The shadow WebView keeps a real scale, so the zoom arithmetic can be checked. The start helper
 * seeds the "zoom" preference before building the activity, and click reads it back after a menu
 * action.
 */
package uk.co.melmetro.plugin.kjv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ScaleKeepingWebView.class)
public class MainActivityTest {

	/** Test stand-in for the host's WebView renderer, which keeps a scale. */
	@Implements(WebView.class)
	public static class ScaleKeepingWebView extends ShadowWebView {
		/**
		 * Stays 0 until setInitialScale runs; zoomIn and zoomOut multiply it, and since 1.25 * 0.8
		 * = 1.0, one step each way returns to the starting scale.
		 */
		float scale;
		@Implementation protected void setInitialScale(int percent) { scale = percent / 100f; }
		@Implementation protected boolean zoomIn() { scale *= 1.25f; return true; }
		@Implementation protected boolean zoomOut() { scale *= 0.8f; return true; }
		@Implementation protected float getScale() { return scale; }
	}

	/**
	 * A savedZoom of 0 or less leaves the preference unwritten; commit writes synchronously, so
	 * the value exists before setup creates the activity.
	 */
	private MainActivity start(String passage, int savedZoom) {
		if (savedZoom > 0)
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("zoom", savedZoom).commit();
		return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("passage", passage)).setup().get();
	}

	/**
	 * Returns -1 when no zoom has been stored, as after the about item.
	 */
	private int click(MainActivity activity, int menuId) {
		shadowOf(activity).getOptionsMenu().performIdentifierAction(menuId, 0);
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt("zoom", -1);
	}

	private String page(String passage, String title) {
		MainActivity activity = start(passage, 0);
		assertEquals(title, activity.getTitle());
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadData().data;
	}

	@Test
	public void zoomInAndOutSaveTheNewScaleAsTruncatedPercentage() {
		MainActivity activity = start(null, 111);
		assertEquals(138, click(activity, R.id.menu_zoom_in)); // 1.11 * 1.25 = 1.3875
		// 1.3875 * 0.8 gives back 1.11, stored as 111.
		assertEquals(111, click(activity, R.id.menu_zoom_out));
	}

	@Test
	public void savedZoomIsRestoredAtStart() {
		assertEquals(1f, ((WebView) start(null, 0).findViewById(R.id.webView1)).getScale(), 0f);
		assertEquals(1.5f, ((WebView) start(null, 150).findViewById(R.id.webView1)).getScale(), 0f);
	}

	@Test
	public void aboutShowsItsTextAndOkDismissesIt() {
		MainActivity activity = start(null, 0);
		click(activity, R.id.menu_about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.about), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.about_body_text),
				((TextView) dialog.findViewById(R.id.about_body_text)).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's dismissal is posted to the main looper, so it must be idled before
		// isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showsTheNamedPassageRenderedOrAnEmptyPageWithoutAsset() {
		assertTrue(page("Psalm 117", "Psalm 117").matches("<i><font color=\"blue\">All .*</font></i> <sup><font color=\"red\">1</font></sup>O Praise .*"));
		// A passage with no asset loads empty data while the title still names it.
		assertEquals("", page("Genesis 99", "Genesis 99"));
	}

	@Test
	public void showsGenesis1ByDefault() {
		// A null passage falls back to Genesis 1.
		assertTrue(page(null, "Genesis 1").contains(">1</font></sup>In the beginning"));
	}
}
