package c.c.b.d;

/** Stand-in for the consent SDK's ConsentForm: a_2 is its OnConsentFormDismissedListener. */
public interface b_2 {
    interface a_2 {
        void a(e_2 error);
    }
}
