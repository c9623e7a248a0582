/*
 * Holds seven shared ComposableFunction instances, each built once when the class initializes from
 * a fixed numeric key, a TextLambda or IconLambda constant, and false.
 */
package app.teacher;

import composable.ComposableFunction;

public abstract class ComposableSingletons {

    /**
     * AppBarLambda's default branch passes this as the content of its title.
     */
    public static final ComposableFunction lambda$2 = new ComposableFunction(-247911748, TextLambda.LAMBDA_2, false);

    /**
     * ScreenLambda's id 2 branch passes this as its button content.
     */
    public static final ComposableFunction lambda$4 = new ComposableFunction(1056122561, IconLambda.LAMBDA_4, false);
    public static final ComposableFunction lambda$1 = new ComposableFunction(-1500963258, IconLambda.LAMBDA_1, false);

    public static final ComposableFunction lambda$3 = new ComposableFunction(1311762030, IconLambda.LAMBDA_3, false);

    public static final ComposableFunction lambda$5 = new ComposableFunction(-72849349, TextLambda.LAMBDA_5, false);

    public static final ComposableFunction lambda$6 = new ComposableFunction(2136275132, TextLambda.LAMBDA_6, false);

    public static final ComposableFunction lambda$7 = new ComposableFunction(50432317, TextLambda.LAMBDA_7, false);
}
