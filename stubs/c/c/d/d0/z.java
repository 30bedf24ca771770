package c.c.d.d0;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for a finished Firebase Storage download task: listeners run with its outcome. */
public final class z {
    private final Exception failure;

    z(Exception failure) {
        this.failure = failure;
    }

    /** addOnFailureListener */
    public z v(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    /** addOnSuccessListener */
    public z w(OnSuccessListener<Object> listener) {
        if (failure == null) {
            listener.onSuccess(this);
        }
        return this;
    }
}
