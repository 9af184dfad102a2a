/*
 * Builds the WhatsApp source screen, adds a two-press back exit, and exposes its state through
 * static methods taking the activity, which the app.touch listeners are constructed with. onCreate
 * wires the toggle icon, drawer, remove-ads control, banner loader and billing, then gives three
 * fragments to SourceScreens for the pager and text-only tabs. The back logic relies on
 * backPressedOnce and a MainFlagRunnable posted 2 s later. The tab-change count is kept in the
 * preference file main_tab_ads, apart from the Business screen's.
 */
package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;

import app.statussaver.ImageStatusFragment;
import app.statussaver.StatusFragment2;
import app.statussaver.VideoFragment;
import app.statussaver2.BannerAdLoader;
import app.touch.MainAdsFreeClickListener;
import app.touch.MainBillingListener;
import app.touch.MainDrawerClickListener;
import app.touch.MainFlagRunnable;
import app.touch.MainPagerListener;
import app.touch.MainTextTabListener;
import app.touch.MainToggleClickListener;

import mibevan.Statussaver.statusdownloader.R;

/**
 * The WhatsApp source screen: Images, Videos and Saved tabs.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Static, so it always refers to the toggle view of the latest MainActivity; every onCreate
     * overwrites it.
     */
    public static ImageView changeImage;
    /**
     * Set by the first back press that is not used to close the drawer; while it is true, the next
     * back press exits.
     */
    public boolean backPressedOnce;
    public BannerAdLoader adLoader;
    public DrawerLayout drawerLayout;
    public BillingProcessor billingProcessor;
    /**
     * Read and written only through isAdShown and setAdShown.
     */
    public boolean readyToPurchase;

    public ImageStatusFragment imageFragment;
    public VideoFragment videoFragment;
    public StatusFragment2 savedFragment;

    /**
     * True once billing is initialized, despite the name.
     */
    public static boolean isAdShown(MainActivity activity) {
        return activity.readyToPurchase;
    }

    public static void setAdShown(MainActivity activity, boolean ready) {
        activity.readyToPurchase = ready;
    }

    public static void showToast(MainActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void logError(MainActivity activity, String message) {
        Log.e("MainActivity", message);
    }

    public static BillingProcessor getBillingProcessor(MainActivity activity) {
        return activity.billingProcessor;
    }

    public static void markPurchased(MainActivity activity) {
        SourceScreens.markPurchased(activity);
    }

    /**
     * Tab changes counted for the interstitial, in a file of their own.
     */
    public static void incrementAdCounter(MainActivity activity) {
        // Reads the stored count (0 when none is stored) and stores it plus one, so 0 becomes 1.
        SourceScreens.writeCount(activity, "main_tab_ads", getAdCounter(activity) + 1);
    }

    public static int getAdCounter(MainActivity activity) {
        return SourceScreens.readCount(activity, "main_tab_ads");
    }

    public static void resetAdCounter(MainActivity activity) {
        // Stores 0 rather than removing the key; readCount returns 0 in both cases.
        SourceScreens.writeCount(activity, "main_tab_ads", 0);
    }

    /**
     * The three getters return the tabs' fragments (images, videos, saved), despite their names.
     */
    public static ImageStatusFragment getImageFragment(MainActivity activity) {
        return activity.imageFragment;
    }

    public static VideoFragment getVideoFragment(MainActivity activity) {
        return activity.videoFragment;
    }

    public static StatusFragment2 getSaveFragment(MainActivity activity) {
        return activity.savedFragment;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: that press only closes it and does not count toward
        // exiting.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (backPressedOnce) {
            // A second press while the flag is still set falls through to the default back
            // handling.
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            showToast(this, "Please click BACK again to exit");
            // Handler() binds to the main looper because onBackPressed runs on the UI thread; the
            // runnable gets this activity after 2000 ms.
            new Handler().postDelayed(new MainFlagRunnable(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_source);

        // The saved fragment sets this icon when its first load ends, so it is assigned before
        // the pager creates the fragments.
        changeImage = (ImageView) findViewById(R.id.toggle_image);
        changeImage.setOnClickListener(new MainToggleClickListener(this));
        this.drawerLayout = SourceScreens.setupDrawer(this);
        findViewById(R.id.menu_button).setOnClickListener(new MainDrawerClickListener(this, this.drawerLayout));
        findViewById(R.id.remove_ads).setOnClickListener(new MainAdsFreeClickListener(this));
        // Uses the application context rather than the activity.
        this.adLoader = new BannerAdLoader(getApplicationContext());
        // No licence key is made.
        this.billingProcessor = new BillingProcessor(this, null, new MainBillingListener(this));

        this.imageFragment = new ImageStatusFragment();
        this.videoFragment = new VideoFragment();
        this.savedFragment = new StatusFragment2();
        // Page positions 0 to 2 are images, videos and saved, in this order.
        ViewPager viewPager = SourceScreens.setupPager(this, this.imageFragment, this.videoFragment, this.savedFragment);
        // icons is null, so the tabs carry only their titles, and only the text tab listener is
        // passed; setupTabs calls it once to style the first tab.
        SourceScreens.setupTabs(this, viewPager, null, new MainTextTabListener(this, viewPager));
        // Registered after setupTabs has added the TabLayout's own page listener.
        viewPager.addOnPageChangeListener(new MainPagerListener(this));
    }
}
