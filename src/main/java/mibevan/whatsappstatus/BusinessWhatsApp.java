/*
 * Builds the WhatsApp Business source screen and exposes its state through static methods that
 * take the activity; the app.touch listeners are constructed with this activity. onCreate inflates
 * activity_source and wires the toggle icon, drawer, remove-ads control, banner loader and billing
 * processor. It then creates one fragment per tab and hands them to SourceScreens for the pager
 * and tabs. readyToPurchase is plain instance state, but the tab-change count lives in the
 * preference file bus_tab_ads, so it outlives the activity.
 */
package mibevan.whatsappstatus;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;

import app.statussaver.BusVideoFragment;
import app.statussaver.BusinessStatusFragment;
import app.statussaver.ImageFragment2;
import app.statussaver2.BannerAdLoader;
import app.touch.BusinessAdsFreeClickListener;
import app.touch.BusinessBillingListener;
import app.touch.BusinessDrawerClickListener;
import app.touch.BusinessPagerListener;
import app.touch.BusinessTabListener;
import app.touch.BusinessTextTabListener;
import app.touch.BusinessToggleClickListener;

import mibevan.Statussaver.statusdownloader.R;

/**
 * The WhatsApp Business source screen: Images, Videos and Saved tabs.
 */
public class BusinessWhatsApp extends AppCompatActivity
{
    /**
     * Static, so it always holds the toggle view of the most recently created BusinessWhatsApp;
     * each onCreate overwrites it.
     */
    public static ImageView logoImage;
    public BannerAdLoader adHelper;
    public DrawerLayout drawerLayout;
    public BillingProcessor billingProcessor;
    /**
     * Starts false, and only setPurchased changes it.
     */
    public boolean readyToPurchase;

    /**
     * Held in fields so the getters return the same objects that setupPager was given as pages.
     */
    public ImageFragment2 imageFragment;
    public BusVideoFragment videoFragment;
    public BusinessStatusFragment savedFragment;

    /**
     * True once billing is initialized, despite the name.
     */
    public static boolean isPurchased(BusinessWhatsApp app) {
        return app.readyToPurchase;
    }

    public static void setPurchased(BusinessWhatsApp app, boolean ready) {
        app.readyToPurchase = ready;
    }

    public static void showToast(BusinessWhatsApp app, String message) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    public static void logMessage(BusinessWhatsApp app, String message) {
        Log.d("BusinessWhatsApp", message);
    }

    public static BillingProcessor getBilling(BusinessWhatsApp app) {
        return app.billingProcessor;
    }

    public static void markPurchased(BusinessWhatsApp app) {
        SourceScreens.markPurchased(app);
    }

    /**
     * Tab changes counted for the interstitial, in a file of their own.
     */
    public static void incrementAdCounter(BusinessWhatsApp app) {
        // Reads the stored count (0 if nothing is stored) and writes it back plus one, so 3
        // becomes 4. The file name bus_tab_ads keeps this count apart from MainActivity's
        // main_tab_ads.
        SourceScreens.writeCount(app, "bus_tab_ads", getAdCounter(app) + 1);
    }

    public static int getAdCounter(BusinessWhatsApp app) {
        return SourceScreens.readCount(app, "bus_tab_ads");
    }

    public static void resetAdCounter(BusinessWhatsApp app) {
        // Stores 0 instead of removing the key; readCount returns 0 either way.
        SourceScreens.writeCount(app, "bus_tab_ads", 0);
    }

    public static ImageFragment2 getImageFragment(BusinessWhatsApp app) {
        return app.imageFragment;
    }

    public static BusVideoFragment getVideoFragment(BusinessWhatsApp app) {
        return app.videoFragment;
    }

    public static BusinessStatusFragment getSaveFragment(BusinessWhatsApp app) {
        return app.savedFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_source);

        // The saved fragment sets this icon when its first load ends, so it is assigned before
        // the pager creates the fragments.
        logoImage = (ImageView) findViewById(R.id.toggle_image);
        logoImage.setOnClickListener(new BusinessToggleClickListener(this));
        this.drawerLayout = SourceScreens.setupDrawer(this);
        // The drawer listener gets the same DrawerLayout that setupDrawer returned.
        findViewById(R.id.menu_button).setOnClickListener(new BusinessDrawerClickListener(this, this.drawerLayout));
        findViewById(R.id.remove_ads).setOnClickListener(new BusinessAdsFreeClickListener(this));
        // Built with the application context, not the activity.
        this.adHelper = new BannerAdLoader(getApplicationContext());
        // No licence key is made.
        this.billingProcessor = new BillingProcessor(this, null, new BusinessBillingListener(this));

        this.imageFragment = new ImageFragment2();
        this.videoFragment = new BusVideoFragment();
        this.savedFragment = new BusinessStatusFragment();
        // The order of the pages fixes positions 0, 1 and 2, which must line up with the icons
        // array and the tab_titles order.
        ViewPager viewPager = SourceScreens.setupPager(this, this.imageFragment, this.videoFragment, this.savedFragment);
        // setupTabs reads icons[i] for each title, so this array needs at least as many entries as
        // tab_titles.
        int[] icons = {R.drawable.ic_grid_bus, R.drawable.ic_play, R.drawable.ic_grid_stagger_bus};
        // Both tab listeners are called once inside setupTabs, styling the first tab as selected.
        SourceScreens.setupTabs(this, viewPager, icons, new BusinessTabListener(this, viewPager), new BusinessTextTabListener(this, viewPager));
        // Added after setupTabs, which registers the TabLayout's page listener first.
        viewPager.addOnPageChangeListener(new BusinessPagerListener(this));
    }
}
