// Stand-in for the ads SDK's mediation adapter creator (minified name kept); it holds nothing.
package c.c.b.a.e.a;

/**
 * Adapter creator handed to the native loader builder; the stand-in needs none.
 */
public class Se {
}
