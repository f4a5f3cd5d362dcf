/*
 * Runs the wallpaper's settings screen against the preference file named by SHARED_PREFS_NAME and
 * answers taps on keyed preferences with dialogs. Picking an art mode writes its index to the
 * static Renderer.colors and to the "COLORS" entry of that file, so the choice is visible right
 * away and is kept across restarts. The other keys open dialogs whose buttons start ACTION_VIEW
 * intents for social pages or store listings. The static store field chooses which store address
 * is used, and for some keys it skips the launch entirely. The activity registers itself as a
 * preference-change listener in onCreate and removes itself in onDestroy.
 */
package com.jaltevo.neoart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jaltevo.neoart.GL2JNIView.Renderer;
import com.jaltevo.neoart2.R;

/**
 * Acts as the preference-change listener for its own preference file, although the callback does
 * nothing.
 */
public class WallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String SHARED_PREFS_NAME = "wallpaperSet";
	// App store this build links to (one of the constants below)
	public static int store;
	public static final int Google = 0;
	public static final int Amazon = 1;
	public static final int Tstore = 2;
	public static final int Samsung = 3;
	/**
	 * Holds only the art-mode dialog's builder. The other dialogs use local builders.
	 */
	AlertDialog.Builder dialogBuilder;
	/**
	 * Shared by all the store and social button handlers. Each handler assigns it just before
	 * calling startActivity, so it only holds the most recent launch.
	 */
	Intent intent;
	/**
	 * The index of each label is the value stored under "COLORS" and put in Renderer.colors. For
	 * example, "Art Gravity" is index 2. Reordering this array changes what each saved value
	 * means.
	 */
	String[] items = { "Art Wave", "Art Particle", "Art Gravity" };

	/**
	 * Builds a vertical layout that wraps a ListView of the same labels as the art-mode dialog.
	 * Its click handler only logs a message and stores nothing.
	 */
	private View createCustomView() {
		LinearLayout inflatedView = new LinearLayout(this);
		ListView listView = new ListView(this);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, items);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 logs one message, and every other position, 1 or 2, logs the same
				// second message.
				if (position == 0)
					Log.e("mms", "first item");
				else
					Log.e("mms", "second item");
			}

		});
		inflatedView.setOrientation(LinearLayout.VERTICAL);
		inflatedView.addView(listView);
		return inflatedView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager prefMgr = getPreferenceManager();
		// This must come before addPreferencesFromResource so the inflated preferences read and
		// write the "wallpaperSet" file rather than the default preference file.
		prefMgr.setSharedPreferencesName(SHARED_PREFS_NAME);
		// Inflates the preference tree whose keys are matched in onPreferenceTreeClick.
		addPreferencesFromResource(R.xml.settings_lizhi12);

		SharedPreferences prefs = getPreferenceManager()
				.getSharedPreferences();
		// This is the same named file set above. The registration is paired with the unregister
		// call in onDestroy.
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {

		SharedPreferences prefs = getPreferenceManager()
				.getSharedPreferences();
		// Unregisters before super.onDestroy so the preference file no longer holds a reference to
		// this finished activity.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Left empty, so preference changes made by the framework trigger no extra work here. The art
	 * mode is handled in the dialog listener instead.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	/**
	 * Chooses a dialog by the tapped preference's key using an if-else chain of string
	 * comparisons. A key that matches no branch shows nothing.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			final Preference preference) {
		if (preference.getKey().equals("COLORS")) {

			// With the same name and MODE_PRIVATE, this opens the same file the preference manager
			// was bound to in onCreate.
			SharedPreferences prefs = this.getSharedPreferences(
					SHARED_PREFS_NAME, MODE_PRIVATE);
			// Reloads the saved mode before building the dialog, so its checked row matches what
			// is stored. The default 0 checks "Art Wave" when nothing has been saved yet.
			Renderer.colors = prefs.getInt("COLORS", 0);
			dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setIcon(R.drawable.menu);
			dialogBuilder.setTitle("Choose One Art Mode");
			// The second argument is the checked index, and it is taken from Renderer.colors as
			// just reloaded.
			dialogBuilder.setSingleChoiceItems(items, Renderer.colors,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// Each branch sets the static value and persists the same number.
							// Tapping "Art Particle" gives item 1, so Renderer.colors becomes 1
							// and "COLORS" is stored as 1. A tap saves immediately, without
							// waiting for the OK button.
							if (item == 0) {
								Renderer.colors = 0;
								SharedPreferences prefs = WallpaperSettings.this
										.getSharedPreferences(
												SHARED_PREFS_NAME, MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putInt("COLORS", 0);
								// commit() writes synchronously on the UI thread and returns
								// whether the write succeeded. That result is ignored here.
								editor.commit();
							} else if (item == 1) {
								Renderer.colors = 1;
								SharedPreferences prefs = WallpaperSettings.this
										.getSharedPreferences(
												SHARED_PREFS_NAME, MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putInt("COLORS", 1);
								editor.commit();
							} else if (item == 2) {
								Renderer.colors = 2;
								SharedPreferences prefs = WallpaperSettings.this
										.getSharedPreferences(
												SHARED_PREFS_NAME, MODE_PRIVATE);
								SharedPreferences.Editor editor = prefs.edit();
								editor.putInt("COLORS", 2);
								editor.commit();
							}

						}
					});
			dialogBuilder.create();
			// OK only closes the dialog, because the choice was already saved on tap.
			dialogBuilder.setNeutralButton("O K",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();
						}
					});
			dialogBuilder.show();
		} else if (preference.getKey().equals("JALTEVO")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setTitle("Follow me !");
			// The Tstore and Samsung builds show a Korean-language message, and every other store
			// value shows the English one.
			if (store != Tstore && store != Samsung)
				builder.setMessage("If you follow Nimbus Works on twitter\n you can learn more about\n Nimbus Works Apps and Visual Art.");
			else
				builder.setMessage("페이스북이나 트위터를 follow 해주시면 Nimbus Works의 소식과 미디어아트 정보를 제공받으실 수 있습니다.");
			// The back key cannot dismiss this dialog, so it closes only through one of its three
			// buttons.
			builder.setCancelable(false);
			builder.setPositiveButton("Follow on FaceBook",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Starts an ACTION_VIEW intent for a web address, which the system
							// hands to whatever app handles that address.
							intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://www.facebook.com/nimbusworks/"));
							startActivity(intent);
						}
					});
			builder.setNegativeButton("Follow on Twitter",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://www.twitter.com/nimbusworks/"));
							startActivity(intent);
						}
					});
			builder.setNeutralButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("ATOMUS")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("The must have app, Atomus is free now!");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Only Google and Amazon have a listing address here. For any other
							// store value, the default branch returns before startActivity, so
							// pressing the button just closes the dialog.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.atomus"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.atomus"));
								break;
							default:
								return;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("LINEARHD")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("Meet Linear Art. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Each of the four store constants assigns the intent before it is
							// launched. The Tstore and Samsung addresses are the same across this
							// and the following product dialogs, and only the Google and Amazon
							// addresses differ per product.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.particleart"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.particleart"));
								break;
							case Tstore:
								intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://tsto.re/0000654033"));
								break;
							case Samsung:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
								break;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("LIGHTNINGHD")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("Meet Lightning Art. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Uses the same store switch as the LINEARHD branch, with a different
							// package in the Google and Amazon addresses.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.neoarthd"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoarthd"));
								break;
							case Tstore:
								intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://tsto.re/0000654033"));
								break;
							case Samsung:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
								break;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("TRIPLEA")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("Meet Triple A. You can watch the video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Same four-way store switch, pointing the Google and Amazon cases at
							// a different package.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.tripleafree"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.tripleafree"));
								break;
							case Tstore:
								intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://tsto.re/0000654033"));
								break;
							case Samsung:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
								break;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("LINEAR")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("Meet Linear Art. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Same store switch again. The Google and Amazon addresses name the
							// free package for Linear Art, while the LINEARHD branch names the
							// paid one.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.particleartfree"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.particleartfree"));
								break;
							case Tstore:
								intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://tsto.re/0000654033"));
								break;
							case Samsung:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
								break;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("LIGHTNING")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("Meet Lightning Art. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The Google and Amazon addresses here are the same ones the REVIEW
							// dialog opens.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.neoart"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoart"));
								break;
							case Tstore:
								intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://tsto.re/0000654033"));
								break;
							case Samsung:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
								break;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("FLASIA")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("Meet Flasia. You can watch this video to get it. \nThank you for your interest ");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Same four-way store switch, with the Google and Amazon cases naming
							// another package.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.fluidartfree"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.fluidartfree"));
								break;
							case Tstore:
								intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://tsto.re/0000654033"));
								break;
							case Samsung:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
								break;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("JORDAN")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setTitle("Follow Jordan");
			builder.setMessage("The music is provided by Jordan Vale \n Music producer, Singer, Songwriter");
			// Unlike the store dialogs, these buttons build the intent inline and do not touch the
			// shared intent field. They launch no matter what store is set to.
			builder.setPositiveButton("FaceBook",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://www.facebook.com/jordanvalepage/")));

						}
					});
			builder.setNegativeButton("JordanVale.example",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://www.jordanvale.example/")));

						}
					});
			builder.setNeutralButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("REVIEW")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setMessage("If you like our app, would you mind talking a moment to rate it? \nThanks in advance");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Works like the ATOMUS branch, with rating links for Google and
							// Amazon only. Any other store value returns before startActivity.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/details?id=com.jaltevo.neoart"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoart"));
								break;
							default:
								return;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		} else if (preference.getKey().equals("APPS")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.menu);
			builder.setTitle("Do you need More Nimbus Works Apps ?");
			builder.setPositiveButton("Yes,let's go",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The Google case opens a publisher search and the Amazon case opens a
							// listing with showAll set. Other stores fall to the default branch
							// and launch nothing.
							switch (store) {
							case Google:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://market.android.com/search?q=pub:NimbusWorks"));
								break;
							case Amazon:
								intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.bigbanghd&showAll=1"));
								break;
							default:
								return;
							}
							startActivity(intent);
						}
					});
			builder.setNeutralButton("No thanks",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.show();
		}

		// Returning false for every key, including the handled ones, tells the framework the click
		// was not consumed, so its default handling still runs, such as opening a nested
		// PreferenceScreen.
		return false;
	}

	/**
	 * Adds nothing to the base behaviour. The preference screen refreshes through the framework's
	 * own lifecycle.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

}
