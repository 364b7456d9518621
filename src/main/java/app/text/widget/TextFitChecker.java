/*
 * Tests whether the editor's text at a given size fits a space, for AutoFitEditText's size search:
 * it sets the editor's paint to that size, measures the text as one line or as wrapped lines, and
 * compares that box with the space, returning -1 to fit and 1 not to. The paint keeps the last
 * size tested.
 */
package app.text.widget;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import com.valrelin.textonphoto.text.AutoFitEditText;

public class TextFitChecker implements AutoFitEditText.SizeTester
{
    public final AutoFitEditText g_autoFitEditText;
    /**
     * Reused on every call; left and top stay 0 while right and bottom take the measured width and
     * height.
     */
    public final RectF bounds = new RectF();

    public TextFitChecker(AutoFitEditText autoFitEditText)
    {
        this.g_autoFitEditText = autoFitEditText;
    }

    @TargetApi(16)
    public int checkFit(int textSize, RectF availableSpace)
    {
        float textWidth;
        AutoFitEditText.paintOf(this.g_autoFitEditText).setTextSize(textSize);
        String text = this.g_autoFitEditText.getText().toString();
        if (this.g_autoFitEditText.getMaxLines() == 1)
		{
            this.bounds.bottom = (float) AutoFitEditText.paintOf(this.g_autoFitEditText).getFontSpacing();
            textWidth = AutoFitEditText.paintOf(this.g_autoFitEditText).measureText(text);
        }
		else
		{
            StaticLayout staticLayout = new StaticLayout(text, AutoFitEditText.paintOf(this.g_autoFitEditText), AutoFitEditText.widthLimitOf(this.g_autoFitEditText), Layout.Alignment.ALIGN_NORMAL, AutoFitEditText.spacingMultOf(this.g_autoFitEditText), AutoFitEditText.spacingAddOf(this.g_autoFitEditText), true);
			
            // A maxLines of -1 means no line limit, so this check is skipped; with maxLines 3 and
            // four wrapped lines the size fails at once.
            if (this.g_autoFitEditText.getMaxLines() != -1)
			{
                if (staticLayout.getLineCount() > this.g_autoFitEditText.getMaxLines())
				{
                    return 1;
                }
            }
            this.bounds.bottom = (float) staticLayout.getHeight();
            // Starts below any real width so the first line sets it; widths are truncated to int,
            // so 120.7 counts as 120.
            int widestLine = -1;
            for (int line = 0; line < staticLayout.getLineCount(); line++)
			{
                if (widestLine < staticLayout.getLineWidth(line))
				{
                    widestLine = (int) staticLayout.getLineWidth(line);
                }
            }
            textWidth = widestLine;
        }
        this.bounds.right = textWidth;
        this.bounds.offsetTo(0.0f, 0.0f);
		
        // bounds always starts at the origin, so this compares sizes only if availableSpace does too.
        if (availableSpace.contains(this.bounds))
		{
            // With a space of 300 by 100, a 280 by 90 box gives -1 and a 310 by 90 box gives 1.
            return -1;
        }
        else
		{
            return 1;
        }
    }
}
