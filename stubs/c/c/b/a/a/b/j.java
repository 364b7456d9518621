// Stand-in for the ads SDK's unified native ad (minified name kept).
package c.c.b.a.a.b;

/**
 * A native ad: a() destroy, b() advertiser, c() body, d() call to action, e() headline, f() price,
 * g() star rating, h() store.
 */
public abstract class j {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    /** Told when a native ad has loaded. */
    public interface a_2 {
        void a(j nativeAd);
    }
}
