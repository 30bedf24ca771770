package c.c.d.q;

/** Stand-in for the Realtime Database's DatabaseError; the in-memory tree never reports one. */
public final class d_2 {
}
