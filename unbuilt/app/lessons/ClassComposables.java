/*
 * Holds seven static X.a_2 values, each built once at class load from a fixed integer, a content
 * object and false. lambdaA wraps ClassFilterContent.childCareIcon, and lambdaB to lambdaG wrap
 * ButtonContentLambda entries.
 */
package app.lessons;

public abstract class ClassComposables {
    public static final X.a_2 lambdaA = new X.a_2(1211530596, ClassFilterContent.childCareIcon, false);
    public static final X.a_2 lambdaB = new X.a_2(-607434675, ButtonContentLambda.classContentB, false);
    public static final X.a_2 lambdaC = new X.a_2(-2089649491, ButtonContentLambda.classContentC, false);
    public static final X.a_2 lambdaD = new X.a_2(692499852, ButtonContentLambda.classContentD, false);
    public static final X.a_2 lambdaE = new X.a_2(2030780540, ButtonContentLambda.classContentE, false);
    public static final X.a_2 lambdaF = new X.a_2(1914016440, ButtonContentLambda.classContentF, false);
    public static final X.a_2 lambdaG = new X.a_2(-2042663306, ButtonContentLambda.classContentG, false);
}
