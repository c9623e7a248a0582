/*
 * Turns a captured Navigator and an id into a no-argument action that makes one navigation step
 * and returns Unit. Each id picks one of three moves: navigate$default to a fixed route,
 * navigateWith a route plus a NavLambdas built with a fixed id, or back. ScreenLambda remembers
 * instances with ids 6, 15 and 16 as callbacks.
 */
package app.teacher;

import kotlin.Unit;

import navigation.Navigator;

import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int $r8$classId;
    public final Navigator $navigator;

    public NavigateAction(Navigator navigator, int i) {
        this.$r8$classId = i;
        this.$navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$r8$classId;
        Navigator navigator = this.$navigator;
        switch (i) {
            case 0:
                // Plain route changes pass the route, null and the fixed value 6. Two ids reach
                // each of "notification-settings" (0 and 19), "weekly" (6 and 13) and "teachers"
                // (12 and 14).
                Navigator.navigate$default(navigator, "notification-settings", null, 6);
                return unit;
            case 1:
                Navigator.navigate$default(navigator, "register", null, 6);
                return unit;
            case 2:
                Navigator.navigate$default(navigator, "forgot", null, 6);
                return unit;
            case 3:
                // Ids 3, 4, 7, 9 and 17 go back, and so does the default branch, which means any
                // id below 0 or above 19 also goes back.
                navigator.back();
                return unit;
            case 4:
                navigator.back();
                return unit;
            case 5:
                // Each invoke builds a fresh NavLambdas. "classes" is reached with NavLambdas id
                // 10 from case 8, with id 12 from case 10, and through navigate$default from case
                // 11.
                navigator.navigateWith("teachers", new NavLambdas(4));
                return unit;
            case 6:
                Navigator.navigate$default(navigator, "weekly", null, 6);
                return unit;
            case 7:
                navigator.back();
                return unit;
            case 8:
                navigator.navigateWith("classes", new NavLambdas(10));
                return unit;
            case 9:
                navigator.back();
                return unit;
            case 10:
                navigator.navigateWith("classes", new NavLambdas(12));
                return unit;
            case 11:
                Navigator.navigate$default(navigator, "classes", null, 6);
                return unit;
            case 12:
                Navigator.navigate$default(navigator, "teachers", null, 6);
                return unit;
            case 13:
                Navigator.navigate$default(navigator, "weekly", null, 6);
                return unit;
            case 14:
                Navigator.navigate$default(navigator, "teachers", null, 6);
                return unit;
            case 15:
                navigator.navigateWith("availability", new NavLambdas(14));
                return unit;
            case 16:
                navigator.navigateWith("payouts", new NavLambdas(15));
                return unit;
            case 17:
                navigator.back();
                return unit;
            case 18:
                Navigator.navigate$default(navigator, "inbox", null, 6);
                return unit;
            case 19:
                Navigator.navigate$default(navigator, "notification-settings", null, 6);
                return unit;
            default:
                navigator.back();
                return unit;
        }
    }
}
