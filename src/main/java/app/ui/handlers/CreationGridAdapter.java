package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrelin.textonphoto.R;
import com.valrelin.textonphoto.View_Share_Photo_Activity;

import java.io.File;

/**
 * The creations grid's adapter: one cell per saved file, showing its picture; a tap opens the
 * picture in View_Share_Photo_Activity.
 */
public class CreationGridAdapter extends BaseAdapter implements View.OnClickListener {

    public final Activity activity;
    public final String[] paths;

    public CreationGridAdapter(Activity activity, String[] paths) {
        this.activity = activity;
        // A null list of paths gives an empty grid.
        this.paths = paths == null ? new String[0] : paths;
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int position) {
        return paths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell still carries the last position's state; its image, tag and listener are
        // all set again below.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.creation_grid_item, parent, false);
        ImageView image = cell.findViewById(R.id.ivcreation);
        // Glide is tied to the activity, so loading stops with the activity's lifecycle.
        Glide.with(activity).load(new File(paths[position])).into(image);
        // The tag carries the path the tap opens.
        cell.setTag(paths[position]);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View cell) {
        Intent intent = new Intent(activity, View_Share_Photo_Activity.class);
        // The path goes under the "ImagePath" extra; the viewer must read that same key.
        intent.putExtra("ImagePath", (String) cell.getTag());
        activity.startActivity(intent);
    }
}
