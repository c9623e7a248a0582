package availability;

/**
 * Icon content built once at class initialization, each from a fixed int and a shared element
 * instance.
 */
public abstract class IconStyles {
   public static final X.a_2 hoursNoticeIcon = new X.a_2(7615295, AvailabilityElement.HoursNoticeCard, false);
   /**
    * Reading LabelContent fields here triggers its static block first, so these fields are set
    * before use.
    */
   public static final X.a_2 bankIcon = new X.a_2(1364921950, LabelContent.bankLabel, false);
   public static final X.a_2 addTimeOffIcon = new X.a_2(-733456425, AvailabilityElement.AddTimeOffButton, false);
   public static final X.a_2 searchIcon = new X.a_2(67831422, LabelContent.searchLabel, false);
   public static final X.a_2 addAnotherTimeIcon = new X.a_2(-1828823829, AvailabilityElement.AddAnotherTimeButton, false);
   public static final X.a_2 okIcon = new X.a_2(-219458469, AvailabilityElement.OkButton, false);
   public static final X.a_2 cancelActionIcon = new X.a_2(-1836898919, AvailabilityElement.CancelActionButton, false);
   public static final X.a_2 classroomIcon = new X.a_2(-1902177228, LabelContent.classroomLabel, false);
   public static final X.a_2 dismissIcon = new X.a_2(645157646, AvailabilityElement.DismissButton, false);
   public static final X.a_2 timeOffIcon = new X.a_2(-504969562, LabelContent.timeOffLabel, false);
   public static final X.a_2 cancelIcon = new X.a_2(21597925, AvailabilityElement.CancelButton, false);
   public static final X.a_2 hoursIcon = new X.a_2(-2002029654, LabelContent.hoursLabel, false);
   public static final X.a_2 timezoneIcon = new X.a_2(-339902694, LabelContent.timezoneLabel, false);
   public static final X.a_2 confirmIcon = new X.a_2(633622130, AvailabilityElement.ConfirmButton, false);
}
