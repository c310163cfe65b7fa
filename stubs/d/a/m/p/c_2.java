// Stand-in for the VPN SDK's completion callback.
package d.a.m.p;

public interface c_2 {
    /** The callback that does nothing. */
    c_2 a_5 = new c_2() {
        @Override
        public void a() {
        }
    };

    void a();
}
