/*
 * Thin wrappers around single Android platform calls for window cutout mode, image decoder
 * allocation and notification people.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class ApiCompat2 {
   public static void setShortEdgeCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = 1;
   }

   public static void setSoftwareAllocator(ImageDecoder decoder) {
      // The software allocator keeps decoded pixels in ordinary memory instead of hardware
      // bitmaps.
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
   }

   public static void addPerson(Notification.Builder builder, Person person) {
      builder.addPerson(person);
   }
}
