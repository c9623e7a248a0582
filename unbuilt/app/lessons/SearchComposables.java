/*
 * Holds the static X.a_2 values used by the search and class screens, each made once at class load
 * from a fixed integer, a content object and false. The content comes from the ClassFilterContent
 * constants or from ButtonContentLambda entries. Fields are filled in the order they appear.
 */
package app.lessons;

public abstract class SearchComposables {
    /**
     * searchLambdaA to searchLambdaE wrap ClassFilterContent variants 1, 4, 7, 8 and 9. They show
     * "Search by name", the search icon, "Online", "In person" and "Repeat weekly".
     */
    public static final X.a_2 searchLambdaA = new X.a_2(-1087942164, ClassFilterContent.searchByNameLabel, false);
    public static final X.a_2 searchLambdaB = new X.a_2(1031108811, ClassFilterContent.searchIcon, false);
    public static final X.a_2 searchLambdaC = new X.a_2(-230548676, ClassFilterContent.onlineLabel, false);
    public static final X.a_2 searchLambdaD = new X.a_2(-532622555, ClassFilterContent.inPersonLabel, false);
    public static final X.a_2 searchLambdaE = new X.a_2(760614141, ClassFilterContent.repeatWeeklyLabel, false);
    /**
     * searchLambdaF to searchLambdaP, R to V, and X to Z take their content from
     * ButtonContentLambda, so what they draw is set there.
     */
    public static final X.a_2 searchLambdaF = new X.a_2(1756233182, ButtonContentLambda.searchContentF, false);
    public static final X.a_2 searchLambdaG = new X.a_2(-1400625019, ButtonContentLambda.searchContentG, false);
    public static final X.a_2 searchLambdaH = new X.a_2(-1665272509, ButtonContentLambda.searchContentH, false);
    public static final X.a_2 searchLambdaI = new X.a_2(-459965539, ButtonContentLambda.searchContentI, false);

    static {
        new X.a_2(-911180464, ClassFilterContent.noContent, false);
    }

    public static final X.a_2 searchLambdaJ = new X.a_2(456554088, ButtonContentLambda.searchContentJ, false);
    public static final X.a_2 searchLambdaK = new X.a_2(740436689, ButtonContentLambda.searchContentK, false);
    public static final X.a_2 searchLambdaL = new X.a_2(1254662581, ButtonContentLambda.searchContentL, false);
    public static final X.a_2 searchLambdaM = new X.a_2(-830082196, ButtonContentLambda.searchContentM, false);
    public static final X.a_2 searchLambdaN = new X.a_2(1828666223, ButtonContentLambda.searchContentN, false);
    public static final X.a_2 searchLambdaO = new X.a_2(1219007546, ButtonContentLambda.searchContentO, false);
    public static final X.a_2 searchLambdaP = new X.a_2(1502993084, ButtonContentLambda.searchContentP, false);
    /**
     * Wraps variant 3, the "Cancel this class?" title.
     */
    public static final X.a_2 searchLambdaQ = new X.a_2(-1271982207, ClassFilterContent.cancelClassLabel, false);
    public static final X.a_2 searchLambdaR = new X.a_2(834919246, ButtonContentLambda.searchContentR, false);
    public static final X.a_2 searchLambdaS = new X.a_2(1763480645, ButtonContentLambda.searchContentS, false);
    public static final X.a_2 searchLambdaT = new X.a_2(-810875031, ButtonContentLambda.searchContentT, false);
    public static final X.a_2 searchLambdaU = new X.a_2(1343699270, ButtonContentLambda.searchContentU, false);
    public static final X.a_2 searchLambdaV = new X.a_2(2122621993, ButtonContentLambda.searchContentV, false);
    /**
     * Wraps variant 5, whose icon comes from BookingUiKt.buildCreditCardIcon each time it draws.
     */
    public static final X.a_2 searchLambdaW = new X.a_2(-46752128, ClassFilterContent.creditCardIcon, false);
    public static final X.a_2 searchLambdaX = new X.a_2(-2001737766, ButtonContentLambda.searchContentX, false);
    public static final X.a_2 searchLambdaY = new X.a_2(1158230207, ButtonContentLambda.searchContentY, false);

    static {
        new X.a_2(-1770328754, ClassFilterContent.emptyContent, false);
    }

    public static final X.a_2 searchLambdaZ = new X.a_2(-790061454, ButtonContentLambda.searchContentZ, false);
}
