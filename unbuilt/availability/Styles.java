package availability;

/**
 * Each style is built once when the class initializes, from a fixed int and a shared element
 * instance.
 */
public abstract class Styles {
   /**
    * The int, the content and the false flag go straight to X.a_2. Keep each int paired with its
    * element when editing.
    */
   public static final X.a_2 headerStyle = new X.a_2(-1423603171, AvailabilityElement.StartClassroomButton, false);
   public static final X.a_2 bodyStyle = new X.a_2(-897805091, AvailabilityElement.CompleteButton, false);
   public static final X.a_2 captionStyle = new X.a_2(1894063899, AvailabilityElement.NotYetButton, false);
   /**
    * LabelContent entries used here come from its static block, which Java runs before this line
    * reads them.
    */
   public static final X.a_2 labelStyle = new X.a_2(-1463870410, LabelContent.completeLabel, false);
   public static final X.a_2 titleStyle = new X.a_2(361845242, AvailabilityElement.OkActionButton, false);
   public static final X.a_2 subtitleStyle = new X.a_2(-1180435583, LabelContent.attendanceLabel, false);
   public static final X.a_2 buttonStyle = new X.a_2(-1462683522, AvailabilityElement.EarningsHeader, false);
   public static final X.a_2 chipStyle = new X.a_2(-1818745213, AvailabilityElement.BankDetailsNote, false);
   public static final X.a_2 dialogStyle = new X.a_2(-1686289338, AvailabilityElement.LessonsHeader, false);
   public static final X.a_2 tabStyle = new X.a_2(1920085228, AvailabilityElement.NoEarningsText, false);
   public static final X.a_2 hintStyle = new X.a_2(424402021, AvailabilityElement.PayoutsHeader, false);
   public static final X.a_2 errorStyle = new X.a_2(-264190709, AvailabilityElement.NoPayoutsText, false);
   public static final X.a_2 linkStyle = new X.a_2(1756881042, AvailabilityElement.WalletList, false);
   public static final X.a_2 overlineStyle = new X.a_2(-364577832, LabelContent.spacerLabel, false);
   public static final X.a_2 footerStyle = new X.a_2(1029368471, AvailabilityElement.CancelDialogButton, false);
   public static final X.a_2 badgeStyle = new X.a_2(1359089372, LabelContent.countryLabel, false);
   public static final X.a_2 tooltipStyle = new X.a_2(833995340, LabelContent.searchTitle, false);
}
