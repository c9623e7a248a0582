/*
 * Comparator whose kind picks the field being compared: TimeOff start times, the e field of k2.j
 * values read as strings, or Booking sort keys. Each pair is compared through i0_2.o.
 */
package availability;

import com.google.crypto.tink.shaded.protobuf.i0_2;

import java.util.Comparator;

import app.data.model.Booking;
import app.data.model.TimeOff;

public final class SortComparator implements Comparator {
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
         case 0:
            return i0_2.o(((TimeOff)first).startsAt, ((TimeOff)second).startsAt);
         case 1:
            return i0_2.o((String)((k2.j)first).e, (String)((k2.j)second).e);
         // Kind 2 and every other kind compare Booking.sortKey the same way, and an argument of
         // another type fails its cast.
         case 2:
            return i0_2.o(((Booking)first).sortKey, ((Booking)second).sortKey);
         default:
            return i0_2.o(((Booking)first).sortKey, ((Booking)second).sortKey);
      }
   }
}
