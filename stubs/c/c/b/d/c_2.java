package c.c.b.d;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's ConsentInformation, kept in memory: the first update finds that
 * consent is required, the consent form records it, and from then on ads may be requested.
 */
public final class c_2 {
    public static final int UNKNOWN = 0, REQUIRED = 2, OBTAINED = 3;
    public int status = UNKNOWN;

    public boolean canRequestAds() {
        return status == OBTAINED;
    }

    public void requestConsentInfoUpdate(Activity activity, b_2 onSuccess, a_2 onFailure) {
        if (status == UNKNOWN) {
            status = REQUIRED;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface a_2 {
        void onConsentInfoUpdateFailure(e_2 error);
    }

    public interface b_2 {
        void onConsentInfoUpdateSuccess();
    }
}
