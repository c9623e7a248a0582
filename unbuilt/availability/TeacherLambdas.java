/*
 * Keeps seventeen shared objects in public static final fields of an abstract class with no other
 * members, read by reference wherever they are needed. Each field is made by the same X.a_2
 * constructor that AvailabilityLambdas uses, with its own int, an element from AvailabilityElement
 * or LabelContent, and false.
 */
package availability;

/**
 * Content lambdas of the teacher's class card, wallet and payouts, each built once when the
 * class initializes, from a fixed int and a shared element instance.
 */
public abstract class TeacherLambdas {
   /**
    * The first read of any field here runs all seventeen constructor calls in source order,
    * initializing AvailabilityElement and LabelContent along the way if not yet done. An exception
    * in any of them surfaces as an ExceptionInInitializerError on that read, and later reads fail
    * with NoClassDefFoundError.
    */
   public static final X.a_2 startClassroomLabel = new X.a_2(-1423603171, AvailabilityElement.StartClassroomButton, false);
   public static final X.a_2 completeLabel = new X.a_2(-897805091, AvailabilityElement.CompleteButton, false);
   public static final X.a_2 notYetLabel = new X.a_2(1894063899, AvailabilityElement.NotYetButton, false);
   public static final X.a_2 completeDialogTitle = new X.a_2(-1463870410, LabelContent.completeLabel, false);
   public static final X.a_2 okActionLabel = new X.a_2(361845242, AvailabilityElement.OkActionButton, false);
   public static final X.a_2 attendanceNeededText = new X.a_2(-1180435583, LabelContent.attendanceLabel, false);
   public static final X.a_2 earningsHeader = new X.a_2(-1462683522, AvailabilityElement.EarningsHeader, false);
   public static final X.a_2 bankDetailsNote = new X.a_2(-1818745213, AvailabilityElement.BankDetailsNote, false);
   public static final X.a_2 lessonsHeader = new X.a_2(-1686289338, AvailabilityElement.LessonsHeader, false);
   public static final X.a_2 noEarningsText = new X.a_2(1920085228, AvailabilityElement.NoEarningsText, false);
   public static final X.a_2 payoutsHeader = new X.a_2(424402021, AvailabilityElement.PayoutsHeader, false);
   public static final X.a_2 noPayoutsText = new X.a_2(-264190709, AvailabilityElement.NoPayoutsText, false);
   public static final X.a_2 walletList = new X.a_2(1756881042, AvailabilityElement.WalletList, false);
   public static final X.a_2 emptyContent = new X.a_2(-364577832, LabelContent.spacerLabel, false);
   public static final X.a_2 cancelDialogLabel = new X.a_2(1029368471, AvailabilityElement.CancelDialogButton, false);
   public static final X.a_2 bankCountryLabel = new X.a_2(1359089372, LabelContent.countryLabel, false);
   public static final X.a_2 searchLabel = new X.a_2(833995340, LabelContent.searchTitle, false);
}
