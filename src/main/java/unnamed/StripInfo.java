/*
 * Immutable pair of a destination y offset and a height, compared by value and printed in a
 * readable form.
 */
package unnamed;

public final class StripInfo {
   private final int destY;
   private final int height;

   public StripInfo(int destY, int height) {
      this.destY = destY;
      this.height = height;
   }

   public final int getDestY() {
      return this.destY;
   }

   public final int getHeight() {
      return this.height;
   }

   /**
    * Two StripInfo objects are equal exactly when both destY and height match.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof StripInfo)) {
            result = false;
         } else {
            StripInfo that = (StripInfo)other;
            if(this.destY != that.destY) {
               return false;
            }

            if(this.height != that.height) {
               return false;
            }

            result = true;
         }
      }

      return result;
   }

   /**
    * Combines the fields as destY * 31 + height. For example, destY 2 and height 5 gives 67, so
    * equal objects hash equally.
    */
   public int hashCode() {
      int result = this.destY;
      result = result * 31 + this.height;
      return result;
   }

   /**
    * Produces a string such as StripInfo(destY=2, height=5).
    */
   public String toString() {
      StringBuilder builder = new StringBuilder().append("StripInfo(destY=").append(this.destY).append(", height=");
      return builder.append(this.height).append(')').toString();
   }
}
