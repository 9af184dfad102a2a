/*
 * Builds the GB WhatsApp source screen and exposes its state through static methods that take the
 * activity; the app.touch listeners are built with it. onCreate wires the toggle icon, drawer,
 * remove-ads control and billing, then gives three fragments to SourceScreens for the pager and
 * tabs. Unlike the other source screens it creates no BannerAdLoader and keeps no tab-change
 * counter.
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

import app.statussaver.ImageFragment;
import app.statussaver.StatusFragment;
import app.statussaver.VideoFragment2;
import app.touch.GbAdsFreeClickListener;
import app.touch.GbBillingListener;
import app.touch.GbDrawerClickListener;
import app.touch.GbTabListener;
import app.touch.GbTextTabListener;
import app.touch.GbToggleClickListener;

import mibevan.Statussaver.statusdownloader.R;

/**
 * The GB WhatsApp source screen: Images, Videos and Saved tabs. It has no pager listener, so tab
 * changes show no interstitial here.
 */
public class Gb_WhatsApp extends AppCompatActivity
{
    /**
     * Static, so each onCreate replaces it with the newest instance's toggle view.
     */
    public static ImageView logoImage;
    public DrawerLayout drawerLayout;
    public BillingProcessor billingProcessor;
    /**
     * False until setPurchased is called.
     */
    public boolean readyToPurchase;

    /**
     * These fields are the same instances the pager shows, so the getters return what is on
     * screen.
     */
    public ImageFragment imageFragment;
    public VideoFragment2 videoFragment;
    public StatusFragment savedFragment;

    /**
     * True once billing is initialized, despite the name.
     */
    public static boolean isPurchased(Gb_WhatsApp app) {
        return app.readyToPurchase;
    }

    public static void setPurchased(Gb_WhatsApp app, boolean ready) {
        app.readyToPurchase = ready;
    }

    public static void showToast(Gb_WhatsApp app, String message) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    public static void logMessage(Gb_WhatsApp app, String message) {
        Log.d("Gb_WhatsApp", message);
    }

    public static BillingProcessor getBilling(Gb_WhatsApp app) {
        return app.billingProcessor;
    }

    public static void markPurchased(Gb_WhatsApp app) {
        SourceScreens.markPurchased(app);
    }

    public static ImageFragment getImageFragment(Gb_WhatsApp app) {
        return app.imageFragment;
    }

    public static VideoFragment2 getVideoFragment(Gb_WhatsApp app) {
        return app.videoFragment;
    }

    public static StatusFragment getSaveFragment(Gb_WhatsApp app) {
        return app.savedFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_source);

        // The saved fragment sets this icon when its first load ends, so it is assigned before
        // the pager creates the fragments.
        logoImage = (ImageView) findViewById(R.id.toggle_image);
        logoImage.setOnClickListener(new GbToggleClickListener(this));
        // setupDrawer also wires the entries to the other screens and returns the drawer for the
        // menu button.
        this.drawerLayout = SourceScreens.setupDrawer(this);
        findViewById(R.id.menu_button).setOnClickListener(new GbDrawerClickListener(this, this.drawerLayout));
        findViewById(R.id.remove_ads).setOnClickListener(new GbAdsFreeClickListener(this));
        // No licence key is made.
        this.billingProcessor = new BillingProcessor(this, null, new GbBillingListener(this));

        this.imageFragment = new ImageFragment();
        this.videoFragment = new VideoFragment2();
        this.savedFragment = new StatusFragment();
        // Page order (images, videos, saved) must match the icons array and the tab titles.
        ViewPager viewPager = SourceScreens.setupPager(this, this.imageFragment, this.videoFragment, this.savedFragment);
        // setupTabs indexes this per tab, so it needs an entry for every tab title.
        int[] icons = {R.drawable.ic_grid_gb, R.drawable.ic_play, R.drawable.ic_grid_stagger_gb};
        // Each tab listener is called once inside setupTabs to style the first tab as selected and
        // the rest as unselected.
        SourceScreens.setupTabs(this, viewPager, icons, new GbTabListener(this, viewPager), new GbTextTabListener(this, viewPager));
    }
}
