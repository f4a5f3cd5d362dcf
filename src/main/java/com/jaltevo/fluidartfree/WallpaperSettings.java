/*
 * Shows the wallpaper's settings screen, backed by the preference file named by SHARED_PREFS_NAME,
 * and turns taps on keyed preferences into dialogs. onCreate binds the screen to that file and
 * attaches a change listener to the FORCE checkbox that writes the static Renderer.lock flag.
 * onPreferenceTreeClick then branches on the clicked preference's key. The COLORS branch keeps an
 * integer mode both in the file and in the static Renderer.colors field, so the renderer and the
 * saved setting agree. Most other branches show a promotion, follow or rating dialog whose
 * positive button builds a view intent, often from the static store value, and starts it.
 */
package com.jaltevo.fluidartfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jaltevo.fluidartfree.GL2JNIView.Renderer;
import com.jaltevo.fluidartfree2.R;

/**
 * Hosts the settings screen and is also registered as the listener for its preference file.
 * Registration happens in onCreate and removal in onDestroy, so the listener is attached only
 * while the activity exists.
 */
public class WallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Name of the preference file shared by the settings screen and the COLORS dialog. Both must
	 * use the same name, or the dialog would read and write a different file from the one the
	 * screen shows.
	 */
	public static final String SHARED_PREFS_NAME = "wallpaperSet";
	/**
	 * Values that store may hold, compared against it in the switch statements below. Tstore and
	 * Samsung also pick the Korean message text in the JALTEVO and REVIEW dialogs.
	 */
	public static final int Google = 0;
	public static final int Amazon = 1;
	public static final int Tstore = 2;
	public static final int Samsung = 3;
	/**
	 * This selects the link set in every dialog below, one switch case per store constant.
	 */
	public static int store = Google ;
	/**
	 * This is appended to "com.jaltevo." to build the REVIEW link target. For example,
	 * "fluidartfree" gives com.jaltevo.fluidartfree.
	 */
	public static String app_id = "fluidartfree"; 
	/**
	 * Appended to the tsto.re link in the REVIEW dialog when store is Tstore.
	 */
	public static String app_id_tstore = ""; 
	/**
	 * Held as a field and replaced with a new builder on each COLORS tap.
	 */
	AlertDialog.Builder dialogBuilder;
	/**
	 * Labels for the COLORS single-choice list. The stored value is the index of the chosen label,
	 * so reordering these entries changes the meaning of values already saved.
	 */
	String[] items = { "手势控制", "多点触摸" };
	/**
	 * Reassigned by the link handlers just before they pass it to startActivity.
	 */
	Intent intent;

	private View createCustomView() {
		final LinearLayout linearLayout = new LinearLayout(this);
		final ListView listView = new ListView(this);
		final ListAdapter listAdapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, items);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {

				if (position == 0) {
					Log.e("mms", "first item");
				} else {
					Log.e("mms", "second item");
				}
			}
		});

		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(listView);

		return linearLayout;
	}

	/**
	 * The order of steps matters: bind the file name, inflate the preferences, register for
	 * changes on that file, then look up FORCE, which exists only after inflation.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The preference screen stores its values in this file, which the COLORS dialog also reads
		// and writes. It must be set before addPreferencesFromResource so the inflated preferences
		// bind to this file and not the default one.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings_lizhi11);
		// Registers on the same SharedPreferences instance that onDestroy unregisters from, so the
		// add and the remove match.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		
		// findPreference returns null when no preference has the key FORCE. The settings resource
		// must therefore define a CheckBoxPreference with that key, or the cast or the call below
		// fails.
		CheckBoxPreference force = (CheckBoxPreference) this.getPreferenceManager().findPreference("FORCE");
		// Returning true lets the checkbox store the new value in the preference file. The only
		// other effect of this listener is writing the static Renderer.lock flag.
		force.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if(newValue.toString() == "true")
					GL2JNIView.Renderer.lock = false;
				else
					GL2JNIView.Renderer.lock = true;
				return true;
			}
			
		});
	}

	/**
	 * Unregisters before calling super.onDestroy, mirroring the registration made in onCreate.
	 */
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	}

	/**
	 * Dispatches on the clicked preference's key and shows at most one dialog. It always returns
	 * false, so the click counts as unhandled and the framework's default handling still runs.
	 * getKey() is dereferenced before any comparison, so a clickable preference without a key
	 * would throw here.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		if (preference.getKey().equals("COLORS")) {
			// Reads the same file the screen was bound to in onCreate. A missing COLORS entry
			// yields 0, which selects the first label.
			SharedPreferences mPrefs = getSharedPreferences(SHARED_PREFS_NAME,
					MODE_PRIVATE);
			// Set before the dialog is built, so the list opens with the saved mode checked. For
			// example, a saved value of 1 checks the second label.
			Renderer.colors = mPrefs.getInt("COLORS", 0);

			dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setTitle("选择一种艺术模式");
			// Tapping an entry writes its index to Renderer.colors and commits it to the file
			// right away. A single-choice tap does not close the dialog; it stays open until the
			// neutral button is pressed.
			dialogBuilder.setSingleChoiceItems(items, Renderer.colors,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {

							if (item == 0) {
								Renderer.colors = 0;
								SharedPreferences prefs = getSharedPreferences(
										SHARED_PREFS_NAME, MODE_PRIVATE);
								Editor edit = prefs.edit();
								edit.putInt("COLORS", 0);
								// commit writes synchronously, so the new value is saved before
								// the click handler returns.
								edit.commit();
							} else if (item == 1) {
								Renderer.colors = 1;
								SharedPreferences prefs = getSharedPreferences(
										SHARED_PREFS_NAME, MODE_PRIVATE);
								Editor edit = prefs.edit();
								edit.putInt("COLORS", 1);
								edit.commit();
							} else if (item == 2) {
								Renderer.colors = 2;
								SharedPreferences prefs = getSharedPreferences(
										SHARED_PREFS_NAME, MODE_PRIVATE);
								Editor edit = prefs.edit();
								edit.putInt("COLORS", 2);
								edit.commit();
							}
						}
					}).create();
			// Closing only dismisses the dialog. The choice has already been saved by the list
			// handler.
			dialogBuilder.setNeutralButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});

			dialogBuilder.show();
		} else if (preference.getKey().equals("JALTEVO")) {

			// Unlike the other dialogs, this one reads store only to pick its message text. Both
			// of its links are fixed.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setTitle("Follow me !");
			if(store==Tstore || store == Samsung)
				builder.setMessage("페이스북이나 트위터를 follow 해주시면 Brightwave의 소식과 미디어아트 정보를 제공받으실 수 있습니다.");
			else
				builder.setMessage("If you follow Brightwave on twitter\n you can learn more about\n Brightwave Apps and Visual Art.");
			// The dialog cannot be cancelled, so back presses and outside taps are ignored. It
			// closes only through one of its three buttons.
			builder.setCancelable(false);
			builder.setPositiveButton("Follow on FaceBook",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// Opens a plain web link as a view intent. Whatever app handles http
							// links receives it.
							intent = new Intent(android.content.Intent.ACTION_VIEW,
									Uri.parse("http://www.facebook.com/brightwavestudio/"));
							startActivity(intent);
						}
					});
			builder.setNegativeButton("Follow on Twitter",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							intent = new Intent(android.content.Intent.ACTION_VIEW,
									Uri.parse("http://www.twitter.com/brightwavestudio/"));
							startActivity(intent);
						}
					});

			builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("FLASIAHD")) {

			// Laid out like the other promotion dialogs: a message, a positive button that opens a
			// listing for the active store, and a neutral button that only closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setMessage("Meet Flasia. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					// Each case picks the listing for the active store. The Google link is a
					// market listing keyed by package name.
					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.fluidart"));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.fluidart"));
						break;
					case Tstore:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}

					startActivity(intent);
				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("ATOMUS")) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setMessage("The must have app, Atomus is free now!");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					// Only the Google and Amazon cases build a link. For any other store the
					// handler returns before startActivity, so the button just closes the dialog.
					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.atomus"));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.atomus"));
						break;
					default:
						return;
					}
					startActivity(intent);
				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			builder.show();
		}else if (preference.getKey().equals("TRIPLEA")) {

			// Same pattern as the Flasia dialogs, but the Google and Amazon links point at the
			// tripleafree package.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setMessage("Meet Triple A. You can watch the video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					// Each of the four store constants has its own case here, so every store opens
					// some link.
					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.tripleafree"));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.tripleafree"));
						break;
					case Tstore:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					
					startActivity(intent);

				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("LINEAR")) {

			// Promotion dialog whose Google and Amazon links use the particleartfree package. The
			// Tstore and Samsung cases match those of the other promotion dialogs.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setMessage("Meet Linear Art. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.particleartfree"));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.particleartfree"));
						break;
					case Tstore:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("LIGHTNING")) {

			// Promotion dialog whose Google and Amazon links use the neoart package.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setMessage("Meet Lightning Art. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.neoart"));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoart"));
						break;
					case Tstore:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
						
					}
					startActivity(intent);

				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("FLASIA")) {

			// Same message as the FLASIAHD dialog. Its Google and Amazon links use the
			// fluidartfree package instead of fluidart.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setMessage("Meet Flasia. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo.fluidartfree"));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.fluidartfree"));
						break;
					case Tstore:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://tsto.re/0000654033"));
						break;
					case Samsung:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					startActivity(intent);
				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("REVIEW")) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			// This uses the same store split as the JALTEVO dialog: Korean text for Tstore and
			// Samsung, English otherwise.
			if( store == Tstore || store == Samsung)
				builder.setMessage("이 앱이 마음에 드시면 리뷰 하나 꼭 남겨주세요. 감사합니다 더 좋은 미디어아트 프로그램을 만들겠습니다.");
			else 
				builder.setMessage("If you like our app, would you mind talking a moment to rate it? \nThanks in advance");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					// The Google and Amazon links use app_id, and the Tstore link uses
					// app_id_tstore. Samsung falls to the default case, which returns without
					// opening anything, so on that store the button only closes the dialog.
					switch(store){
					case Google:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=com.jaltevo."+app_id));
						break;
					case Amazon:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo."+app_id));
						break;
					case Tstore:
						intent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://tsto.re/"+app_id_tstore));
						break;
					default:
						return;
					}
					startActivity(intent);
				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		} else if (preference.getKey().equals("APPS")) {

			// The dialog has a title but no message, and only two buttons.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.sungs);
			builder.setTitle("Do you need More Brightwave Apps ?");
			builder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// For Google this opens a publisher search rather than a single listing. For
					// Amazon it opens a listing with showAll=1. Any other store returns early, so
					// nothing is launched.
					switch(store){
					case Google:
					intent = new Intent(android.content.Intent.ACTION_VIEW,
							Uri.parse("http://market.android.com/search?q=pub:JalteVo"));
					break;
					case Amazon:
					intent = new Intent(android.content.Intent.ACTION_VIEW,
							Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.bigbanghd&showAll=1"));
					break;
					default:
					return;
					}
					startActivity(intent);
				}
			});
			builder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.show();
		}

		return false;
	}
}
