/*
 * Receives a loaded native ad for the save screen. It calls a() on the ad held before, stores the
 * new one, inflates and fills an ad_unified view, replaces the placeholder frame's content with it
 * and shows the ad container.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valrelin.textonphoto.R;
import com.valrelin.textonphoto.Save_Activity;

public class SaveNativeAdListener implements c.c.b.a.a.b.j.a_2 {

    public final Save_Activity saveActivity;

    public SaveNativeAdListener(Save_Activity activity) {
        this.saveActivity = activity;
    }

    @Override
    public void a(c.c.b.a.a.b.j nativeAd) {
        // The null check skips calling a() on the first ad.
        if (Save_Activity.getNativeAd(saveActivity) != null) {
            Save_Activity.getNativeAd(saveActivity).a();
        }

        Save_Activity.setNativeAd(saveActivity, nativeAd);

        FrameLayout frameLayout = saveActivity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent because it is added to the frame right after it is filled.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) saveActivity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        Save_Activity.populateNativeAdView(saveActivity, nativeAd, adView);

        // Removing old children keeps a single ad view when later ads replace earlier ones.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

        saveActivity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
