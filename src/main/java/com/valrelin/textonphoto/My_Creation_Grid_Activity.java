/*
 * Lists every entry of a folder named after the app under external storage in a grid, and shows a
 * placeholder image when that list is empty or cannot be built. onCreate first builds the path
 * array and only then creates CreationGridAdapter from it, so the array must be filled before the
 * adapter exists. onCreate also sets up the toolbar, passes a request to the banner view and
 * prepares a second ad object from the ad_id_interstitial string. The toolbar up arrow and the
 * back key both leave the screen, and the menu adds share, more-apps and rate actions built from
 * AppLinks.
 */
package com.valrelin.textonphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.ui.handlers.AppLinks;
import app.ui.handlers.CreationGridAdapter;
import app.ui.handlers.GridAdCallback;
import app.ui.handlers.GridAdClosedCallback;
import app.ui.handlers.ProgressDialogFragment;

import c.c.b.a.a.e_2;
import c.c.b.a.a.i_2;

import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Extends ProgressDialogFragment, so it is started as an activity and its layout and toolbar come
 * from the calls in onCreate.
 */
public class My_Creation_Grid_Activity extends ProgressDialogFragment {
    /**
     * Built in onCreate from the ad_id_interstitial string, with GridAdClosedCallback attached
     * before any request is sent.
     */
    public i_2 interstitialAd;
    /**
     * Parallel with imagePaths, so imagePaths[i] is the absolute path of albumFiles[i]; both stay
     * null when storage is not mounted.
     */
    public File[] albumFiles;
    public String[] imagePaths;
    /**
     * Folder named by the app_name string directly under the external storage root; it stays null
     * when the storage state check fails.
     */
    public File albumDir;
    public CreationGridAdapter adapter;
    public ImageView noPhotoView;
    public AdView adView;

    @Override
    public void onBackPressed() {
        Cleaner.clean();
        Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
        // CLEAR_TOP brings an existing Main_Activity to the front and closes the activities above
        // it in the task instead of stacking a new copy; finish() then removes this screen as
        // well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        noPhotoView = findViewById(R.id.ivnophoto);
        GridView gridView = findViewById(R.id.gvalbum);

        // Only the MEDIA_MOUNTED state leads to building the folder; any other state shows a toast
        // and leaves albumDir null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            albumDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + this.getString(R.string.app_name));
            // The result of mkdirs() is ignored; the isDirectory() test below decides whether
            // anything is listed.
            albumDir.mkdirs();
        }

        // If storage is not mounted, albumDir stays null and the grid stays empty.
        if (albumDir != null && albumDir.isDirectory()) {
            // Every entry is taken, not only images; an empty folder, or one that cannot be
            // listed, gives a zero-length array and so an empty grid.
            albumFiles = albumDir.listFiles();
            if (albumFiles == null) albumFiles = new File[0];

            // For example, a folder holding a.jpg and b.png gives a two-element array in listFiles
            // order, which is not sorted.
            imagePaths = new String[this.albumFiles.length];

            for (int i = 0; i < this.albumFiles.length; i++) {
                imagePaths[i] = this.albumFiles[i].getAbsolutePath();
            }
        }

        // The no-photo image shows only when there is nothing to list.
        noPhotoView.setVisibility(imagePaths == null || imagePaths.length == 0 ? View.VISIBLE : View.GONE);

        // imagePaths is still null here when storage was missing, and the adapter receives that
        // null as it is.
        adapter = new CreationGridAdapter(this, imagePaths);

        gridView.setAdapter(adapter);


        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);

        setSupportActionBar(mToolbar);
        // The title set on the toolbar above is cleared again once the toolbar becomes the action
        // bar.
        getSupportActionBar().setTitle((CharSequence) null);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // setElevation is called only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ab.setElevation(25.0f);
        }

        adView = findViewById(R.id.ad_view);
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);

        adView.setAdListener(new GridAdCallback(this));



        interstitialAd = new i_2(this);
        interstitialAd.a(getString(R.string.ad_id_interstitial));

        // Prepare an Interstitial Ad Listener
        interstitialAd.a(new GridAdClosedCallback(this));


        // Load Interstitial ad
        if (!interstitialAd.b()) {
            // A new request is built and sent only when both b() and a() return false.
            if (!interstitialAd.a()) {
                e_2 adRequest1 = new e_2.a_2().a();
                interstitialAd.a.a(adRequest1.a);
            }
        }

    }

    /**
     * Static, so it takes the activity as a parameter and returns its banner view.
     */
    public static AdView getAdView(My_Creation_Grid_Activity activity) {
        return activity.adView;
    }

    public static void doNothing() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish() runs, but the event is still passed on to super afterwards.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow reuses onBackPressed, so it also returns to Main_Activity; any exception it
        // throws is only printed, and the item still counts as handled.
        if (item.getItemId() == android.R.id.home) {

            try {
                onBackPressed();
            } catch (Exception e) {

                e.printStackTrace();
            }

            return true;
        } else if (item.getItemId() == R.id.share_app) {

            // The shared text is AppLinks.shareText followed directly by AppLinks.rateAppUrl, with
            // no separator added here.
            String shareBody = AppLinks.shareText + AppLinks.rateAppUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);

        }else if (item.getItemId() == R.id.moreapp) {
            // When no installed app can view the link, ActivityNotFoundException is caught and a
            // toast is shown instead.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.moreAppUrl));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }  else if (item.getItemId() == R.id.rate_us) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.rateAppUrl));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }


        // The share, more-apps and rate items fall through to super rather than returning true.
        return super.onOptionsItemSelected(item);
    }
}
