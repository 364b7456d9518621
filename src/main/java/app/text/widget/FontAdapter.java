/*
 * Supplies a grid with one text cell per font, each label drawn in the typeface loaded from the
 * app's assets at the path given in fonts.
 */
package app.text.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrelin.textonphoto.R;

public class FontAdapter extends BaseAdapter
{
    public Context g_ctx;
    public final String[] fonts;

    public FontAdapter(Context context, String[] fonts)
    {
        this.g_ctx = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount()
    {
        return this.fonts.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the asset path string itself, not a Typeface.
        return this.fonts[position];
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
	public View getView(int position, View view, ViewGroup viewGroup)
    {
        ViewHolder viewHolder;
        View inflate;

		if (view == null)
		 {
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // resolved against the grid.
            inflate = ((LayoutInflater)this.g_ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.libtext_grid_assets, null);
            viewHolder = new ViewHolder();
            viewHolder.label = inflate.findViewById(R.id.grid_text);
            inflate.setTag(viewHolder);
        }
		else 
		{
            inflate = view;
            viewHolder = (ViewHolder)inflate.getTag();
        }
        // Loads the typeface from the asset file on every bind, recycled cells included, so
        // scrolling back to a cell reads its font again.
        viewHolder.label.setTypeface(Typeface.createFromAsset(this.g_ctx.getAssets(), this.fonts[position]));
        return inflate;
    }

    public class ViewHolder
    {
        public TextView label;
    }
}
