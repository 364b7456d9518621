// Stand-in for the ads SDK's ad request (minified name kept); it carries nothing, the stand-in ads ignore it.
package c.c.b.a.a;

/**
 * An ad request, made by {@code new e_2.a_2().a()}; field a is the form the interstitial's loader takes.
 */
public class e_2 {
    public final a_2 a;

    public e_2(a_2 builder) {
        this.a = builder;
    }

    /** The request builder. */
    public static class a_2 {
        public e_2 a() {
            return new e_2(this);
        }
    }
}
