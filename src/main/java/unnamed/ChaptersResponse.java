/*
 * Wraps a book's chapter list for kotlinx.serialization. The mask constructor accepts it only when
 * its one element was read, and writeSelf writes it back as element 0 through the list serializer
 * made on first use in slot 0.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.json.JsonElement;

/**
 * The answer to a request for a book's chapters: one required chapters list.
 */
public final class ChaptersResponse {
   // The chapters list serializer, made on first use; its entries stay JSON elements because no
   // file names their shape.
   private static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(() -> new ArrayListSerializer(JsonElement.Companion.serializer()))};
   private final List chapters;

   public ChaptersResponse(List chapters) {
      this.chapters = chapters;
   }

   /**
    * Called by ChaptersResponseSerializer; a mask without bit 1 means chapters never appeared.
    */
   public ChaptersResponse(int seenMask, List chapters, SerializationConstructorMarker marker) {
      // A mask of 0, as for the input {}, gives 0 & 1 = 0 and reports chapters missing.
      if(1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ChaptersResponseSerializer.INSTANCE.getDescriptor());
      }

      this.chapters = chapters;
   }

   public static final Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public final List getChapters() {
      return this.chapters;
   }

   public static final void writeSelf(ChaptersResponse self, CompositeEncoder output, SerialDescriptor descriptor) {
      // Always written, with no default check, so an empty list encodes as [].
      output.encodeSerializableElement(descriptor, 0, (SerializationStrategy)childSerializers[0].getValue(), self.chapters);
   }
}
