// Stand-in for the ads SDK's wrapper of a native ad listener (minified name kept).
package c.c.b.a.e.a;

import c.c.b.a.a.b.j;

/**
 * Wraps the native ad listener a for the loader builder.
 */
public class Zb {
    public final j.a_2 a;

    public Zb(j.a_2 listener) {
        this.a = listener;
    }
}
