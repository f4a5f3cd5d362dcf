/*
 * Robolectric tests of SevenUtils: the channel-specific init values, time parsing, the ad start
 * and end checks, the day counter, which ad network fills a container, interstitial and SDK start
 * gating, and the agreement and back dialogs. The ad SDK classes used here expose static fields
 * that the tests read. setUp clears those fields, the shared ParamManager and isInit2, so each
 * test starts in the default ad mode.
 */
package com.calnevel.dreamlizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.commonsdk.UMConfigure;
import com.yyes.CommonData;
import com.yyes.MyAppActivity;
import com.yyes.MyBackDialog;
import com.yyes.MyXieyiDialog;
import com.yyes.ParamManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SevenUtilsTest {

	Application app = RuntimeEnvironment.getApplication();
	static final long DAY = 24 * 3600;

	@Before
	public void setUp() {
		// A null channelIsOpen is the unforced mode, and an empty adTypes means no network has
		// been named.
		ParamManager.getInstance().channelIsOpen = null;
		ParamManager.getInstance().adTypes.clear();
		SevenUtils.isInit2 = false;
		TTAdSdk.config = null;
		GlobalSetting.agreeReadPrivacyInfo = null;
	}

	/** The ad start date, so many seconds before now. */
	static void endTimeAgo(long seconds) {
		// Formats the time in the yyyy-MM-dd-HH-mm-ss shape, so endTimeAgo(DAY / 2) sets a start
		// time half a day ago.
		CommonData.endTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
				.format(new Date(System.currentTimeMillis() - seconds * 1000));
	}

	void channel(String channel) {
		// Sets the channel through UMConfigure.preInit, which is the channel the isload checks see
		// in these tests.
		UMConfigure.preInit(app, "YOUR_UMENG_APPKEY", channel);
	}

	Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	static String shown(LinearLayout container) {
		return ((TextView) container.getChildAt(0)).getText().toString();
	}

	@Test
	public void initTakesTheChannelFromTheManifest() {
		// App.onCreate ran init with the manifest's channel, giving 40 end days and the default
		// GDT and CSJ ids. Rewriting UMENG_CHANNEL in the package metadata and running init again
		// switches to the huawei values: 5 end days and the huawei splash id.
		assertEquals(40, SevenUtils.endDay);
		assertEquals("YOUR_GDT_SPLASH_POS_ID", com.yyes.gdt.YYUtils.SplashPosID);
		assertEquals("YOUR_CSJ_BANNER_POS_ID", com.yyes.csj.YYUtils.BannerPosID2);
		assertEquals(1, CommonData.day_xiaomi);

		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
		SevenUtils.init(app);
		assertEquals(5, SevenUtils.endDay);
		assertEquals("YOUR_GDT_HUAWEI_SPLASH_POS_ID", com.yyes.gdt.YYUtils.SplashPosID);
		assertEquals("1.0", SevenUtils.getAppVersionName(app));
	}

	@Test
	public void getTimeParsesLocalTimeAndGivesZeroForBadText() {
		// getTime reads the dash-separated fields as local time and returns epoch seconds; text in
		// another shape returns 0.
		long expected = LocalDateTime.of(2025, 9, 30, 18, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
		assertEquals(expected, SevenUtils.getTime("2025-9-30-18-00-00"));
		assertEquals(0, SevenUtils.getTime("30.9.2025"));
	}

	@Test
	public void adsStartAfterTheEndTimePlusTheChannelsDays() {
		// Half a day after the start, oppo and google already load ads, while xiaomi, whose
		// day_xiaomi is 1, still waits and reports hindAd.
		endTimeAgo(DAY / 2);
		channel("oppo");
		assertTrue(SevenUtils.isload2(app));
		assertEquals(SevenUtils.showAd, SevenUtils.isload(app));
		channel("xiaomi");
		assertFalse(SevenUtils.isload2(app));
		assertEquals(SevenUtils.hindAd, SevenUtils.isload(app));
		channel("google");
		assertTrue(SevenUtils.isload2(app));

		// A channelIsOpen set on ParamManager overrides the date rule.
		ParamManager.getInstance().channelIsOpen = SevenUtils.showAdNoInt;
		assertEquals(SevenUtils.showAdNoInt, SevenUtils.isload(app));
	}

	@Test
	public void endDayCountsFromTheEndTime() {
		// The end day comes 40 days after the start: 39 days is before it and 41 days is past it.
		endTimeAgo(39 * DAY);
		assertFalse(SevenUtils.isEndDay(app));
		endTimeAgo(41 * DAY);
		assertTrue(SevenUtils.isEndDay(app));
	}

	@Test
	public void baiduAdShowsFromTheSecondDay() {
		// The first call stores the current time with counter 1 and returns false, and a second
		// call on the same day keeps 1. Moving the stored time back a day and a minute makes the
		// next call set 2 and return true.
		assertFalse(SevenUtils.isBaiduAdShow(app));
		assertEquals(1, SPUtils.getHuaweiNum(app));
		assertFalse(SevenUtils.isBaiduAdShow(app));
		assertEquals(1, SPUtils.getHuaweiNum(app));

		long yesterday = System.currentTimeMillis() / 1000 - DAY - 60;
		SPUtils.setHuaweiTime(app, String.valueOf(yesterday));
		assertTrue(SevenUtils.isBaiduAdShow(app));
		assertEquals(2, SPUtils.getHuaweiNum(app));
	}

	@Test
	public void adTypeIsCsjUnlessTheServerNamesAnother() {
		// With adTypes empty the home banner uses CSJ. Value 4 under isShowAdType2 switches it to
		// GDT, and 6 under isShowAdType3 makes showPic use the app's own banner. With hindAd,
		// showPicOrWorld adds nothing.
		Activity activity = activity();
		LinearLayout container = new LinearLayout(activity);
		SevenUtils.showBannerByHome(activity, container);
		assertEquals("CSJ banner YOUR_CSJ_BANNER_POS_ID", shown(container));

		ParamManager.getInstance().adTypes.put(SevenUtils.isShowAdType2, "4");
		SevenUtils.showBannerByHome(activity, container);
		assertEquals("GDT banner YOUR_GDT_BANNER_POS_ID", shown(container));
		ParamManager.getInstance().adTypes.put(SevenUtils.isShowAdType3, "6");
		SevenUtils.showPic(activity, container);
		assertEquals("MYAD banner", shown(container));

		ParamManager.getInstance().channelIsOpen = SevenUtils.hindAd;
		LinearLayout hidden = new LinearLayout(activity);
		SevenUtils.showPicOrWorld(activity, hidden);
		assertEquals(0, hidden.getChildCount());
	}

	@Test
	public void interstitialOnlyWhenAdsAreFullyOn() {
		Activity activity = activity();
		// An interstitial is returned only in the default mode; showAdNoInt returns null.
		assertNotNull(SevenUtils.showInerstitialByHome2(activity, null));
		ParamManager.getInstance().channelIsOpen = SevenUtils.showAdNoInt;
		assertNull(SevenUtils.showInerstitialByHome2(activity, null));
	}

	@Test
	public void init2NeedsAgreementOrTheSecondDayAndAdsOn() {
		// Without agreement, init2 marks itself done but configures no SDK, and with agreement
		// plus showAdNoInt it still configures none. With agreement in the default mode it sets up
		// CSJ and GDT with android id use off, and sets the app type and a utd made of the channel
		// and the version name.
		SevenUtils.init2(app);
		assertTrue(SevenUtils.isInit2);
		assertNull(TTAdSdk.config);

		com.yyes.utils.SPUtils.setXieyi(app, true);
		ParamManager.getInstance().channelIsOpen = SevenUtils.showAdNoInt;
		SevenUtils.init2(app);
		assertNull(TTAdSdk.config);

		ParamManager.getInstance().channelIsOpen = null;
		SevenUtils.init2(app);
		assertEquals("YOUR_CSJ_APP_ID", TTAdSdk.config.appId);
		assertFalse(TTAdSdk.config.customController.isCanUseAndroidId());
		assertEquals("YOUR_GDT_APP_ID", GDTAdSdk.appId);
		assertEquals("227", MyAppActivity.typeApp);
		assertEquals("oppo_1.0", ParamManager.getInstance().utd);
		assertEquals(Boolean.FALSE, GlobalSetting.agreeReadPrivacyInfo.get("android_id"));
	}

	@Test
	public void homeShowsTheAgreementUntilAgreedAndAsksOnBack() {
		// The first home screen shows the agreement with a close button and an ad. OK saves the
		// agreement, so the next home screen shows no new dialog, and back then opens
		// MyBackDialog, whose OK finishes the screen.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyXieyiDialog agreement = (MyXieyiDialog) ShadowDialog.getLatestDialog();
		assertTrue(agreement.isShowing());
		assertEquals(View.VISIBLE, agreement.mBtnClose.getVisibility());
		assertEquals("CSJ pic YOUR_CSJ_PIC_XIAOHUA_ID", shown(agreement.getViewAd()));
		agreement.mTvOK.performClick();
		assertTrue(com.yyes.utils.SPUtils.getXieyi(app));

		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(agreement, ShadowDialog.getLatestDialog());

		home.onBackPressed();
		MyBackDialog back = (MyBackDialog) ShadowDialog.getLatestDialog();
		assertEquals("CSJ pic YOUR_CSJ_PIC_XIAOHUA_ID", shown(back.getViewAd()));
		back.mTvOK.performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void huaweiBackDialogWaitsForTheSecondDayToShowAnAd() {
		// On huawei the back dialog's ad slot stays empty on the first day, and its close button
		// dismisses the dialog without finishing the activity.
		channel("huawei");
		Activity activity = activity();
		SevenUtils.showBack(activity);
		MyBackDialog back = (MyBackDialog) ShadowDialog.getLatestDialog();
		assertEquals(0, back.getViewAd().getChildCount());
		back.mBtnClose.performClick();
		assertFalse(back.isShowing());
		assertFalse(activity.isFinishing());
	}
}
