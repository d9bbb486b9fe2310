/*
 * Holds a tag's tagId and name, both strings, for kotlinx.serialization. The mask constructor
 * rejects a read that lacks either one, and writeSelf writes them as elements 0 and 1.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A tag of the site: its tagId and name, both required.
 */
public final class Tag {
   private final String tagId;
   private final String name;

   public Tag(String tagId, String name) {
      this.tagId = tagId;
      this.name = name;
   }

   /**
    * Called by TagSerializer with the mask of the elements it read; a clear bit 1 or 2 names the
    * missing tagId or name.
    */
   public Tag(int seenMask, String tagId, String name, SerializationConstructorMarker marker) {
      // If only tagId was read, the mask is 1, and 1 & 3 = 1 leaves bit 2 clear, so name is
      // reported missing.
      if(3 != (seenMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, TagSerializer.INSTANCE.getDescriptor());
      }

      this.tagId = tagId;
      this.name = name;
   }

   public final String getTagId() {
      return this.tagId;
   }

   public final String getName() {
      return this.name;
   }

   public static final void writeSelf(Tag self, CompositeEncoder output, SerialDescriptor descriptor) {
      // Output order follows the element indexes, tagId then name, whatever order the input had.
      output.encodeStringElement(descriptor, 0, self.tagId);
      output.encodeStringElement(descriptor, 1, self.name);
   }
}
