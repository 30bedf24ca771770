package c.c.d.q;

/** Stand-in for the Realtime Database's ChildEventListener: d is onChildAdded, b onChildChanged. */
public interface b_2 {
    void a(d_2 error);

    void b(c_2 snapshot, String previousChildName);

    void c(c_2 snapshot, String previousChildName);

    void d(c_2 snapshot, String previousChildName);

    void e(c_2 snapshot);
}
