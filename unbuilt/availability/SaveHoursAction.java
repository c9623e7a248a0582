/*
 * Save handler that resets the saving and message states and turns a map from day number to that
 * day's TimeWindow slots into one list of WeeklyWindow values. It hands that list, with the
 * repository, zone, haptics and state holders, to a SaveAvailabilityAction run through I2.B_2.w on
 * the stored scope.
 */
package availability;

import P.c0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.auth.AuthRepository;

import app.data.model.WeeklyWindow;

import app.ui.HapticFeedbackHelper;

public final class SaveHoursAction implements x2.a_2 {
   public final Map slotsByDay;
   public final N2.e_2 scope;
   public final c0_2 saving;
   public final c0_2 errorMessage;
   public final c0_2 savedMessage;
   public final AuthRepository repository;
   public final c0_2 zone;
   public final HapticFeedbackHelper haptics;
   public final c0_2 usingDefault;

   public SaveHoursAction(Map slotsByDay, N2.e_2 scope, c0_2 saving, c0_2 errorMessage, c0_2 savedMessage, AuthRepository repository, c0_2 zone, HapticFeedbackHelper haptics, c0_2 usingDefault) {
      this.slotsByDay = slotsByDay;
      this.scope = scope;
      this.saving = saving;
      this.errorMessage = errorMessage;
      this.savedMessage = savedMessage;
      this.repository = repository;
      this.zone = zone;
      this.haptics = haptics;
      this.usingDefault = usingDefault;
   }

   @Override
   public final Object invoke() {
      List weekDays = AvailabilityScreenKt.weekDays;
      // The states are set before any conversion so that a previous attempt's saved or error
      // message is cleared while this one runs. An empty map still goes ahead and passes an empty
      // list to the save.
      this.saving.setValue(Boolean.TRUE);
      this.errorMessage.setValue(null);
      this.savedMessage.setValue(null);
      ArrayList windows = new ArrayList();

      // Flatten each day's time windows into weekly windows
      for(Map.Entry entry : (Set<Map.Entry>)this.slotsByDay.entrySet()) {
         int day = ((Number)entry.getKey()).intValue();
         Z.u_2 slots = (Z.u_2)entry.getValue();
         ArrayList dayWindows = new ArrayList(l2.o_2.L(slots, 10));

         for(Object element : slots) {
            TimeWindow window = (TimeWindow)element;
            // Each slot becomes WeeklyWindow(day, start, end). For example, day 1 with two slots
            // and day 3 with one give three windows, grouped by day in the map's iteration order.
            dayWindows.add(new WeeklyWindow(day, window.start, window.end));
         }

         l2.s_2.O(dayWindows, windows);
      }

      SaveAvailabilityAction saveAction = new SaveAvailabilityAction(this.repository, windows, this.zone, this.haptics, this.usingDefault, this.savedMessage, this.errorMessage, this.saving, null);
      I2.B_2.w(this.scope, null, null, saveAction, 3);
      return k2.z_2.a;
   }
}
