// Stand-in for the ads SDK's native ad implementation (minified name kept); a plain ad with a headline only.
package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.c.b.a.a.b.j;

/**
 * The native ad the stand-in loader hands out: a headline, every other asset null.
 */
public class Ob extends j {
    public final String headline;
    /** The icon, null when the ad has none. */
    public Image c_4;

    public Ob(String headline) {
        this.headline = headline;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    /** An ad image; b is its drawable. */
    public static class Image {
        public Drawable b;
    }
}
