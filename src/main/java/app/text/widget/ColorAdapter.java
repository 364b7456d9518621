/*
 * Supplies a grid or list with one swatch cell per color string, inflating cells from
 * libtext_btxt_lst_item and reusing them through a holder kept in each view's tag.
 */
package app.text.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.text.editor.drawable.ColorSwatchDrawable;

import com.valrelin.textonphoto.R;

public class ColorAdapter extends BaseAdapter 
{
    public Context g_ctx;
    public final String[] colors;

    public ColorAdapter(Context context, String[] colors)
    {
        this.g_ctx = context;
        this.colors = colors;
    }

    @Override
    public int getCount()
    {
        return this.colors.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Parses the string again on every call and boxes the int; Color.parseColor throws
        // IllegalArgumentException for strings it cannot read.
        return Integer.valueOf(Color.parseColor(this.colors[position]));
    }

    @Override
    public long getItemId(int position)
    {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ColorHolder colorHold;
        View inflate;
        // A null view means there is no cell to recycle; otherwise the holder in the tag is reused
        // and findViewById is skipped.
        if (view == null) {
            inflate = ((LayoutInflater) this.g_ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.libtext_btxt_lst_item, viewGroup, false);
            colorHold = new ColorHolder();
            colorHold.colorBackground = inflate.findViewById(R.id.grid_image);
            inflate.setTag(colorHold);
        }
		else
        {
            inflate = view;
            colorHold = (ColorHolder) inflate.getTag();
        }
        colorHold.colorBackground.setBackgroundDrawable(new ColorSwatchDrawable(Color.parseColor(this.colors[position])));
        return inflate;
    }

    public class ColorHolder
    {
        public ImageView colorBackground;
    }

}
