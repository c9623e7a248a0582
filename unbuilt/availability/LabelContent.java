/*
 * Composable label and icon content chosen by a kind number, with one shared instance for each
 * kind from 0 to 10 created in the static initializer. Most kinds emit fixed text through O4.b, or
 * an icon with a description through t2_2.a. Kind 5 builds its text from the zone held in
 * AvailabilityScreenKt.zoneIdLocal. Each branch first checks the same skip condition and, when it
 * holds, calls M() instead of drawing.
 */
package availability;

import A0.Z_2;

import M.O4;
import M.t2_2;

import P.Y0_2;

import androidx.compose.runtime.Composer;

import java.time.ZoneId;

public final class LabelContent implements x2.d_2 {
   public static final LabelContent timeOffLabel;
   public static final LabelContent timezoneLabel;
   public static final LabelContent citySearchPlaceholder;
   public static final LabelContent removeTimeOffIcon;
   public static final LabelContent removeHoursIcon;
   public static final LabelContent timeLabel;
   public static final LabelContent spacerLabel;
   public static final LabelContent countryLabel;
   public static final LabelContent searchTitle;
   public static final LabelContent completeLabel;
   public static final LabelContent attendanceLabel;
   public final int kind;

   static {
      timeOffLabel = new LabelContent(0);
      timezoneLabel = new LabelContent(1);
      citySearchPlaceholder = new LabelContent(2);
      removeTimeOffIcon = new LabelContent(3);
      removeHoursIcon = new LabelContent(4);
      timeLabel = new LabelContent(5);
      spacerLabel = new LabelContent(6);
      countryLabel = new LabelContent(7);
      searchTitle = new LabelContent(8);
      completeLabel = new LabelContent(9);
      attendanceLabel = new LabelContent(10);
   }

   public LabelContent(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Skip when recomposition isn't needed
      boolean skip = (((Number)changed).intValue() & 3) == 2 && ((P.p_2)composer).z();
      switch(this.kind) {
         // Kinds 0 and 6 draw nothing of their own, so when not skipping they leave the composer
         // untouched.
         case 0:
            if(skip) {
               ((P.p_2)composer).M();
            }
            break;
         case 1:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               // Fixed-text kinds pass 6 after the composer and 131070 as the last argument, with
               // nulls and zeros for the rest of O4.b's parameters.
               O4.b("Your timezone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            break;
         case 2:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               O4.b("Search a city, e.g. Cairo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            break;
         case 3:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               // Both icon kinds draw h3.k_2.E() and differ only in the description string, passed
               // with 48 and 12 after the composer.
               t2_2.a(h3.k_2.E(), "Remove time off", null, 0L, composer, 48, 12);
            }
            break;
         case 4:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               t2_2.a(h3.k_2.E(), "Remove hours", null, 0L, composer, 48, 12);
            }
            break;
         case 5:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               // The zone is read from the composer through k(zoneIdLocal) and cast to ZoneId each
               // time this branch draws.
               Y0_2 zoneIdLocal = AvailabilityScreenKt.zoneIdLocal;
               P.p_2 currentComposer = (P.p_2)composer;
               // Z_2.u receives "Time (", the zone's short name from TimeFormats.zoneShortName,
               // and ")" as three pieces. Unlike the fixed-text kinds, this call passes 0 rather
               // than 6 after the composer.
               O4.b(Z_2.u("Time (", app.time.TimeFormats.zoneShortName((ZoneId)currentComposer.k(zoneIdLocal)), ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070);
            }
            break;
         case 6:
            if(skip) {
               ((P.p_2)composer).M();
            }
            break;
         case 7:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               O4.b("Bank country", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            break;
         case 8:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               O4.b("Search", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            break;
         case 9:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               O4.b("Mark class as complete?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            break;
         // Catches kind 10 and any other value not listed above.
         default:
            if(skip) {
               ((P.p_2)composer).M();
            } else {
               O4.b("Classroom attendance needed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
      }

      return k2.z_2.a;
   }
}
