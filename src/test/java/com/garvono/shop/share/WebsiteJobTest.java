/*
 * Exercises the marketing tab's store entries under Robolectric against a backend started and
 * stopped around each test. open() logs in as a manager, selects the second tab, waits until the
 * tab's club QR image is loaded, then taps the given entry and follows the screen it opens. edit()
 * opens the website editor from the preview's title menu and waits for its banners and club info.
 * The editing test changes one setting in each child screen, saves it and waits for that screen to
 * finish, then opens the editor a second time and checks that every change reads back.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;


import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.marketing.WebActivity;
import com.garvono.shop.share.marketing.entrancestore.VisitorDataActivity;
import com.garvono.shop.share.marketing.officialwebsite.ClubCodeActivity;
import com.garvono.shop.share.marketing.officialwebsite.activeplate.PlateSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditTypeSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity1;
import com.garvono.shop.share.marketing.officialwebsite.navigation.NavigationSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.project.ChooseProjectActivity;
import com.garvono.shop.share.marketing.officialwebsite.telephone.TelephoneActivity;
import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import backend.ShopBackend;
import unnamed.LoginUserManager;

/** J65-J68 the 营销 tab's store entries: visitor analytics, the micro-website's preview and editor, the club's QR code. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J65 the week's visitors of the site's pages: the totals, by technician, by page, and the daily chart. */
    @Test
    public void showsVisitorAnalytics() {
        VisitorDataActivity visitors = (VisitorDataActivity) open(R.id.act_layout);
        // Both counts are joined into one string, so a single comparison waits for both to load: 6
        // visitors and 11 visits.
        assertTrue(Screens.waitFor(() -> "6 11".equals(visitors.visitorNumberText.getText() + " " + visitors.visitNumberText.getText()), 10000));
        List<String> texts = Screens.layout(visitors.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("门店首页", "技师名片", "技师动态", "8", "12")));
        // the daily chart ends today: 2 visitors yesterday, 6 today
        Object[] daily = visitors.chartView.chartModel.series[0].data;
        // Seven daily values; index 6 is today and index 5 is yesterday.
        assertEquals("7 2 6", daily.length + " " + daily[5] + " " + daily[6]);
    }

    /** J66 the shop block opens the site's preview: the WebView is handed the club's home URL with the club id and the session's token. */
    @Test
    public void previewsWebsite() {
        Activity web = open(R.id.shop_layout);
        assertTrue(Screens.texts(web.getWindow().getDecorView()).contains("微官网预览"));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The token comes from the session that open() logged in, so the URL changes with every
        // login.
        assertEquals("https://app.example/#/home?clubId=1001&token=" + LoginUserManager.getInstance().user.getToken(), url);
    }

    /** J67 the editor from the preview: a section hidden, the activity plate renamed as a carousel, a third project featured, one tech featured (a search for a number no tech has lists none), the phone changed, the navigation address picked from a map search; the reopened editor reads them back. */
    @Test
    public void editsWebsite() {
        Activity web = open(R.id.shop_layout);
        WebsiteEditActivity editor = edit(web);

        editor.findViewById(R.id.tv_type_set).performClick();
        WebsiteEditTypeSetActivity types = (WebsiteEditTypeSetActivity) Screens.follow(editor, 10000);
        // All 5 sections must be listed before the technician row is looked up.
        assertTrue(Screens.waitFor(() -> types.typeList.getAdapter().getItemCount() == 5, 10000));
        CompoundButton techSwitch = Screens.row(types.typeList, "推荐技师").findViewById(R.id.common_view_bt_switch_tb);
        // The switch is pressed and then clicked, as a finger's touch would do, and the change
        // then asks for confirmation in a dialog.
        techSwitch.setPressed(true);
        techSwitch.performClick();
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        // The row's text changing to "隐藏" shows the hidden state was applied.
        assertTrue(Screens.waitFor(() -> Screens.layout(Screens.row(types.typeList, "推荐技师")).contains("隐藏"), 10000));

        editor.findViewById(R.id.tv_plate_set).performClick();
        PlateSetActivity plate = (PlateSetActivity) Screens.follow(editor, 10000);
        // The defaults are checked before renaming: "热门活动" in the grid style.
        assertEquals("热门活动 宫格", plate.nameInput.getText() + " " + plate.styleName.getText());
        plate.nameInput.setText("本周特惠");
        plate.styleLayout.performClick();
        View styles = Screens.dialog().getWindow().getDecorView();
        // The style dialog is laid out before the tap, as edit() does for its screen.
        Screens.layout(styles);
        assertTrue(Screens.tap(styles, "轮播"));
        plate.saveButton.performClick();
        assertTrue(Screens.waitFor(plate::isFinishing, 10000));

        // The third project cell opens the project chooser.
        editor.projectRecycler.getChildAt(2).performClick();
        ChooseProjectActivity projects = (ChooseProjectActivity) Screens.follow(editor, 10000);
        // The chooser must list 4 projects before "足底按摩" is picked.
        assertTrue(Screens.waitFor(() -> projects.projectRecycler.getAdapter().getItemCount() == 4, 10000));
        Screens.row(projects.projectRecycler, "足底按摩").performClick();
        projects.confirmButton.performClick();
        assertTrue(Screens.waitFor(projects::isFinishing, 10000));

        editor.findViewById(R.id.tv_telephone).performClick();
        TelephoneActivity phone = (TelephoneActivity) Screens.follow(editor, 10000);
        assertEquals("021-55550001", phone.telephoneEdit.getText().toString());
        phone.telephoneEdit.setText("021-66668888");
        phone.saveButton.performClick();
        assertTrue(Screens.waitFor(phone::isFinishing, 10000));

        // Location permissions are granted before the navigation screen, which the map search
        // needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        editor.findViewById(R.id.tv_navigation).performClick();
        NavigationSetActivity navigation = (NavigationSetActivity) Screens.follow(editor, 10000);
        navigation.detailLayout.performClick();
        LocationActivity1 location = (LocationActivity1) Screens.follow(navigation, 10000);
        location.binding.editSearch.setText("滨江");
        // Advances the main looper's clock by 300 ms so that a search posted after the text change
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Two results, each shown as a name and an address, so the list reads as four texts.
        assertTrue(Screens.waitFor(() -> Screens.layout(location.binding.locationRecycler).equals(List.of("滨江大道店", "上海市浦东新区滨江大道2727号", "滨江花园会所", "上海市徐汇区龙腾大道1号")), 10000));
        // Child 1 is the second result, whose address later reads back in the editor.
        location.binding.locationRecycler.getChildAt(1).performClick();
        // The title's right menu sets the location screen's result and finishes it.
        location.binding.titleView.rightMenuView.performClick();
        // The two screens were built separately, so Robolectric does not pass the result on by
        // itself; it is handed to the navigation screen here.
        shadowOf(navigation).receiveResult(location.getIntent(), shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        navigation.saveButton.performClick();
        assertTrue(Screens.waitFor(navigation::isFinishing, 10000));

        // The last cell of the tech list opens the tech chooser.
        editor.techRecycler.getChildAt(editor.techRecycler.getChildCount() - 1).performClick();
        ChooseTechActivity techs = (ChooseTechActivity) Screens.follow(editor, 10000);
        assertTrue(Screens.waitFor(() -> Screens.layout(techs.mRecycler).contains("小美（12）"), 10000));
        // Searching for a number that no tech has, then idling 500 ms, must leave the list empty.
        techs.mTagEditText.setText("99");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(), Screens.layout(techs.mRecycler));
        // Clearing the search must bring the full list back before a tech is picked.
        techs.mTagEditText.setText("");
        assertTrue(Screens.waitFor(() -> Screens.layout(techs.mRecycler).contains("小美（12）"), 10000));
        Screens.row(techs.mRecycler, "小美（12）").performClick();
        techs.sureBtn.performClick();
        assertTrue(Screens.waitFor(techs::isFinishing, 10000));

        WebsiteEditActivity again = edit(web);
        // Only tech "12" is featured now.
        assertEquals(List.of("12"), Screens.layout(again.techRecycler));
        assertTrue(Screens.layout(again.projectRecycler).containsAll(List.of("中式推拿", "精油开背", "足底按摩")));
        // The activity plate must now use the carousel adapter, matching the style chosen earlier.
        assertTrue(again.activityRecycler.getAdapter() == again.activityCarouselAdapter);
        again.findViewById(R.id.tv_telephone).performClick();
        assertEquals("021-66668888", ((TelephoneActivity) Screens.follow(again, 10000)).telephoneEdit.getText().toString());
        again.findViewById(R.id.tv_navigation).performClick();
        NavigationSetActivity address = (NavigationSetActivity) Screens.follow(again, 10000);
        // The address name and the detailed address read back from the second search result.
        assertEquals("滨江花园会所 徐汇区龙腾大道1号", address.addressInput.getText() + " " + address.detailAddressView.getText());
    }

    /** J68 the club's QR code from the stand-in's URL, saved to the gallery through the media scanner. */
    @Test
    public void savesClubCode() throws Exception {
        ClubCodeActivity code = (ClubCodeActivity) open(R.id.website_layout);
        assertTrue(Screens.texts(code.getWindow().getDecorView()).contains("Harbour Spa"));
        assertTrue(Screens.waitFor(() -> code.clubCodeImage.getDrawable() != null, 10000));
        // The bitmap's pixels are copied out so that ZXing can decode the QR code and check the
        // URL it encodes.
        Bitmap qr = ((BitmapDrawable) code.clubCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://m.shop.example/club/1001", new QRCodeReader().decode(image).getText());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The screen is laid out before saving, as in edit().
        Screens.layout(code.getWindow().getDecorView());
        code.saveButton.performClick();
        // The main looper is advanced so that the save can finish and post its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("保存成功", Screens.toast());
        Set<String> saved = ShadowMediaScannerConnection.getSavedPaths();
        // Exactly one path must have gone to the media scanner, and that file must be non-empty.
        assertTrue(saved.toString(), saved.size() == 1 && new File(saved.iterator().next()).length() > 0);
    }

    /** Opens the editor from the preview's title menu and waits for its sections. */
    private static WebsiteEditActivity edit(Activity web) {
        ((WebActivity) web).binding.titleView.rightMenuView.performClick();
        WebsiteEditActivity editor = (WebsiteEditActivity) Screens.follow(web, 10000);
        // The editor counts as loaded once it has two banners and the club info.
        assertTrue(Screens.waitFor(() -> editor.banners.size() == 2 && editor.clubInfo != null, 10000));
        // The editor is laid out so that the sections' rows exist before callers read or click
        // them.
        Screens.layout(editor.getWindow().getDecorView());
        return editor;
    }

    /** Logs in, opens the 营销 tab and taps the entry, as a user does; returns the screen it opens. */
    private static Activity open(int entry) {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        // Tab index 1 is the marketing tab.
        main.tabLayout.getTabAt(1).select();
        // the tab has loaded the club's code once it shows
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.club_qr_code) != null && ((ImageView) main.findViewById(R.id.club_qr_code)).getDrawable() != null, 10000));
        // The entry is tapped by view id, and follow() builds the screen it starts.
        main.findViewById(entry).performClick();
        return Screens.follow(main, 10000);
    }
}
