/*
 * Holds a server's cloud name and its content list for kotlinx.serialization. Decoding ends in the
 * mask constructor, which requires both elements. Encoding runs through writeSelf, which writes
 * cloud as element 0 and content as element 1 through the list serializer in slot 1 of
 * childSerializers.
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
 * A server that holds a chapter: its cloud name and the content list, both required.
 */
public final class ChapterServer {
   // One slot per element; only content, a list, needs a serializer made on first use. No file
   // names the shape of its entries, so they stay JSON elements and encode back unchanged.
   private static final Lazy[] childSerializers = new Lazy[]{null, LazyKt.lazy(() -> new ArrayListSerializer(JsonElement.Companion.serializer()))};
   private final String cloud;
   private final List content;

   public ChapterServer(String cloud, List content) {
      this.cloud = cloud;
      this.content = content;
   }

   /**
    * Called by ChapterServerSerializer; a clear bit 1 or 2 names the missing cloud or content.
    */
   public ChapterServer(int seenMask, String cloud, List content, SerializationConstructorMarker marker) {
      // Both elements are required: a mask of 2 gives 2 & 3 = 2, so cloud is reported missing,
      // which is the case the test checks with only content present.
      if(3 != (seenMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ChapterServerSerializer.INSTANCE.getDescriptor());
      }

      this.cloud = cloud;
      this.content = content;
   }

   public static final Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public final String getCloud() {
      return this.cloud;
   }

   public final List getContent() {
      return this.content;
   }

   public static final void writeSelf(ChapterServer self, CompositeEncoder output, SerialDescriptor descriptor) {
      output.encodeStringElement(descriptor, 0, self.cloud);
      // Content is always written, even when empty, because it has no default to skip.
      output.encodeSerializableElement(descriptor, 1, (SerializationStrategy)childSerializers[1].getValue(), self.content);
   }
}
