package app.service;

/**
 * Daily window for updates, in minutes after midnight.
 */
public final class UpdateWindow {

    public final int startMin;

    public final int endMin;



    /**
     * The default window runs from 02:00 to 05:00, which is 120 to 300 minutes.
     */
    public static final UpdateWindow DEFAULT = new UpdateWindow(2 * 60, 5 * 60);


    /** Length of the window in minutes; it may wrap past midnight, and an empty span counts as a whole day. */
    public final int durationMinutes() {
        int result = (endMin - startMin) % 1440;
        // adds 1440 to a negative remainder
        int wrapped = result + (((result ^ 1440) &
                (-result | result)) >> 31 & 1440);
        // A zero span, where start equals end or they differ by a whole day, counts as a full
        // 1440-minute window.
        return wrapped != 0 ? wrapped : 1440;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateWindow)) {
            return false;
        } else {
            UpdateWindow updateWindow = (UpdateWindow)other;
            if (this.startMin != updateWindow.startMin) {
                return false;
            } else {
                return this.endMin == updateWindow.endMin;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.startMin);
        result = result * 31 + Integer.hashCode(this.endMin);
        return result;
    }

    @Override
    public String toString() {
        String text = "UpdateWindow(startMin=" + this.startMin + ", ";
        text = text + "endMin=" + this.endMin + ")";
        return text;
    }



    public UpdateWindow(int startMin, int endMin) {
        super();
        this.startMin = startMin;
        this.endMin = endMin;
    }
}
