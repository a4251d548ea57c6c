/*
 * Hosts a four-page screen where a TabHost strip and a ViewPager of fragments stay in step, each
 * moving the other when the user taps a tab or swipes a page. On creation it also keeps the
 * display on, starts loading a HouseAdsDialog, asks for the phone-state permission on newer
 * Android versions and fills the shared Constants.arr_app_info list with apps not yet installed.
 * Back, the up arrow and the quit menu item all go through Quit, which shows a CustomDialogClass
 * with a random image instead of closing. On destroy it stops TilawatService if it is running and
 * shows a randomly chosen message in a custom toast. The static isQuit flag is cleared in onCreate
 * and checked in onResume, so the screen closes itself if it is resumed after the flag was set
 * true.
 */
package kq.quran.pak;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.house.ads.HouseAdsDialog;
import com.brarelix.house.ads.listener.AdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kq.quran.pak.dialogs.NoteDialog;
import kq.quran.pak.models.AppInfo;
import kq.quran.pak.utils.DeviceUtils;
import kq.quran.pakmp3surahyaseen.R;

@SuppressWarnings("deprecation")
public class SurahYaseenTabs extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, NoteDialog.NoteDialogListener {
    private TabHost mTabHost;
    private ViewPager mViewPager;
    /**
     * Images for the quit dialog. Quit picks one index with Random.nextInt(appsImages.length), so
     * with the 23 entries here the index runs from 0 to 22. It passes both the drawable and that
     * index on.
     */
    public static int[] appsImages = {
            R.drawable.donation_queries,
            R.drawable.shaban_ke_fazail,
            R.drawable.surah_al_fath,
            R.drawable.surah_muzammil,
            R.drawable.surah_kahf,
            R.drawable.surah_ikhlas,
            R.drawable.surah_as_sajdah,
            R.drawable.surah_ar_rahman_mp3,
            R.drawable.remember_things,
            R.drawable.surah_ar_rahman,
            R.drawable.islamic_books,
            R.drawable.surah_mulk,
            R.drawable.surah_maryam_mp3,
            R.drawable.surah_waqiah,
            R.drawable.surah_yusuf_mp3,
            R.drawable.surah_muhammad,
            R.drawable.kq_dishes,
            R.drawable.ayatul_kursi_with_mp3,
            R.drawable.darood_tanjeena,
            R.drawable.surah_al_baqrah,
            R.drawable.candle_torch,
            R.drawable.surah_yasin,
            R.drawable.css_preparation,
    };
    HouseAdsDialog houseAds;
    MyPageAdapter pageAdapter;
    /**
     * Static, so it outlives this instance. onCreate sets it false, and onResume finishes the
     * activity whenever it is true.
     */
    public static boolean isQuit = true;//is quit surahyaseentabs activity ?
    /**
     * Filled only in onDestroy and cleared at the end of it, so it is empty for the rest of the
     * activity's life.
     */
    ArrayList<String> arr_msgs = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surah_yaseen_tabs);
        isQuit = false;
        // Applies while this window is in front, so the display does not turn off on this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager = findViewById(R.id.viewpager);

        // The tabs are built before the page-change listener is attached below, because that
        // listener's onPageScrolled calls mTabHost and needs it set.
        initialiseTabHost();

        List<Fragment> fragments = getFragments();
        pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pageAdapter);
        mViewPager.setOnPageChangeListener(this);
        // With four pages, a limit of 3 keeps every page besides the current one alive, so no
        // fragment is torn down and rebuilt when swiping across the tabs.
        mViewPager.setOffscreenPageLimit(3);

        kqInnovationsAds();
        checkReadPhoneStatePermission();
        MoreApps();
    }

    /**
     * Configures the dialog and starts the first load. The listener reacts only to a failed load,
     * which it answers by calling loadAds again, so loading is retried after every failure.
     */
    private void kqInnovationsAds() {
        houseAds = new HouseAdsDialog(this);
        houseAds.setUrl("http://house-ads.example/my_apps.json");
        houseAds.hideIfAppInstalled(false);
        houseAds.setCardCorners(100);
        houseAds.setCtaCorner(100);
        houseAds.setForceLoadFresh(false);
        houseAds.showHeaderIfAvailable(false);
        houseAds.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed() {
                houseAds.loadAds();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onApplicationLeft() {
            }
        });
        houseAds.loadAds();
    }

    /**
     * Gives the spec its content from a MyTabFactory built on the activity, then adds it. Tabs
     * take their index from the order of these calls.
     */
    private static void AddTab(SurahYaseenTabs activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new MyTabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab index and page index are the same number because tabs and fragments are added in the
        // same order: Read, Listen, History, Fazeelat. Tapping the second tab, for example, gives
        // 1 and shows the Listen fragment.
        int pos = this.mTabHost.getCurrentTab();
        this.mViewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Syncs the other way on every scroll callback. It reads the pager's current item rather
        // than the position argument, so the highlighted tab follows only once the pager has
        // actually switched pages.
        int selectedItem = mViewPager.getCurrentItem();
        mTabHost.setCurrentTab(selectedItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * List order is page order and must match the tab order in initialiseTabHost. Adding or
     * reordering a page here needs the same change there.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();
        Main f1 = Main.newInstance("Read");
        Listen f2 = Listen.newInstance("Listen");
        History f3 = History.newInstance("History");
        Fazeelat f4 = Fazeelat.newInstance("Fazeelat");
        fList.add(f1);
        fList.add(f2);
        fList.add(f3);
        fList.add(f4);

        return fList;
    }

    private void initialiseTabHost() {
        // The host must carry the framework id android.R.id.tabhost. setup() must run before any
        // addTab call, because this host comes from a layout rather than a TabActivity.
        this.mTabHost = findViewById(android.R.id.tabhost);
        this.mTabHost.setup();
        SurahYaseenTabs.AddTab(SurahYaseenTabs.this, this.mTabHost, this.mTabHost.newTabSpec("Read").setIndicator("Read", getResources().getDrawable(R.drawable.tab_read)));
        SurahYaseenTabs.AddTab(SurahYaseenTabs.this, this.mTabHost, this.mTabHost.newTabSpec("Listen").setIndicator("Listen", getResources().getDrawable(R.drawable.tab_listen)));
        SurahYaseenTabs.AddTab(SurahYaseenTabs.this, this.mTabHost, this.mTabHost.newTabSpec("History").setIndicator("History", getResources().getDrawable(R.drawable.tab_history)));
        SurahYaseenTabs.AddTab(SurahYaseenTabs.this, this.mTabHost, this.mTabHost.newTabSpec("Fazeelat").setIndicator("Fazeelat", getResources().getDrawable(R.drawable.tab_fazeelat)));
        // Attached only after every tab exists, so adding the first tab does not call onTabChanged
        // while the pager still has no adapter.
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Like the up arrow and the quit item, it opens the
        // quit dialog.
        Quit();
    }

    /**
     * False until the first onResume, which uses it to choose the entry animation once.
     */
    boolean flag_slide_activity = false;

    public void Quit() {
        // Example: a draw of 5 shows appsImages[5] and also passes 5, so the dialog knows which
        // entry it is showing.
        int rnd = new Random().nextInt(appsImages.length);
        CustomDialogClass customDialogClass = new CustomDialogClass(this, appsImages[rnd], rnd);
        customDialogClass.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The messages are added each time the activity is destroyed, and then one is drawn at
        // random. With the 54 entries below, the index runs from 0 to 53.
        arr_msgs.add("Please don't forget me, my parents, my family and my team in your prayers. Bilal Ahmed");
        arr_msgs.add("Naimat Ka Milna Azmaish Hai K Tumne Shukar Ada Kia Ya Na Shukri Ki. Noor Apps");
        arr_msgs.add("ALLAH Pak se Rishta Jordo sub tutay rishte jud jaye ge. Noor Apps");
        arr_msgs.add("Note: Dear users, " + ((char) 34) + "If you have any suggestions or bugs to report, Please send us email." + ((char) 34) + " ");
        arr_msgs.add("Zamana buray logo ki burai ki waja se kharab nahi hota Balky Achay logo ki khamoshi ki waja se kharab hota hai. Noor Apps");
        arr_msgs.add("Hamesha RABB SayPur'Umeed Rehna Kiyun Kay Kayenaat Mein Jitni Jaldi RAB Raazi Hota Hai Itni Jaldi Koi Raazi NahiHota.");
        arr_msgs.add("Zindgi me jo chaho hasil kr lo. Bus Itna khayal rakhna K Apki manzil ka Rasta kabhi logon ky Dilon ko Torta Huwa Na guzry. Noor Apps");
        arr_msgs.add("Kisi Ko Haqeer Our Kamzor Na Smjho. Q K, Rasty Main Chota Sa Patthar Bhi Ap Ko Munh K Bal Gira Skta Ha. (Ap ka dost Bilal Ahmed)");
        arr_msgs.add("Barkat tumhare buzurgon k sath ha. (Hadees-e-Pak)");
        arr_msgs.add("Haq bat karne me na darna, agarche badshah hi q na ho. Bilal Ahmed");
        arr_msgs.add("Allah humare mulk ko aman ka gehwara banae. Ameen (Bilal Ahmed)");
        arr_msgs.add("Haqiqi dard to woh ha, jo dosron ko dekh kar mile. apna dard to janwar ko bhi mehsoos hota ha. Noor Apps");
        arr_msgs.add("Insan ka Sab sy Barra NuQsan Maal O Jaan ka Chala Jana Nahe Bal k, Kisi ki Nazar sy Gir Jana hy. Bilal Ahmed");
        arr_msgs.add("Insan Pareshanion Ki Ginti Krne Ka Mahir Hai, Lekin Naimaton Ka Hisaab Rakhna Bhool Jata Hai. Bilal Ahmed");
        arr_msgs.add("Do Din Ki Zindgi Ko Do Hi Usulon K Saath Guzar0.. Milo To Phool Ban Kr Bikhro To Khushbu Ban Kar!. Bilal Ahmed");
        arr_msgs.add("Gussa Asay Andhee Hy Jo Dimag Ka Charaag Buja Dete Hy. Bilal Ahmed");
        arr_msgs.add("3 Rishte 3 Waqton Par Pehchane Jate Hein. 1-Olaad Burhapay Mai. 2-Dost Musibat Mai. 3-Bivi Ghurbat Mai. Bilal Ahmed");
        arr_msgs.add("'Wafa' sekhni ha to Pholon se sekho,Jo Tehni se juda hote hi Murjha jate hy. Bilal Ahmed");
        arr_msgs.add("Munafiq Ki Baat Khobsurat Or Us Ka Amal Dard Nak Hota Hy. Bilal Ahmed");
        arr_msgs.add("Maa Ek Aisa Darakht Hy Jis Ki Ghaani Chaho Kabhi Kam Nhi Hote Or Na Us Par Khiza Ate Hy. Bilal Ahmed");
        arr_msgs.add("Maa Ek Pahaar Hy Jis K Piyar Ki Bulandi Koe Kam Nhi Kar Sakta. Bilal Ahmed");
        arr_msgs.add("Tajub Hy Us Par Jo Dozak Ko Haq Smjhta Hy Aur Phr Bhi Ghunnah Karta Hy. Bilal Ahmed");
        arr_msgs.add("Apna Ghum Le Kar To Har Koi Pareshan Hota Hy, Asli Maza To Tb Hy Jb Tm Dosre K Ghum Sun Kar Pareshan Ho. Bilal Ahmed");
        arr_msgs.add("Kisi Se Itna Door Zaroor Jao K Usay Tumhari Kami Ka Ehsaas Ho Sakay...Na K Itna Door Chalay Jao K Wo Tumhare Bina Jeena Seekh Ley.. Bilal Ahmed");
        arr_msgs.add("“Zameen K Upar Aajzi Or Saadgi K Saat Rehna Seekho,” “Zameen K Neeche Sukoon Se Reh Pao Gai… Bilal Ahmed”");
        arr_msgs.add("Jo Shaksh Tmhra Guxa BarDash kar ly..Or .. Sabiat kadam rahy wO Tmhra Sucha Dost hy.. Bilal Ahmed");
        arr_msgs.add("Jo Shakhs Hamesha Tumhari khushi Chahe, Us ka,, Udass hona tumhare lye fikker ki baat hai. Bilal Ahmed");
        arr_msgs.add("Agar Tum Chaahte ho ke Tumhara Naam Baaqi Rahe To Apni Aulaad ko Achhi Akhlaaq sikhawo. Bilal Ahmed");
        arr_msgs.add("Insaan Us Waqt Tak Nahi Haar Sakta Jab Tak Us Ki Soch Na Haar Jaye. Kio K, Kamiyabi Aur Jeet Hamesha Apki Soch Se Shuru Hoti Ha. Bilal Ahmed");
        arr_msgs.add("Jahan Izat aur Khuloos Nazer na Aaey Wahan se Dosti Ka Hath hatalo, Q k is se behtar TANHAI hai.. Bilal Ahmed");
        arr_msgs.add("Agr Tmhary Waldain Ny Ap Ko Bachpn Main, Kisi Shehzady Ki Trha Paala Tha, To Un K Burhapay Main Tm B Un Sy Badshah Jsa Sulooq Kro. Bilal Ahmed");
        arr_msgs.add("ALLAH Ka Zikr Kia Kro k Is Main SHIFA Hy Aur Logo'n k Aeb Bayan Na Kro k Is Main BEEMARI Hy. Bilal Ahmed");
        arr_msgs.add("Insan Mayoos 0r Pareshan Uss Wqt hota he,Jb apny RAB ko Razi krny k Bjaye Logo ko Razi krne me Lag jata hy. Bilal Ahmed");
        arr_msgs.add("Dunya Ke Liye Paraishan Hona DiL K Tareeki Hai, Jab Ke Aakhirat Ke Liye Pareshan  Hona DiL Ka Noor Hai. Bilal Ahmed");
        arr_msgs.add("Duniya ka Sab Se Khoobsurat Poda Mohabat ka hota Hy,Jo Zameen Main Nahi, Dilon Mein Ugta Ha.. Bilal Ahmed");
        arr_msgs.add("Aurat Apna Raaj Chahti Hai Tu Shohar Ki Wafadar Rahay. Bilal Ahmed");
        arr_msgs.add("Agar Aap Phool Hasil Karna Chahte Ho To Aap Ko Kanto Sy Daman Bachane Ka Fan Sekna Hoga. Bilal Ahmed");
        arr_msgs.add("Sabar Ka Daman Hath Se Na Choro, Har Kaam Asaan Hone Se Pehle Mushkil Hota Hy. Bilal Ahmed");
        arr_msgs.add("Zindagi Ke Asal Khubsorate Ye Nahe Ke Aap Ketna Khush Hai Balke Zendage Ke Asal Khubsorte Ye Hi Ke Dosre Ap Sy Ketne Khush Hai. Bilal Ahmed");
        arr_msgs.add("Logon Kay Dil Aap Saaf Nahin Kar Sakte, Magar Apna Dil Saaf Rakhna Aap Kay Ikhtayar Mein Hai. Bilal Ahmed");
        arr_msgs.add("Us Waqt Tak Koi Faisla Na Karo Jab Tak Tumharay Dil Ki Dharkan Aur Khoon Ki Gardash Pur-Sukoon Na Ho Jaye....!!");
        arr_msgs.add("اپنے ہاتھ سے کی ہوئی نیکی اور دوسرے سے سرزد ہونے والے گناہ کا تذکرہ کسی سے نہ کرو، یہ تمہارے کردار کا امتحان ہے.. Bilal Ahmed");
        arr_msgs.add("کسی چیز کے سیکھنے میں شرم نہ کرو Bilal Ahmed");
        arr_msgs.add("اگر آپ پھول حاصل کرنا چاہتے ہیں تو آپ کو کانٹوں سے دامن بچانے کا فن سیکھنا ہوگا ـــ . Bilal Ahmed");
        arr_msgs.add("Agay chaltay jao ge toh nayi nayi cheezein milein gi. Bilal Ahmed");
        arr_msgs.add("Apni tarjeehaat rakho aur phir un pe ghor karou. Bilal Ahmed");
        arr_msgs.add("Itnay achay banjao ke koi tumhein nazar andaaz na kar sakay. Bilal Ahmed");
        arr_msgs.add("Khwaab esay dekho jesay 100 saal jiyo ge, aur jiyo esay jesay ye zindagi ka aakhri din hai. Bilal Ahmed");
        arr_msgs.add("Aaj ka kaam kal par naa daalou. Bilal Ahmed");
        arr_msgs.add("Kisi ke baadloun me qos-e-qazaa ban'nay ki koshish karo. Bilal Ahmed");
        arr_msgs.add("Mehnat ka koi naimul badal nahi. Noor apps");
        arr_msgs.add("Insaan ki soch he uski zindagi qaabu karti hai. Noor apps");
        arr_msgs.add("Sahi karen, waqt hamesha sahi he hota hai. Noor apps");
        arr_msgs.add("Insaan ke pyaar ki khoobsurati he uski khoobsurati hoti hai. Noor apps");

        Random randomNumber = new Random();
        final int i = randomNumber.nextInt(arr_msgs.size());
        LayoutInflater inflater = getLayoutInflater();
        // This one inflated view and its TextView are shared by all four toasts below.
        View layout = inflater.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.toast_layout_root));
        ImageView image = layout.findViewById(R.id.image);
        image.setImageResource(R.drawable.ic_launcher);
        TextView text = layout.findViewById(R.id.text);

        // Listen's receiver is unregistered only when TilawatService is found running. The service
        // is stopped before the receiver is removed. A rotation keeps both for the rebuilt screen.
        if(isMyServiceRunning() && !isChangingConfigurations()){
            stopService(new Intent(getBaseContext(), TilawatService.class));
            Listen.mLocalBroadcastManagerListen.unregisterReceiver(Listen.broadcastReceiver);
        }

        // The same message is shown four times in a row to keep it on screen longer
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        // Every toast uses the same index i, so all four show one message.
        text.setText(arr_msgs.get(i));
        toast.setView(layout);
        toast.show();

        toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        text.setText(arr_msgs.get(i));
        toast.setView(layout);
        toast.show();

        toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        text.setText(arr_msgs.get(i));
        toast.setView(layout);
        toast.show();

        toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        text.setText(arr_msgs.get(i));
        toast.setView(layout);
        toast.show();

        // Emptied once the toasts are queued, so the list does not keep the messages and a later
        // run starts from an empty list.
        arr_msgs.clear();
    }
    private boolean isMyServiceRunning() {
        // Matches running services by class name. On recent Android versions getRunningServices
        // reports only this app's own services, which is enough because only TilawatService is
        // looked for.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TilawatService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void checkReadPhoneStatePermission() {
        // Runtime requests apply only above API level LOLLIPOP_MR1. Older devices grant the
        // permission at install time, so nothing is asked there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int check = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                // Request code 125 is matched again in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 125);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 125:
                // An empty result array, which arrives when the request is interrupted, shows
                // nothing. Only an explicit denial of the single requested permission opens the
                // NoteDialog, whose settings choice leads to onSettings.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    NoteDialog noteDialog = new NoteDialog(this, getResources().getString(R.string.permission_deny_phone), this);
                    noteDialog.show();
                }
                break;
            default:
                // Any other request code is left to the superclass, so fragments' own requests
                // still reach them.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // finish() only schedules the close, so the animation choice below still runs on this
        // pass.
        if (isQuit) {
            finish();
        }

        // The first resume slides in from the bottom. Every later resume, such as returning from
        // another screen, slides in from the left.
        if (!flag_slide_activity) {
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
            flag_slide_activity = true;
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    public void MoreApps() {
        // Four resource arrays are read as parallel lists indexed by position in the package
        // array. The name, image and description at index i must belong to the package at i, and
        // each array must be at least as long as the package array.
        String[] app_name = getResources().getStringArray(R.array.more_apps_name);
        String[] app_package = getResources().getStringArray(R.array.more_apps_packages);
        TypedArray images = getResources().obtainTypedArray(R.array.more_apps_images);
        String[] app_description = getResources().getStringArray(R.array.more_apps_description);
        for (int i=0;i<app_package.length;++i){
            boolean value = DeviceUtils.isPackageInstalld(app_package[i],this);
            if (!value){
                AppInfo appInfo = new AppInfo();
                appInfo.setAppName(app_name[i]);
                appInfo.setPackageName(app_package[i]);
                // Stores -1 when the image entry at i is not a resource reference.
                appInfo.setAppImage(images.getResourceId(i, -1));
                appInfo.setAppDescription(app_description[i]);
                // Only apps missing from the device are appended to the shared static list.
                Constants.arr_app_info.add(appInfo);
            }
        }
        // Recycled once the loop has read every id; the TypedArray must not be touched after this.
        images.recycle();
        // Shuffled after all additions, so the list order can differ on each run.
        Collections.shuffle(Constants.arr_app_info);
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
         public boolean onOptionsItemSelected(MenuItem item) {
        int menuID = item.getItemId();
        // The up arrow enabled in onCreate and the quit item both open the quit dialog and report
        // the event as handled.
        if (menuID == android.R.id.home) {
            Quit();
            return true;
        }else if (menuID == R.id.menu_quit) {
            Quit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is shown, so the menu is cleared first; without that, the
        // quit item would be added again on every call.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_quit, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
        public void onSettings() {
        // NoteDialogListener callback after a denied phone permission. It opens the system details
        // page for this app, addressed by a package: URI built from getPackageName, where the user
        // can grant the permission by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
