/*
 * Serves as a wallpaper's settings screen: it binds an XML preference hierarchy to the
 * "wallpaperSet" preferences file and answers taps on keyed preferences by opening dialogs. Taps
 * arrive in onPreferenceTreeClick, which compares the tapped preference's key against a fixed
 * list. The COLORS dialog writes the chosen index into static fields of two renderer classes and
 * into the preferences file. Most other dialogs open a link chosen by the static store value. The
 * listener registration made in onCreate is undone in onDestroy, and each link button overwrites
 * the shared intent field just before starting it.
 */
package com.jaltevo.atomus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jaltevo.atomus2.R;

/**
 * Acts as its own preference-change listener, so onCreate and onDestroy can register and
 * unregister this same instance.
 */
public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

	/**
	 * Names the preferences file that both the preference screen and the direct reads and writes
	 * of "COLORS" use; it is public so other classes can open the same file.
	 */
	public static final String SHARED_PREFS_NAME = "wallpaperSet";
	/**
	 * Codes for the value of store; each store switch below picks a link by comparing store
	 * against these four values.
	 */
	public static final int Google=0;
	public static final int Amazon=1;
	public static final int Tstore=2;
	public static final int Samsung=3;

	/**
	 * Static and never assigned in this class, so it keeps the int default 0, which equals Google,
	 * unless other code sets it. Every store switch reads its value when a button is pressed, not
	 * when the dialog opens.
	 */
	public static int store;
	/**
	 * Replaced with a fresh builder on each COLORS tap.
	 */
	AlertDialog.Builder dialogBuilder;
	/**
	 * Labels shared by the COLORS dialog and createCustomView. A label's index is the number
	 * stored under "COLORS" and copied into both renderers, so reordering the labels changes what
	 * stored values mean.
	 */
	String[] items = {"缠绕","漏斗","爱心"};
	/**
	 * Holds the Intent built by the latest link button; the button that builds it starts it at
	 * once.
	 */
	Intent intent;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The file name must be set before addPreferencesFromResource, so that preferences
		// inflated from the XML read and write "wallpaperSet" instead of the default preferences
		// file.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings_pjlizhi15);
		// Registered on that same file; onDestroy removes this registration.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

	}

	/**
	 * Builds a vertical LinearLayout holding a ListView over items. Tapping a row only writes an
	 * error-level log line with tag "mms": "first item" for position 0 and "second item" for every
	 * other row, including the third.
	 */
	private View createCustomView(){
		LinearLayout lLayout = new LinearLayout(this);
		ListView lv = new ListView(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, items);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?>parent, View v, int position, long id) {

				if(position == 0){
					Log.e("mms","first item");
				}
				else{
					Log.e("mms","second item");
				}
			}
		});
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.addView(lv);
		return lLayout;
	}

	/**
	 * Unregisters before super.onDestroy, so the preferences file stops calling back into this
	 * activity once it is destroyed.
	 */
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);    
		super.onDestroy();    
	}

	/**
	 * Receives every change to the "wallpaperSet" file while registered but does nothing; the
	 * COLORS dialog updates the renderers itself.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}

	/**
	 * Has no body, so calling it has no effect.
	 */
	public static void loadRewardedVideoAd() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Dispatches on the tapped preference's key and builds and shows a dialog for it; the dialog's
	 * buttons act later, when the user presses them.
	 */
	@SuppressWarnings("deprecation")
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

		// Keys are tested in this order and the first match wins; a key not listed shows nothing
		// and reaches the return at the end.
		if (preference.getKey().equals("REMOVEAD")) {
			// nothing happens for this key
		}

		else if (preference.getKey().equals("COLORS")) {

			// Reloads the stored choice, which defaults to 0 when the key is absent, and assigns
			// it to both renderer fields in one chained assignment, so they agree even before the
			// user picks anything. The same value marks the checked row below.
			GL2JNIView.Renderer.colors= GLES20Renderer.colors= getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).getInt("COLORS", 0);

			dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setTitle("选择艺术模式");

			dialogBuilder.setSingleChoiceItems(items, GL2JNIView.Renderer.colors,
					new DialogInterface.OnClickListener() {

				// Runs on each row tap with the row index. For example, tapping the second label
				// gives color 1, which sets both renderer fields to 1 and stores "COLORS" = 1.
				// commit writes synchronously, so the value is saved before the handler returns.
				// Indexes outside 0..2 match no branch, but items has only three rows.
				public void onClick(DialogInterface dialog, int color) {

					if (color == 0){
						GL2JNIView.Renderer.colors = color;
						GLES20Renderer.colors = color;

						SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).edit();
						editor.putInt("COLORS", 0);
						editor.commit();
					}
					else if (color == 1){
						GL2JNIView.Renderer.colors = color;
						GLES20Renderer.colors = color;

						SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).edit();
						editor.putInt("COLORS", 1);
						editor.commit();
					}
					else if (color == 2){
						GL2JNIView.Renderer.colors = color;
						GLES20Renderer.colors = color;

						SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).edit();
						editor.putInt("COLORS", 2);
						editor.commit();
					}
				}
			}).create();

			// The choice is already saved on each row tap, so this button only closes the dialog.
			dialogBuilder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();

				}
			});

			dialogBuilder.show();


		} else if (preference.getKey().equals("JALTEVO")) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setTitle("Follow me !");

			// Tstore and Samsung get the first message; Google, Amazon and any other value get the
			// English one.
			if (store == Tstore || store == Samsung){
				alertDialogBuilder.setMessage("페이스북이나 트위터를 follow 해주시면 ArtStudio의 소식과 미디어아트 정보를 제공받으실 수 있습니다.");			
			}
			else{
				alertDialogBuilder.setMessage("If you follow ArtStudio on twitter\n you can learn more about\n ArtStudio Apps and Visual Art.");
			}

			// With cancelling turned off, the back key and taps outside the dialog do not close
			// it; only one of its three buttons does.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton("Follow on FaceBook", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// The new Intent replaces whatever the shared field held from an earlier click.
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/artstudiopage/"));
					startActivity(intent);
				}
			});

			alertDialogBuilder.setNegativeButton("Follow on Twitter", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/artstudiopage/"));
					startActivity(intent);
				}
			});

			alertDialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("ATOMUSHD")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setMessage("Atomus is the most popular Interactive Art app in the world. You can watch this video to get it. \nThank you for your interest ");
			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Picks the download link for the current store. The Samsung case uses a
					// custom-scheme URI, so startActivity throws ActivityNotFoundException when no
					// installed app handles that scheme.
					switch (store) {

					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.jaltevo.bigbanghd"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.bigbanghd"));
						break;
					}

					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;

					case Samsung: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.atomus"));
						break;
					}
					}

					// Starts the Intent that the matching case has just stored in the shared
					// field.
					startActivity(intent);

				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});


			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("TRIPLEA")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setMessage("Meet Triple A. You can watch the video to get it. \nThank you for your interest ");
			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Same store dispatch as the ATOMUSHD dialog, with this dialog's own links;
					// its Tstore address matches the one in the other dialogs.
					switch (store) {

					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.jaltevo.tripleafree"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.tripleafree"));
						break;
					}

					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;

					case Samsung: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					}

					startActivity(intent);

				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});


			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("LINEAR")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setMessage("Meet Linear Art. You can watch this video to get it. \nThank you for your interest ");
			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Same dispatch again; only the Google and Amazon links differ from the
					// TRIPLEA dialog.
					switch (store) {

					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.jaltevo.particleartfree"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.particleartfree"));
						break;
					}

					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;

					case Samsung: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					}

					startActivity(intent);

				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});


			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("LIGHTNING")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setMessage("Meet Lightning Art. You can watch this video to get it. \nThank you for your interest ");
			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Same dispatch again; the Tstore and Samsung links are identical to those in
					// the LINEAR dialog.
					switch (store) {

					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.jaltevo.neoart"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.neoart"));
						break;
					}

					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;

					case Samsung: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					}

					startActivity(intent);

				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});


			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("FLASIA")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setMessage("Meet Flasia. You can watch this video to get it. \nThank you for your interest ");
			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Same dispatch again, with the Google and Amazon links changed and the Tstore
					// and Samsung links kept.
					switch (store) {

					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.jaltevo.fluidartfree"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.fluidartfree"));
						break;
					}

					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;

					case Samsung: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.bigbanghd"));
						break;
					}
					}

					startActivity(intent);

				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});


			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("SAM")) {
			// The links in this dialog use local Intents, so the shared intent field is left
			// untouched.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.aden);
			alertDialogBuilder.setTitle("Follow Sam");
			alertDialogBuilder.setMessage("The music is provided by Sam Lee \n Music producer, Singer, Songwriter");
			alertDialogBuilder.setPositiveButton("FaceBook", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					Intent facebook_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/samleepage/"));
					startActivity(facebook_intent);
				}
			});

			alertDialogBuilder.setNegativeButton("Samlee.example", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					Intent website_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.samlee.example/"));
					startActivity(website_intent);
				}
			});

			alertDialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}

		else if (preference.getKey().equals("REVIEW")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			// As in the JALTEVO dialog, Tstore and Samsung get the first message and all other
			// values the second. The icon is the same in both branches.
			if (store == Tstore || store == Samsung){
				alertDialogBuilder.setIcon(R.drawable.sungs);
				alertDialogBuilder.setMessage("이 앱이 마음에 드시면 리뷰 하나 꼭 남겨주세요. 감사합니다 더 좋은 미디어아트 프로그램을 만들겠습니다.");	
			}
			else{
				alertDialogBuilder.setIcon(R.drawable.sungs);
				alertDialogBuilder.setMessage("If you like our app, would you mind talking a moment to rate it? \nThanks in advance");

			}

			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					// Same store dispatch; here the Tstore address differs from the one used by
					// the other dialogs.
					switch (store) {

					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.jaltevo.atomus"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.atomus"));
						break;
					}

					case Tstore:
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000663189"));
						break;

					case Samsung: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.jaltevo.atomus"));
						break;
					}
					}

					startActivity(intent);
				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		else if (preference.getKey().equals("APPS")) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setIcon(R.drawable.sungs);
			alertDialogBuilder.setTitle("Do you need More ArtStudio Apps ?");
			alertDialogBuilder.setPositiveButton("Yes,let's go", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Only Google and Amazon have a link here. For Tstore, Samsung or any other
					// value, the default case returns before startActivity, so pressing the button
					// just closes the dialog.
					switch (store) {
					case Google: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:ArtStudio"));
						break;
					}
					case Amazon: {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.jaltevo.atomus&showAll=1"));
						break;
					}
					default:
						return;
					}
					startActivity(intent);

				}
			});

			alertDialogBuilder.setNeutralButton("No thanks", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}

		// Returning false reports the click as not consumed, so PreferenceActivity still runs its
		// default handling, such as opening a nested screen or firing an Intent attached to the
		// preference.
		return false;

	}

}
