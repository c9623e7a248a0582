/*
 * Supplies small pieces of content for the class and search screens, picked by an integer variant:
 * two variants that draw nothing, five text labels and three icons. Ten shared constants cover
 * variants 0 to 9, and the X.a_2 holders in ClassComposables and SearchComposables wrap them. Two
 * icons are built from vector path data on first use and kept in static fields of other classes,
 * so later draws reuse the same vector. The third icon comes from BookingUiKt.buildCreditCardIcon
 * on every draw.
 */
package app.lessons;

import M.O4;
import M.t2_2;

import androidx.compose.runtime.Composer;

import app.booking.ui.BookingUiKt;
import app.notifications2.NotificationScreensKt;
import app.payments.ui.AppUtils;

import java.util.ArrayList;

public final class ClassFilterContent implements x2.d_2 {
    /**
     * Each constant carries nothing but its variant, so one instance can be shared by several
     * holders.
     */
    public static final ClassFilterContent childCareIcon = new ClassFilterContent(0);
    public static final ClassFilterContent searchByNameLabel = new ClassFilterContent(1);
    public static final ClassFilterContent noContent = new ClassFilterContent(2);
    public static final ClassFilterContent cancelClassLabel = new ClassFilterContent(3);
    public static final ClassFilterContent searchIcon = new ClassFilterContent(4);
    public static final ClassFilterContent creditCardIcon = new ClassFilterContent(5);
    public static final ClassFilterContent emptyContent = new ClassFilterContent(6);
    public static final ClassFilterContent onlineLabel = new ClassFilterContent(7);
    public static final ClassFilterContent inPersonLabel = new ClassFilterContent(8);
    public static final ClassFilterContent repeatWeeklyLabel = new ClassFilterContent(9);
    /**
     * Values 0 to 8 each have their own case. 9 and any value outside 0 to 8 fall to the default
     * and show "Repeat weekly".
     */
    public final int variant;

    public ClassFilterContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k2.z_2 unit = k2.z_2.a;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The same guard opens every case. Only when the low two bits equal 2 (for example
                // 2, 6 or 10) is z() consulted, and if it passes, M() runs and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                // The vector is built once and cached.
                o0.e_2 icon = NotificationScreensKt.calendarIcon;
                if (icon == null) {
                    // The builder is named "Outlined.ChildCare", and three shapes are added to it
                    // in the order below.
                    o0.d_2 builder = new o0.d_2("Outlined.ChildCare", false);
                    int defaultFillType = o0.A_2.a;
                    long fillColor = i0.t_2.b;
                    // Each shape gets its own i0.Q_2 fill, and all three wrap the same color
                    // i0.t_2.b.
                    i0.Q_2 fill = new i0.Q_2(fillColor);
                    // The two small shapes are plain lists of path nodes. leftEye starts at x 14.5
                    // and rightEye at x 9.5, both at y 10.5, and each is followed by the same
                    // three nodes.
                    ArrayList leftEye = new ArrayList<>(32);
                    leftEye.add(new o0.l_2(14.5f, 10.5f));
                    leftEye.add(new o0.r_2(-1.25f, 0.0f));
                    leftEye.add(new o0.n_2(2.5f));
                    leftEye.add(new o0.n_2(-2.5f));
                    o0.d_2.a(builder, leftEye, fill);
                    i0.Q_2 fill2 = new i0.Q_2(fillColor);
                    ArrayList rightEye = new ArrayList<>(32);
                    rightEye.add(new o0.l_2(9.5f, 10.5f));
                    rightEye.add(new o0.r_2(-1.25f, 0.0f));
                    rightEye.add(new o0.n_2(2.5f));
                    rightEye.add(new o0.n_2(-2.5f));
                    o0.d_2.a(builder, rightEye, fill2);
                    i0.Q_2 fill3 = new i0.Q_2(fillColor);
                    // The third shape uses P.W0 commands in three runs, each begun by l(...) and
                    // ended by e(): from (22.94, 11.34), from (19.0, 14.0) and from (12.0, 17.0).
                    P.W0 pathBuilder = new P.W0(2);
                    pathBuilder.l(22.94f, 11.34f);
                    pathBuilder.g(-0.25f, -1.51f, -1.36f, -2.74f, -2.81f, -3.17f);
                    pathBuilder.g(-0.53f, -1.12f, -1.28f, -2.1f, -2.19f, -2.91f);
                    pathBuilder.f(16.36f, 3.85f, 14.28f, 3.0f, 12.0f, 3.0f);
                    pathBuilder.o(-4.36f, 0.85f, -5.94f, 2.26f);
                    pathBuilder.g(-0.92f, 0.81f, -1.67f, 1.8f, -2.19f, 2.91f);
                    pathBuilder.g(-1.45f, 0.43f, -2.56f, 1.65f, -2.81f, 3.17f);
                    pathBuilder.g(-0.04f, 0.21f, -0.06f, 0.43f, -0.06f, 0.66f);
                    pathBuilder.g(0.0f, 0.23f, 0.02f, 0.45f, 0.06f, 0.66f);
                    pathBuilder.g(0.25f, 1.51f, 1.36f, 2.74f, 2.81f, 3.17f);
                    pathBuilder.g(0.52f, 1.11f, 1.27f, 2.09f, 2.17f, 2.89f);
                    pathBuilder.f(7.62f, 20.14f, 9.71f, 21.0f, 12.0f, 21.0f);
                    pathBuilder.o(4.38f, -0.86f, 5.97f, -2.28f);
                    pathBuilder.g(0.9f, -0.8f, 1.65f, -1.79f, 2.17f, -2.89f);
                    pathBuilder.g(1.44f, -0.43f, 2.55f, -1.65f, 2.8f, -3.17f);
                    pathBuilder.g(0.04f, -0.21f, 0.06f, -0.43f, 0.06f, -0.66f);
                    pathBuilder.g(0.0f, -0.23f, -0.02f, -0.45f, -0.06f, -0.66f);
                    pathBuilder.e();
                    pathBuilder.l(19.0f, 14.0f);
                    pathBuilder.g(-0.1f, 0.0f, -0.19f, -0.02f, -0.29f, -0.03f);
                    pathBuilder.g(-0.2f, 0.67f, -0.49f, 1.29f, -0.86f, 1.86f);
                    pathBuilder.f(16.6f, 17.74f, 14.45f, 19.0f, 12.0f, 19.0f);
                    pathBuilder.o(-4.6f, -1.26f, -5.85f, -3.17f);
                    pathBuilder.g(-0.37f, -0.57f, -0.66f, -1.19f, -0.86f, -1.86f);
                    pathBuilder.g(-0.1f, 0.01f, -0.19f, 0.03f, -0.29f, 0.03f);
                    pathBuilder.g(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                    pathBuilder.o(0.9f, -2.0f, 2.0f, -2.0f);
                    pathBuilder.g(0.1f, 0.0f, 0.19f, 0.02f, 0.29f, 0.03f);
                    pathBuilder.g(0.2f, -0.67f, 0.49f, -1.29f, 0.86f, -1.86f);
                    pathBuilder.f(7.4f, 6.26f, 9.55f, 5.0f, 12.0f, 5.0f);
                    pathBuilder.o(4.6f, 1.26f, 5.85f, 3.17f);
                    pathBuilder.g(0.37f, 0.57f, 0.66f, 1.19f, 0.86f, 1.86f);
                    pathBuilder.g(0.1f, -0.01f, 0.19f, -0.03f, 0.29f, -0.03f);
                    pathBuilder.g(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                    pathBuilder.o(-0.9f, 2.0f, -2.0f, 2.0f);
                    pathBuilder.e();
                    pathBuilder.l(12.0f, 17.0f);
                    pathBuilder.g(2.01f, 0.0f, 3.74f, -1.23f, 4.5f, -3.0f);
                    pathBuilder.i(-9.0f);
                    pathBuilder.g(0.76f, 1.77f, 2.49f, 3.0f, 4.5f, 3.0f);
                    pathBuilder.e();
                    // pathBuilder.d holds the nodes recorded by the calls above; it is added last,
                    // with fill3.
                    o0.d_2.a(builder, pathBuilder.d, fill3);
                    // builder.b() is called once, and the assignment both stores the result in the
                    // shared field and hands it to the draw below.
                    icon = NotificationScreensKt.calendarIcon = builder.b();
                }
                // The icon cases pass 48 and 12 as the trailing flags, while the text cases pass
                // 6, 0 and 131070. A new case should copy the set that matches its kind.
                t2_2.a(icon, null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                // The text cases differ only in the string. The row of nulls and zeros after it is
                // the same for each label.
                O4.b("Search by name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Cases 2 and 6 draw nothing on either path, so this guard has no early return and
                // both paths end at the same return.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                    }
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                O4.b("Cancel this class?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                // Uses the same caching as case 0, but in AppUtils.cachedIconG. A value already
                // there is drawn instead of building this one.
                o0.e_2 icon = AppUtils.cachedIconG;
                if (icon == null) {
                    // One shape under the name "Outlined.Search": a single P.W0 path with two
                    // runs, starting at (15.5, 14.0) and at (9.5, 14.0).
                    o0.d_2 builder = new o0.d_2("Outlined.Search", false);
                    int defaultFillType = o0.A_2.a;
                    i0.Q_2 fill = new i0.Q_2(i0.t_2.b);
                    P.W0 pathBuilder = new P.W0(2);
                    pathBuilder.l(15.5f, 14.0f);
                    pathBuilder.i(-0.79f);
                    pathBuilder.k(-0.28f, -0.27f);
                    pathBuilder.f(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                    pathBuilder.f(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                    pathBuilder.n(3.0f, 5.91f, 3.0f, 9.5f);
                    pathBuilder.n(5.91f, 16.0f, 9.5f, 16.0f);
                    pathBuilder.g(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                    pathBuilder.k(0.27f, 0.28f);
                    pathBuilder.r(0.79f);
                    pathBuilder.k(5.0f, 4.99f);
                    pathBuilder.j(20.49f, 19.0f);
                    pathBuilder.k(-4.99f, -5.0f);
                    pathBuilder.e();
                    pathBuilder.l(9.5f, 14.0f);
                    pathBuilder.f(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                    pathBuilder.n(7.01f, 5.0f, 9.5f, 5.0f);
                    pathBuilder.n(14.0f, 7.01f, 14.0f, 9.5f);
                    pathBuilder.n(11.99f, 14.0f, 9.5f, 14.0f);
                    pathBuilder.e();
                    o0.d_2.a(builder, pathBuilder.d, fill);
                    // The field is written only after builder.b() returns, so this case never
                    // stores a part-built vector.
                    icon = builder.b();
                    AppUtils.cachedIconG = icon;
                }
                t2_2.a(icon, null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                // No field is checked here. BookingUiKt.buildCreditCardIcon is called on every
                // draw of this case, and this class keeps no cache for it.
                t2_2.a(BookingUiKt.buildCreditCardIcon(), null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                    }
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                // "Online" here and "In person" in case 8 are the labels wrapped by searchLambdaC
                // and searchLambdaD.
                O4.b("Online", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                O4.b("In person", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    P.p_2 composerImpl = (P.p_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.M();
                        return unit;
                    }
                }
                // Reached by variant 9 and by any unlisted value, including negatives.
                O4.b("Repeat weekly", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                return unit;
            }
        }
    }
}
