package c.c.b.b.l;

/** Stand-in for the Tasks API's OnFailureListener. */
public interface f_2 {
    void onFailure(Exception exception);
}
