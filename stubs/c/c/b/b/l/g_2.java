package c.c.b.b.l;

/** Stand-in for the Tasks API's OnSuccessListener. */
public interface g_2 {
    void onSuccess(Object result);
}
