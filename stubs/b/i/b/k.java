package b.i.b;

/** Stand-in for NotificationCompat.BigTextStyle: b_4 big title, c summary, d whether the summary is set. */
public class k {
    public CharSequence b_4, c;
    public boolean d;
    CharSequence bigText;

    /** bigText */
    public void d(CharSequence text) {
        this.bigText = l.b(text);
    }
}
