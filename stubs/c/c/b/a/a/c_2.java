// Stand-in for the ads SDK's ad listener (minified name kept); every event is a no-op unless overridden.
package c.c.b.a.a;

/**
 * Ad event listener: a() the ad closed, a(int) the load failed, d() the ad loaded.
 */
public abstract class c_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
