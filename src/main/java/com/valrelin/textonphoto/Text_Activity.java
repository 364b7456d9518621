/*
 * Runs a text-styling screen: the user types into an AutoFitEditText and sets its font, color,
 * shadow, opacity and a tiled texture or plain background color behind it. State lives in public
 * fields, and the widgets show it. saveState writes those fields to a Bundle, and restoreState
 * reads the same keys back from the launching Intent's extras. onCreate finds the views and
 * attaches this activity as the click and seek-bar listener. It also builds a listener from
 * app.ui.handlers for each font, color, texture, toolbar and layout event, passing each one the
 * activity. The static set, get and call helpers give outside code access to the activity's fields
 * and methods.
 */
package com.valrelin.textonphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.ui.handlers.TextImageItemClickListener;
import app.ui.handlers.TextSpacingItemClickListener;
import app.ui.handlers.TextSizeItemClickListener;
import app.ui.handlers.TextColorItemClickListener;
import app.ui.handlers.TextOutlineButtonListener;
import app.ui.handlers.TextShadowButtonListener;
import app.ui.handlers.TextColorButtonListener;
import app.ui.handlers.TextEmptyHintWatcher;
import app.ui.handlers.TextFontItemClickListener;
import app.ui.handlers.TextKeyboardLayoutListener;
import app.ui.handlers.TextSaveMenuListener;
import app.ui.handlers.TextCloseClickListener;
import app.ui.handlers.TextAutoClickRunnable;
import app.text.widget.ColorAdapter;
import app.text.widget.FontAdapter;
import app.ui.handlers.model.ImageItem;

import com.valrelin.textonphoto.text.AutoFitEditText;
import com.valrelin.textonphoto.text.HorizontalListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Handles the tab buttons and the "no background" button through onClick, and all three seek bars
 * through onProgressChanged, telling them apart by view id.
 */
public class Text_Activity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    // global variables of TextActivity
	public InputMethodManager imm;
	public GridView fontGridView;
	public AutoFitEditText editText;
	public RelativeLayout belowLayout, fontGridRel, colorRel, shadowRel, bgRel;
	public ImageView bgImage;	
	public SeekBar textAlphaSeekBar,shadowSeekBar,bgAlphaSeekBar;
	public TextView hintText;
	public ImageView keyboardButton,fontTabButton,colorTabButton,shadowTabButton,alignButton;
	/**
	 * Set to the last tab button clicked; onCreate starts it at the font tab.
	 */
	public View currentTab;
	/**
	 * Holds the name of a drawable resource that is looked up by name in restoreState; "0" means
	 * no texture. onClick resets it to "0", and saveState and restoreState use the same sentinel.
	 */
	public String bgDrawable = "0";
	public String fontName="";
	public String text="";
	/**
	 * Stays empty until applyColor runs with type 1; after that it holds Integer.toHexString of
	 * the text color.
	 */
	public String textHex="";
	/**
	 * Empty until applyColor runs with type 2; onProgressChanged checks for the empty string to
	 * choose a fallback shadow color.
	 */
	public String shadowHex="";
	/**
	 * Only onClick sets this, to true, when the keyboard button is pressed.
	 */
	public boolean keyboardRequested = true;
	/**
	 * Each of the three color lists in onCreate gets its own ColorAdapter over this one shared
	 * array.
	 */
	public String[] colorPalette = {"#000000", "#515A5A", "#AAB7B8", "#FFFFFF", "#873600", "#DC7633", "#9C640C", "#9A7D0A", "#0E6655", "#1D8348", "#52BE80", "#48C9B0", "#1A5276", "#2980B9",  "#5DADE2",  "#5B2C6F", "#A569BD", "#C39BD3", "#7B241C", "#C0392B", "#E74C3C", "#FA8072", "#F08080"};
	/**
	 * These are defaults for a fresh screen; restoreState falls back to the same values when a key
	 * is missing. bgColor 0 means no background color. lastProgress is overwritten by whichever
	 * seek bar moved last.
	 */
	public int bgAlpha = 255,bgColor =0, textColor = Color.parseColor("#4149b6"), textAlpha = 100, shadowProgress = 5, lastProgress=100, shadowColor= Color.parseColor("#7641b6");
	public Bundle extras;
	
	// helper function that restores the text view from the intent extras
	public static void restoreState(Text_Activity x) {
		// The extras Bundle is kept in a field, so saveState later writes into this same object
		// when one was passed in. With no extras, nothing is restored and the fields keep their
		// defaults.
		x.extras = x.getIntent().getExtras();
		if (x.extras != null) {
			try {
				// Every key and default here matches what saveState writes, so a Bundle from
				// saveState round-trips through this method.
				x.text = x.extras.getString("text", "");
				x.fontName = x.extras.getString("fontName", "");
				x.textColor = x.extras.getInt("tColor", Color.parseColor("#4149b6"));
				x.textAlpha = x.extras.getInt("tAlpha", 100);
				x.shadowColor = x.extras.getInt("shadowColor", Color.parseColor("#7641b6"));
				x.shadowProgress = x.extras.getInt("shadowProg", 5);
				x.bgDrawable = x.extras.getString("bgDrawable", "0");
				x.bgColor = x.extras.getInt("bgColor", 0);
				x.bgAlpha = x.extras.getInt("bgAlpha", 255);		
				// The views must already be found before this runs, because every widget set here
				// comes from onCreate's findViewById calls.
				x.editText.setText(x.text);
				x.textAlphaSeekBar.setProgress(x.textAlpha);
				x.shadowSeekBar.setProgress(x.shadowProgress);
				// The shadow seek bar's progress is set first because applyColor with type 2 reads
				// that progress as the shadow radius.
				x.applyColor(x.textColor, 1);
				x.applyColor(x.shadowColor, 2);
				if (!x.bgDrawable.equals("0"))
				{
					try {
						// The texture is sized to the edit text's current width and height. Before
						// layout these are zero, Bitmap.createBitmap rejects a zero size, and the
						// catch below logs it and skips the background. getIdentifier returns 0
						// for an unknown name, and decodeResource then yields null, so the shader
						// setup can throw too.
						Bitmap b = x.createTiledBitmap(x,x.getResources().getIdentifier(x.bgDrawable,"drawable",x.getPackageName()),x.editText.getWidth(),x.editText.getHeight());
				        x.bgImage.setImageBitmap(b);
						x.bgImage.setVisibility(View.VISIBLE);
						x.bgImage.postInvalidate();
				        x.bgImage.requestLayout();
				    } catch (OutOfMemoryError e) {
				        e.printStackTrace();
				    } catch (ArrayIndexOutOfBoundsException e) {
				        e.printStackTrace();
				    } catch (ActivityNotFoundException e) {
				        e.printStackTrace();
				    } catch (NotFoundException e) {
				        e.printStackTrace();
				    } catch (NullPointerException e){
				    	e.printStackTrace();
				    } catch (StackOverflowError e) {
				    	e.printStackTrace();
				    } catch (IllegalArgumentException e) {
				        e.printStackTrace();
				    }
				}
				// A texture and a color can both apply: the bitmap is set as the image, and the
				// color as the view's background behind it.
				if (x.bgColor != 0)
				{
					try {
						x.bgImage.setBackgroundColor(x.bgColor);           
						x.bgImage.setVisibility(View.VISIBLE);
					} catch (OutOfMemoryError e) {
				        e.printStackTrace();
				    } catch (ArrayIndexOutOfBoundsException e) {
				        e.printStackTrace();
				    } catch (ActivityNotFoundException e) {
				        e.printStackTrace();
				    } catch (NotFoundException e) {
				        e.printStackTrace();
				    } catch (NullPointerException e){
				    	e.printStackTrace();
				    } catch (StackOverflowError e) {
				    	e.printStackTrace();
				    }catch (IllegalArgumentException e) {
				        e.printStackTrace();
				    }
				}	
				// bgAlpha is put straight into the seek bar; the image's alpha changes only
				// through onProgressChanged.
				x.bgAlphaSeekBar.setProgress(x.bgAlpha);
				// An empty or unknown fontName makes createFromAsset throw, and this catch drops
				// it silently, so the current typeface stays.
				try {
					    x.editText.setTypeface(Typeface.createFromAsset(x.getAssets(), x.fontName));
					} catch (Exception e) {
				}    	
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		}
	}
	
	// method for save current text
	public static Bundle saveState(Text_Activity x){
		// A Bundle is created only when none came with the Intent; otherwise the incoming extras
		// are overwritten in place.
		if (x.extras==null) {
			try {
				x.extras= new Bundle();
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		}
	    // Trims the text and replaces newlines with spaces, so " Hi\nthere " is stored as "Hi
	    // there". The field is updated along with the Bundle.
	    x.text = x.editText.getText().toString().trim().replace("\n"," ");
	    x.extras.putString("text", x.text);          
	    x.extras.putString("fontName", x.fontName);    
	    x.extras.putInt("tColor", x.textColor);	    
	    // The alpha values are read from the seek bars rather than the fields, because
	    // onProgressChanged updates the view alpha but never the textAlpha or bgAlpha fields.
	    x.extras.putInt("tAlpha", x.textAlphaSeekBar.getProgress());	    
	    x.extras.putInt("shadowColor", x.shadowColor);
	    x.extras.putInt("shadowProg", x.shadowSeekBar.getProgress());	    
	    x.extras.putString("bgDrawable", x.bgDrawable);	    
	    x.extras.putInt("bgColor", x.bgColor);
	    x.extras.putInt("bgAlpha", x.bgAlphaSeekBar.getProgress());
		// Returns the same Bundle held in extras, so later calls keep writing into this object.
		return x.extras;
	}
	
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        
        // The title view is looked up inside the toolbar, and the menu is inflated before any item
        // listener is set.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);  
        toolbar.inflateMenu(R.menu.editmenu);
		mTitle.setText(getResources().getString(R.string.app_name));
		// ImageItem.fontPath names an asset font; createFromAsset throws if that asset is missing,
		// and nothing catches it here.
		mTitle.setTypeface(Typeface.createFromAsset(getAssets(), ImageItem.fontPath));
	
		// Initialize imm
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        fontGridView = findViewById(R.id.font_gridview);
        editText = findViewById(R.id.auto_fit_edit_text);
        bgImage = findViewById(R.id.lay_back_txt);
        hintText = findViewById(R.id.hint_txt);
        belowLayout = findViewById(R.id.lay_below);
        fontGridRel = findViewById(R.id.font_grid_rel);
        colorRel = findViewById(R.id.color_rel);
        fontTabButton = findViewById(R.id.lay_txtfont);
        colorTabButton = findViewById(R.id.lay_txtcolor);
        shadowTabButton = findViewById(R.id.lay_txtshadow);
        alignButton = findViewById(R.id.ivalign);
        shadowRel = findViewById(R.id.shadow_rel);
        bgRel = findViewById(R.id.bg_rel);
        keyboardButton = findViewById(R.id.ic_kb);
        // The font tab counts as current from the start, though selectTab is not called here, so
        // no tint is applied yet.
        currentTab = fontTabButton;
        keyboardButton.setOnClickListener(this);
        textAlphaSeekBar = findViewById(R.id.seekBar1);
        shadowSeekBar =findViewById(R.id.seekBar2);
        bgAlphaSeekBar =findViewById(R.id.seekBar3);
        // The text-alpha bar is set before its listener is attached, so this does not change the
        // edit text's alpha.
        textAlphaSeekBar.setProgress(lastProgress);
        
        // The watcher is built with this activity; getHintText exposes hintText to outside code.
        editText.addTextChangedListener(new TextEmptyHintWatcher(this));
          
        // For addition of background layer
        findViewById(R.id.txt_bg_none).setOnClickListener(this);
        HorizontalListView listview = findViewById(R.id.listview);
        listview.setOnItemClickListener(new TextImageItemClickListener(this));
        // One row per drawable btxt0, btxt1, ... up to the first missing one: a position is its number.
        List<Map<String, Integer>> textures = new ArrayList<>();
        int textureId = getResources().getIdentifier("btxt0", "drawable", getPackageName());
        // i starts at 1 because btxt0 was looked up before the loop. getIdentifier returns 0 for
        // the first missing name, which ends the loop, so gaps after that number are never loaded.
        for (int i = 1; textureId != 0; i++) {
            textures.add(Collections.singletonMap("image", textureId));
            textureId = getResources().getIdentifier("btxt" + i, "drawable", getPackageName());
        }
        // The "image" key in every map matches the from-array, so each row's grid_image shows that
        // drawable.
        listview.setAdapter(new SimpleAdapter(this, textures, R.layout.libtext_btxt_lst_item, new String[]{"image"}, new int[]{R.id.grid_image}));
              
        findViewById(R.id.color_picker3).setOnClickListener(new TextColorButtonListener(this));
        
        findViewById(R.id.color_picker2).setOnClickListener(new TextShadowButtonListener(this));
        
        findViewById(R.id.color_picker1).setOnClickListener(new TextOutlineButtonListener(this));
        
        // The three color lists share the palette but get separate adapters and listener types.
        // Each adapter is passed to its own listener as well as to its list.
        HorizontalListView hListView3 = findViewById(R.id.color_listview3);
	    ColorAdapter adapter3 = new ColorAdapter(this, colorPalette);
        hListView3.setAdapter(adapter3);
        hListView3.setOnItemClickListener(new TextColorItemClickListener(this, adapter3));
        
        HorizontalListView hListView2 = findViewById(R.id.color_listview2);
	    ColorAdapter adapter2 = new ColorAdapter(this, colorPalette);
        hListView2.setAdapter(adapter2);
        hListView2.setOnItemClickListener(new TextSizeItemClickListener(this, adapter2));
        
        HorizontalListView hListView = findViewById(R.id.color_listview1);
	    ColorAdapter adapter1 = new ColorAdapter(this, colorPalette);
        hListView.setAdapter(adapter1);
        hListView.setOnItemClickListener(new TextSpacingItemClickListener(this, adapter1));
         
        fontTabButton.setOnClickListener(this);
        colorTabButton.setOnClickListener(this);
        shadowTabButton.setOnClickListener(this);
        alignButton.setOnClickListener(this);
        
        textAlphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        // Set after the listener is attached, so if this changes the value, onProgressChanged
        // applies a shadow of radius 5.
        shadowSeekBar.setProgress(5);
     // show the keyboard
		InputMethodManager imgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A second InputMethodManager is fetched here instead of reusing imm; showSoftInput may do
		// nothing if the edit text has no focus yet.
		imgr.showSoftInput(editText, 0);
        // set up the font grid view
        FontAdapter adapter = new FontAdapter(this, getResources().getStringArray(R.array.fonts_array));
        fontGridView = findViewById(R.id.font_gridview);
        fontGridView.setAdapter(adapter);
        // fontGridView was already found above; this second lookup assigns the same view id again
        // before attaching the font adapter.
        fontGridView.setOnItemClickListener(new TextFontItemClickListener(this, adapter));
     
        // restore saved state of activity
        bgImage.post(new TextAutoClickRunnable(this));
        
        // Toolbar navigation and menu
        final Drawable upArrow = getResources().getDrawable(R.drawable.back);
        // getResources().getDrawable(int) is deprecated, which is why onCreate carries
        // @SuppressWarnings("deprecation").
        toolbar.setNavigationIcon(upArrow);
		toolbar.setNavigationOnClickListener(new TextCloseClickListener(this));
		
		toolbar.setOnMenuItemClickListener(new TextSaveMenuListener(this));

		// The layout listener is built with this activity; callIsKeyboardOpen exposes the
		// keyboard-height test to outside code.
		editText.getViewTreeObserver().addOnGlobalLayoutListener(new TextKeyboardLayoutListener(this));
    }

	/**
	 * Stores bgColor and returns the stored value, so a caller can assign and read it in one
	 * expression.
	 */
	public static int setBgColor(Text_Activity text_Activity,int bgColor) {
		text_Activity.bgColor = bgColor;
		return text_Activity.bgColor;
	}

	/**
	 * Forwards to createTiledBitmap; the context passed in, not the activity, supplies the
	 * resources that are decoded.
	 */
	public static Bitmap callCreateTiledBitmap(Text_Activity text_Activity, Context context, int drawableResId, int measuredWidth, int measuredHeight) {
		return text_Activity.createTiledBitmap(context, drawableResId, measuredWidth, measuredHeight);
	}
	
	public static String setFontName(Text_Activity text_Activity,String fontName) {
		text_Activity.fontName = fontName;
		return text_Activity.fontName;
	}

	/**
	 * Forwards to applyColor: type 1 sets the text color, type 2 the shadow color, and any other
	 * type changes nothing.
	 */
	public static void callApplyColor(Text_Activity text_Activity, int color, int type) {
		text_Activity.applyColor(color, type);
	}

	/**
	 * Forwards to isKeyboardOpen with the view whose window frame is measured.
	 */
	public static boolean callIsKeyboardOpen(Text_Activity text_Activity, View view) {
		return text_Activity.isKeyboardOpen(view);
	}
	
    // Helper function for Creation of background drawable
	public final Bitmap createTiledBitmap(Context context, int drawableResId, int measuredWidth, int measuredHeight) 
	{
	    // The rect covers the whole output bitmap, so the shader fills every pixel.
	    Rect rect = new Rect(0, 0, measuredWidth, measuredHeight);
	    Paint paint = new Paint();
	    // REPEAT on both axes tiles the decoded drawable. For example, a 64x64 tile on a 200x100
	    // output repeats about 3.1 times across and 1.6 times down, and the last tiles are
	    // clipped.
	    paint.setShader(new BitmapShader(BitmapFactory.decodeResource(context.getResources(), drawableResId, new BitmapFactory.Options()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
	    // Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0 or
	    // less; this method does not catch it.
	    Bitmap output_bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output_bitmap);
	    canvas.drawRect(rect, paint);
	    return output_bitmap;
	}
	
	/**
	 * Tints the chosen button with Bottom_Button_Color and the other three with white through
	 * MULTIPLY. For any other id, including R.id.ivalign, which onClick passes in, no filter
	 * changes.
	 */
	public void selectTab(int resourceId) {
		try {
			if (resourceId == R.id.ic_kb) {
				keyboardButton.setColorFilter(ContextCompat.getColor(this, R.color.Bottom_Button_Color), android.graphics.PorterDuff.Mode.MULTIPLY);
				fontTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				colorTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				shadowTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
	        }
			if (resourceId == R.id.lay_txtfont) {
				keyboardButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				fontTabButton.setColorFilter(ContextCompat.getColor(this, R.color.Bottom_Button_Color), android.graphics.PorterDuff.Mode.MULTIPLY);
				colorTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				shadowTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
	        }
			if (resourceId == R.id.lay_txtcolor) {
				keyboardButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				fontTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				colorTabButton.setColorFilter(ContextCompat.getColor(this, R.color.Bottom_Button_Color), android.graphics.PorterDuff.Mode.MULTIPLY);
				shadowTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
	        }
			if (resourceId == R.id.lay_txtshadow) {
				keyboardButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				fontTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				colorTabButton.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				shadowTabButton.setColorFilter(ContextCompat.getColor(this, R.color.Bottom_Button_Color), android.graphics.PorterDuff.Mode.MULTIPLY);
	        } 
		} catch (OutOfMemoryError e) {
	        e.printStackTrace();
	    } catch (ArrayIndexOutOfBoundsException e) {
	        e.printStackTrace();
	    } catch (ActivityNotFoundException e) {
	        e.printStackTrace();
	    } catch (NotFoundException e) {
	        e.printStackTrace();
	    } catch (NullPointerException e){
	    	e.printStackTrace();
	    } catch (StackOverflowError e) {
	    	e.printStackTrace();
	    } catch (IllegalArgumentException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * The field is set before parsing, so it keeps the new color even if parseColor throws.
	 */
	public final void applyColor(int color, int type) {
		if (type == 1) {
			try {
				textColor = color;														
				// For an opaque color such as 0xFF4149B6, toHexString gives "ff4149b6", which
				// parseColor reads as #AARRGGBB. A hex string that is not 6 or 8 digits makes
				// parseColor throw IllegalArgumentException, and the catch below logs it.
				textHex = Integer.toHexString(color);
				editText.setTextColor(Color.parseColor("#" + textHex));			
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		} else if (type == 2) {
			try {
				shadowColor = color;																	
				// The current shadow seek bar progress becomes the shadow radius, with no offset;
				// for example, progress 5 gives a blur radius of 5 centered on the glyphs.
				int progress = shadowSeekBar.getProgress();
				shadowHex = Integer.toHexString(color);
				editText.setShadowLayer(progress, 0, 0, Color.parseColor("#" + shadowHex));
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		}
	}
	
	/**
	 * Treats the window as having a keyboard when the gap between the view's bottom and the
	 * visible frame's bottom is more than 128 dp.
	 */
	public final boolean isKeyboardOpen(View view) {
		   Rect r = new Rect();

		   view.getWindowVisibleDisplayFrame(r);
		   // getBottom is measured in the parent's coordinates, and the visible frame in window
		   // coordinates, so the difference is correct only when they line up.
		   int screenHeight = view.getBottom();
		   int keyboardHeight = screenHeight - r.bottom;

		   // The 128 dp limit is scaled to pixels; at density 2.0 the gap must be more than 256 px
		   // to return true.
		   if (keyboardHeight > (128 * view.getResources().getDisplayMetrics().density)) {
		    return true;
		   } else {                
		    return false;
		   }   
		  }
	
	/**
	 * Only defers to the default back handling, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
				super.onBackPressed(); 
			}
	
	@SuppressLint({ "ResourceAsColor", "WrongConstant" })
	@Override
	public void onClick(View arg0) {
		try {
			// The keyboard button shows the soft input and highlights its own tint, but leaves
			// currentTab and the panels unchanged.
			if (arg0.getId() == R.id.ic_kb) {
				keyboardRequested = true;
				selectTab(arg0.getId());
				imm.showSoftInput(editText, 0);
			}
			else if (arg0.getId() == R.id.lay_txtfont) {
				// Each tab branch shows its own panel, hides the other three, shows the panel
				// container and hides the keyboard, so only one panel is visible at a time.
				selectTab(arg0.getId());
				currentTab = arg0;
				fontGridRel.setVisibility(View.VISIBLE);
				colorRel.setVisibility(View.GONE);
				shadowRel.setVisibility(View.GONE);
				bgRel.setVisibility(View.GONE);
				belowLayout.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(arg0.getApplicationWindowToken(), 0);
				
			}
			else if (arg0.getId() == R.id.lay_txtcolor) {
				selectTab(arg0.getId());
				currentTab = arg0;
				fontGridRel.setVisibility(View.GONE);
				colorRel.setVisibility(View.VISIBLE);
				shadowRel.setVisibility(View.GONE);
				bgRel.setVisibility(View.GONE);
				belowLayout.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(arg0.getApplicationWindowToken(), 0);
				
			}
			else if (arg0.getId() == R.id.lay_txtshadow) {
				selectTab(arg0.getId());
				currentTab = arg0;
				fontGridRel.setVisibility(View.GONE);
				colorRel.setVisibility(View.GONE);
				shadowRel.setVisibility(View.VISIBLE);
				bgRel.setVisibility(View.GONE);
				belowLayout.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(arg0.getApplicationWindowToken(), 0);
			}
			else if (arg0.getId() == R.id.ivalign) {
				// The align button opens the background panel; selectTab does not handle this id,
				// so the tab tints stay as they were.
				selectTab(arg0.getId());
				currentTab = arg0;
				fontGridRel.setVisibility(View.GONE);
				colorRel.setVisibility(View.GONE);
				shadowRel.setVisibility(View.GONE);
				bgRel.setVisibility(View.VISIBLE);
				belowLayout.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(arg0.getApplicationWindowToken(), 0);
			}
			else if (arg0.getId() == R.id.txt_bg_none) {			
				// Resets both sentinels ("0" texture, 0 color), so saveState records no background
				// and restoreState later skips both branches.
				bgImage.setVisibility(View.GONE);
				bgDrawable="0";
				bgColor=0;		  	
			}
		} catch (OutOfMemoryError e) {
	        e.printStackTrace();
	    } catch (ArrayIndexOutOfBoundsException e) {
	        e.printStackTrace();
	    } catch (ActivityNotFoundException e) {
	        e.printStackTrace();
	    } catch (NotFoundException e) {
	        e.printStackTrace();
	    } catch (NullPointerException e){
	    	e.printStackTrace();
	    } catch (StackOverflowError e) {
	    	e.printStackTrace();
	    } catch (IllegalArgumentException e) {
	        e.printStackTrace();
	    }
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Records the value from any of the three bars, not only the text-alpha one.
		lastProgress = progress;
		if(seekBar.getId()==R.id.seekBar1)
		{
			try {
				// Alpha is the progress divided by the bar's max; for example, 50 of 100 gives
				// 0.5.
				float alpha = (float) seekBar.getProgress() / seekBar.getMax();
				editText.setAlpha(alpha);
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		}
		else if(seekBar.getId()==R.id.seekBar2)
		{
			try {
				// Before any shadow color has been applied, a fixed fallback color is used; after
				// that, the last applied shadow color is used at the new radius.
				if (shadowHex.equals("")) {
					try {
						editText.setShadowLayer(progress, 0,0, Color.parseColor("#fdab52"));					
					} catch (OutOfMemoryError e) {
				        e.printStackTrace();
				    } catch (ArrayIndexOutOfBoundsException e) {
				        e.printStackTrace();
				    } catch (ActivityNotFoundException e) {
				        e.printStackTrace();
				    } catch (NotFoundException e) {
				        e.printStackTrace();
				    } catch (NullPointerException e){
				    	e.printStackTrace();
				    } catch (StackOverflowError e) {
				    	e.printStackTrace();
				    } catch (IllegalArgumentException e) {
				        e.printStackTrace();
				    }
				} else {
					try {
						editText.setShadowLayer(progress, 0,0, Color.parseColor("#" + shadowHex));					
					} catch (OutOfMemoryError e) {
				        e.printStackTrace();
				    } catch (ArrayIndexOutOfBoundsException e) {
				        e.printStackTrace();
				    } catch (ActivityNotFoundException e) {
				        e.printStackTrace();
				    } catch (NotFoundException e) {
				        e.printStackTrace();
				    } catch (NullPointerException e){
				    	e.printStackTrace();
				    } catch (StackOverflowError e) {
				    	e.printStackTrace();
				    } catch (IllegalArgumentException e) {
				        e.printStackTrace();
				    }
				}		
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		}
		else if(seekBar.getId()==R.id.seekBar3) {
			try {
				// Divides by 255, so a progress of 255 is fully opaque and 128 is about 0.50.
				bgImage.setAlpha(progress / 255.0F);
			} catch (OutOfMemoryError e) {
		        e.printStackTrace();
		    } catch (ArrayIndexOutOfBoundsException e) {
		        e.printStackTrace();
		    } catch (ActivityNotFoundException e) {
		        e.printStackTrace();
		    } catch (NotFoundException e) {
		        e.printStackTrace();
		    } catch (NullPointerException e){
		    	e.printStackTrace();
		    } catch (StackOverflowError e) {
		    	e.printStackTrace();
		    } catch (IllegalArgumentException e) {
		        e.printStackTrace();
		    }
		}
			
	}

	/**
	 * Nothing needs to happen when a drag starts or stops; all updates come from
	 * onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * The static getters below return the activity's current field values and do no other work.
	 */
	public static TextView getHintText(Text_Activity text_Activity) {
		return text_Activity.hintText;
	}

	public static AutoFitEditText getEditText(Text_Activity text_Activity) {
		return text_Activity.editText;
	}

	public static ImageView getBgImage(Text_Activity text_Activity) {
		return text_Activity.bgImage;
	}

	public static RelativeLayout getBelowLayout(Text_Activity text_Activity) {
		return text_Activity.belowLayout;
	}

	/**
	 * This is the asset path last set through setFontName or restored from extras, and it is empty
	 * by default.
	 */
	public static String getFontName(Text_Activity text_Activity) {
		return text_Activity.fontName;
	}

	public static int getBgColor(Text_Activity text_Activity) {
		return text_Activity.bgColor;
	}
	
	public static int getTextColor(Text_Activity text_Activity) {
		return text_Activity.textColor;
	}
	
	public static int getShadowColor(Text_Activity text_Activity) {
		return text_Activity.shadowColor;
	}
	
	public static ImageView getKeyboardButton(Text_Activity text_Activity) {
		return text_Activity.keyboardButton;
	}
	
	/**
	 * Stores the texture's resource name and returns it; passing "0" marks no texture, which
	 * restoreState and saveState both follow.
	 */
	public static String setBgDrawable(Text_Activity text_Activity,String bgDrawable) {
		text_Activity.bgDrawable = bgDrawable;
		return text_Activity.bgDrawable;
	}

}
