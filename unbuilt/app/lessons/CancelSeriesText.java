/*
 * Supplies the two text lines of the stop-series dialog from one Series. Variant 0 draws the title
 * naming the subject, and any other variant draws the body naming the teacher, each as one O4.b
 * call with the same fixed trailing arguments.
 */
package app.lessons;

import M.O4;

import androidx.compose.runtime.Composer;

import app.data.model.Series;

public final class CancelSeriesText implements x2.d_2 {
    public final int variant;
    public final Series series;

    public CancelSeriesText(Series series, int variant) {
        this.variant = variant;
        this.series = series;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is singled out; every other value, such as 1 or 7, draws the body text.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                P.p_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (P.p_2) composer).z()) {
                    composerImpl.M();
                } else {
                    // this.series.subject is read at draw time and passed to A0.Z_2.u as the
                    // middle of three pieces.
                    O4.b(A0.Z_2.u("Stop weekly ", this.series.subject, "?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                P.p_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (P.p_2) composer).z()) {
                    composerImpl.M();
                } else {
                    // A null teacherName falls back to the literal "the teacher". Any other value,
                    // empty or not, is passed through unchanged.
                    String teacherName = this.series.teacherName;
                    O4.b(A0.Z_2.u("All upcoming lessons in this series will be cancelled and ", teacherName == null ? "the teacher" : teacherName, " will be told."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            }
        }
        return k2.z_2.a;
    }
}
