package c.c.b.d;

/** Stand-in for the consent SDK's FormError; the in-memory stand-in never reports one. */
public final class e_2 {
}
