// Stand-in for the OpenGL image renderer's filter (minified name kept); filters work per pixel on the CPU.
package d.a.a.a.a;

/**
 * An image filter: a(argb) gives the filtered colour of one pixel. This base filter leaves pixels
 * as they are; subclasses override a(int).
 */
public class c_2 {
    public int a(int argb) {
        return argb;
    }
}
