/*
 * Nests one Tag under the key tag. The mask constructor requires it, and writeSelf hands it to
 * TagSerializer as element 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * Holds one required Tag under the key tag.
 */
public final class TagWrapper {
   private final Tag tag;

   public TagWrapper(Tag tag) {
      this.tag = tag;
   }

   /**
    * Called by TagWrapperSerializer; a mask without bit 1 means the tag never appeared.
    */
   public TagWrapper(int seenMask, Tag tag, SerializationConstructorMarker marker) {
      if(1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, TagWrapperSerializer.INSTANCE.getDescriptor());
      }

      this.tag = tag;
   }

   public final Tag getTag() {
      return this.tag;
   }

   public static final void writeSelf(TagWrapper self, CompositeEncoder output, SerialDescriptor descriptor) {
      // The nested tag goes through TagSerializer, so it is written as an object holding its own
      // tagId and name.
      output.encodeSerializableElement(descriptor, 0, TagSerializer.INSTANCE, self.tag);
   }
}
