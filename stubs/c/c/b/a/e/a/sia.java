// Stand-in for the ads SDK's wrapper of an ad listener (minified name kept).
package c.c.b.a.e.a;

import c.c.b.a.a.c_2;

/**
 * Wraps the ad listener a for the loader builder.
 */
public class sia {
    public final c_2 a;

    public sia(c_2 listener) {
        this.a = listener;
    }
}
