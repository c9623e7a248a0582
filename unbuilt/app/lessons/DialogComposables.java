/*
 * Holds five static X.a_2 values built at class load from fixed integers and ButtonContentLambda
 * dialog entries. CancelSeriesSheet passes dialogLambdaD as the content argument of its confirm
 * control.
 */
package app.lessons;

public abstract class DialogComposables {
    public static final X.a_2 dialogLambdaA = new X.a_2(-1244214363, ButtonContentLambda.dialogContentA, false);
    public static final X.a_2 dialogLambdaB = new X.a_2(1479093550, ButtonContentLambda.dialogContentB, false);
    public static final X.a_2 dialogLambdaC = new X.a_2(1415276181, ButtonContentLambda.dialogContentC, false);
    public static final X.a_2 dialogLambdaD = new X.a_2(-1769270930, ButtonContentLambda.dialogContentD, false);
    public static final X.a_2 dialogLambdaE = new X.a_2(1157235756, ButtonContentLambda.dialogContentE, false);
}
