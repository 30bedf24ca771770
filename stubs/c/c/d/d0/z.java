package c.c.d.d0;

import c.c.b.b.l.f_2;
import c.c.b.b.l.g_2;

/** Stand-in for a finished Firebase Storage download task: listeners run with its outcome. */
public final class z {
    private final Exception failure;

    z(Exception failure) {
        this.failure = failure;
    }

    /** addOnFailureListener */
    public z v(f_2 listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    /** addOnSuccessListener */
    public z w(g_2 listener) {
        if (failure == null) {
            listener.onSuccess(this);
        }
        return this;
    }
}
