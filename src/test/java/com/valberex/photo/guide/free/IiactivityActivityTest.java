/*
 * Robolectric tests that launch IiactivityActivity through the package's launcher intent and check
 * its step texts, fonts, shaped backgrounds, click handlers and helper methods. Each test gets a
 * fresh activity from start() and reads views from the decor view, while text, font and imageRes
 * read back the shown text, the typeface's recorded family and the drawable's source resource id.
 * The ad expectations match the classes under stubs: a banner's loadAd writes "Test ad", and the
 * interstitial loads and closes synchronously, so navigation can be checked right after a click.
 * Private members are reached by reflection.
 */
package com.valberex.photo.guide.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class IiactivityActivityTest {
	
	/** Starts the screen the way the launcher does, from the manifest's MAIN/LAUNCHER entry. */
	private IiactivityActivity start() {
		Context _app = RuntimeEnvironment.getApplication();
		Intent _launch = _app.getPackageManager().getLaunchIntentForPackage(_app.getPackageName());
		// Fails here, with a clear message, if the manifest's launcher entry names some other
		// activity; a package with no launcher entry gives a null intent and throws on this line.
		assertEquals(IiactivityActivity.class.getName(), _launch.getComponent().getClassName());
		// setup() runs the lifecycle through resume, so the views, fonts, listeners and ads are
		// all in place before a test touches them.
		return Robolectric.buildActivity(IiactivityActivity.class, _launch).setup().get();
	}
	
	private static String text(View _root, int _id) {
		return ((TextView) _root.findViewById(_id)).getText().toString();
	}
	
	private static String font(View _root, int _id) {
		// For a typeface made from an asset, Robolectric's shadow keeps the asset path as the
		// family name, which is why the assertions compare paths.
		ShadowTypeface _shadow = Shadow.extract(((TextView) _root.findViewById(_id)).getTypeface());
		return _shadow.getFontDescription().getFamilyName();
	}
	
	private static int imageRes(View _root, int _id) {
		return shadowOf(((ImageView) _root.findViewById(_id)).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void opensTheStepScreen() {
		View _root = start().getWindow().getDecorView();
		// startsWith pins only the opening of each long step text, so the rest of the wording can
		// change without breaking the test.
		assertTrue(text(_root, R.id.textview22).startsWith("✔️ Push button \"B\""));
		assertTrue(text(_root, R.id.textview8).startsWith("✔️ Select layer \"Line work\""));
		assertTrue(text(_root, R.id.textview23).startsWith("For beard hair"));
		assertTrue(text(_root, R.id.textview10).startsWith("With active selection go to:"));
		assertTrue(text(_root, R.id.textview6).startsWith("After all those lines are deleted"));
		assertTrue(text(_root, R.id.textview19).startsWith("✔️ Last step."));
		assertEquals("before", text(_root, R.id.textview1));
		assertTrue(_root.findViewById(R.id.linear6texts).getBackground() instanceof ShapeDrawable);
		assertTrue(_root.findViewById(R.id.linearbeforafterbtn).getBackground() instanceof ShapeDrawable);
		TextView _paragraph = _root.findViewById(R.id.textview8);
		// A delta of 0 demands exact values: multiplier 2 and 1 px of extra spacing.
		assertEquals(2f, _paragraph.getLineSpacingMultiplier(), 0f);
		assertEquals(1f, _paragraph.getLineSpacingExtra(), 0f);
		assertEquals("fonts/nunitoregular.ttf", font(_root, R.id.textview22));
		assertEquals("fonts/nunitoregular.ttf", font(_root, R.id.textview24));
		assertEquals("fonts/nunitoextrabold.ttf", font(_root, R.id.textview1));
		assertEquals("fonts/nunitoextrabold.ttf", font(_root, R.id.textview2));
		assertEquals("fonts/nunitoextrabold.ttf", font(_root, R.id.textview3));
		for (int _id : new int[]{R.id.adview1, R.id.adview2, R.id.adview3, R.id.adview4}) {
			assertEquals("Test ad", text(_root, _id));
		}
		// No toast after launch means neither the font loading nor any ad reported an error.
		assertNull(ShadowToast.getLatestToast());
	}
	
	@Test
	public void backIconAndItsLabelCloseTheScreen() {
		// Each id gets its own activity because the first click already finishes the screen.
		for (int _id : new int[]{R.id.imageview2, R.id.textview2}) {
			IiactivityActivity _activity = start();
			_activity.findViewById(_id).performClick();
			assertTrue(_activity.isFinishing());
		}
	}
	
	@Test
	public void beforeAfterButtonSwapsImageAndLabelOnEveryTap() {
		View _root = start().getWindow().getDecorView();
		View _button = _root.findViewById(R.id.linearbeforafterbtn);
		assertEquals(R.drawable.steplinework, imageRes(_root, R.id.imageview3));
		_button.performClick();
		assertEquals("after", text(_root, R.id.textview1));
		assertEquals(R.drawable.beforefull, imageRes(_root, R.id.imageview3));
		_button.performClick();
		assertEquals("before", text(_root, R.id.textview1));
		assertEquals(R.drawable.steplinework, imageRes(_root, R.id.imageview3));
		_button.performClick();
		assertEquals("after", text(_root, R.id.textview1));
		assertEquals(R.drawable.beforefull, imageRes(_root, R.id.imageview3));
	}
	
	@Test
	public void imageview11CyclesAndShowsTheDefaultImage() throws Exception {
		IiactivityActivity _activity = start();
		ImageView _image = _activity.findViewById(R.id.imageview11);
		Field _preview = IiactivityActivity.class.getDeclaredField("imageview11Preview");
		_preview.setAccessible(true);
		// The field is expected to read 1, 0, 1 across three clicks, so it flips on every tap.
		for (double _expected : new double[]{1, 0, 1}) {
			// Clearing the image first proves that the click itself puts default_image back.
			_image.setImageDrawable(null);
			_image.performClick();
			assertEquals(_expected, _preview.getDouble(_activity), 0);
			// findViewById on the image returns the image itself, since its own id matches.
			assertEquals(R.drawable.default_image, imageRes(_image, R.id.imageview11));
		}
	}
	
	@Test
	public void nextStepGoesThroughTheInterstitialToTheNextScreen() {
		IiactivityActivity _activity = start();
		// The stubbed interstitial shows and closes inside this click, so the next screen has
		// already been requested.
		_activity.findViewById(R.id.textview24).performClick();
		assertOpensNextStep(_activity);
		assertNull(ShadowToast.getLatestToast());
	}
	
	@Test
	public void failedInterstitialToastsTheErrorCodeAndStillMovesOn() throws Exception {
		IiactivityActivity _activity = start();
		Field _listener = IiactivityActivity.class.getDeclaredField("_inter_ad_listener");
		_listener.setAccessible(true);
		((AdListener) _listener.get(_activity)).onAdFailedToLoad(3);
		assertEquals("3", ShadowToast.getTextOfLatestToast());
		assertOpensNextStep(_activity);
	}
	
	private static void assertOpensNextStep(IiactivityActivity _activity) {
		Intent _next = shadowOf(_activity).getNextStartedActivity();
		assertEquals(VactivityActivity.class.getName(), _next.getComponent().getClassName());
		assertTrue(_activity.isFinishing());
		// Building the started intent's activity checks that the next screen starts without error.
		Robolectric.buildActivity(VactivityActivity.class, _next).setup();
	}
	
	@Test
	public void helperCalls() {
		IiactivityActivity _activity = start();
		_activity.showMessage("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		Set<Integer> _seen = new HashSet<>();
		// Drawing 300 times from 3..5 and seeing all three values checks that both bounds are
		// inclusive; the chance of missing one value is about 3·(2/3)^300.
		for (int _i = 0; _i < 300; _i++) {
			int _value = _activity.getRandom(3, 5);
			assertTrue(_value >= 3 && _value <= 5);
			_seen.add(_value);
		}
		assertEquals(3, _seen.size());
		ListView _list = new ListView(_activity);
		_list.setAdapter(new ArrayAdapter<>(_activity, android.R.layout.simple_list_item_multiple_choice, new String[]{"a", "b", "c"}));
		_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		_list.setItemChecked(0, true);
		_list.setItemChecked(2, true);
		// Checking 0, then 2, then unchecking 0 leaves only position 2, which the helper returns
		// as the double 2.0.
		_list.setItemChecked(0, false);
		assertEquals(Arrays.asList(2.0), _activity.getCheckedItemPositionsToArray(_list));
		DisplayMetrics _metrics = _activity.getResources().getDisplayMetrics();
		// For example, 16 dp at density 1 gives 16 px.
		assertEquals(16 * _metrics.density, _activity.getDip(16), 0.001f);
		assertEquals(_metrics.widthPixels, _activity.getDisplayWidthPixels());
		assertEquals(_metrics.heightPixels, _activity.getDisplayHeightPixels());
		View _label = _activity.findViewById(R.id.textview2);
		int[] _location = new int[2];
		_label.getLocationInWindow(_location);
		assertEquals(_location[0], _activity.getLocationX(_label));
		assertEquals(_location[1], _activity.getLocationY(_label));
	}
	
	/** Its assets lack the app font once fontless is set. */
	public static class FontlessActivity extends IiactivityActivity {
		boolean fontless;
		
		@Override
		public AssetManager getAssets() {
			// The system assets lack the app's fonts/ files, so loading a typeface from them
			// fails.
			return fontless ? Resources.getSystem().getAssets() : super.getAssets();
		}
	}
	
	@Test
	public void missingAppFontGivesOneErrorToast() throws Exception {
		FontlessActivity _activity = Robolectric.buildActivity(FontlessActivity.class).setup().get();
		// Set only after setup, so onCreate loads the fonts normally and only the direct call
		// below fails.
		_activity.fontless = true;
		Method _changeAppFont = IiactivityActivity.class.getDeclaredMethod("_changeAppFont");
		_changeAppFont.setAccessible(true);
		_changeAppFont.invoke(_activity);
		// Exactly one toast, although several views take the font, so the failure is reported once
		// rather than per view.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Error loading app font", ShadowToast.getTextOfLatestToast());
	}
	
}
