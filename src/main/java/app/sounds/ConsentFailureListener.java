/*
 * Shared listener whose failure callback does nothing, so failed consent updates are dropped.
 */
package app.sounds;

public final class ConsentFailureListener implements c.c.b.d.c_2.a_2 {
    public static final ConsentFailureListener INSTANCE = new ConsentFailureListener();

    @Override
    public final void onConsentInfoUpdateFailure(c.c.b.d.e_2 error) {
    }
}
