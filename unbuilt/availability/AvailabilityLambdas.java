/*
 * Keeps fourteen shared objects in public static final fields of an abstract class with no other
 * members, so each is made once and then read by reference wherever it is used. Every field calls
 * the same X.a_2 constructor with its own int, an element taken from AvailabilityElement or
 * LabelContent, and false.
 */
package availability;

/**
 * Content lambdas of the availability screen, built once at class initialization, each from a
 * fixed int and a shared element instance.
 */
public abstract class AvailabilityLambdas {
   /**
    * Reading any field first runs all fourteen constructor calls in source order, which along the
    * way initializes AvailabilityElement and LabelContent if they were not yet used.
    */
   public static final X.a_2 bannerContent = new X.a_2(7615295, AvailabilityElement.HoursNoticeCard, false);
   public static final X.a_2 deleteIcon = new X.a_2(1364921950, LabelContent.removeTimeOffIcon, false);
   public static final X.a_2 addTimeOffLabel = new X.a_2(-733456425, AvailabilityElement.AddTimeOffButton, false);
   public static final X.a_2 removeHoursIcon = new X.a_2(67831422, LabelContent.removeHoursIcon, false);
   public static final X.a_2 addAnotherTimeLabel = new X.a_2(-1828823829, AvailabilityElement.AddAnotherTimeButton, false);
   public static final X.a_2 okLabel = new X.a_2(-219458469, AvailabilityElement.OkButton, false);
   public static final X.a_2 cancelActionLabel = new X.a_2(-1836898919, AvailabilityElement.CancelActionButton, false);
   public static final X.a_2 timeLabel = new X.a_2(-1902177228, LabelContent.timeLabel, false);
   public static final X.a_2 dismissLabel = new X.a_2(645157646, AvailabilityElement.DismissButton, false);
   public static final X.a_2 timeOffIcon = new X.a_2(-504969562, LabelContent.timeOffLabel, false);
   public static final X.a_2 cancelLabel = new X.a_2(21597925, AvailabilityElement.CancelButton, false);
   public static final X.a_2 timezoneLabel = new X.a_2(-2002029654, LabelContent.timezoneLabel, false);
   public static final X.a_2 citySearchPlaceholder = new X.a_2(-339902694, LabelContent.citySearchPlaceholder, false);
   public static final X.a_2 confirmLabel = new X.a_2(633622130, AvailabilityElement.ConfirmButton, false);
}
