/*
 * Builds an image send intent for the path held by View_Share_Photo_Activity and turns the file
 * into a content uri under the provider authority, then opens a chooser.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.valrelin.textonphoto.View_Share_Photo_Activity;

import java.io.File;

/**
 * Shares the shown picture through a chooser, as a FileProvider uri with the app's share text.
 */
public class ShareButtonListener implements View.OnClickListener {

    public final View_Share_Photo_Activity shareActivity;

    public ShareButtonListener(View_Share_Photo_Activity activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, AppLinks.shareText);
        // FileProvider.getUriForFile throws IllegalArgumentException when the file is outside the
        // paths that the provider declares.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(shareActivity.getApplicationContext(), "com.valrelin.textonphoto.provider", new File(View_Share_Photo_Activity.getImagePath(shareActivity))));
        shareActivity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
