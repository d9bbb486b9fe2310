/*
 * Converts ChapterServer values to and from kotlinx.serialization formats using a two-element
 * descriptor: a string at index 0 and a list at index 1. Reading fills both locals, either in
 * order or by index lookup. It records each element seen in a two-bit mask and passes the mask
 * with the values to the ChapterServer constructor. Writing wraps ChapterServer.writeSelf in
 * beginStructure and endStructure. The list's serializer comes lazily from
 * ChapterServer.getChildSerializers, entry 1.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterServerSerializer implements GeneratedSerializer {
   /**
    * Shared instance, assigned in the static block before the descriptor that refers to it is
    * created.
    */
   public static final ChapterServerSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private ChapterServerSerializer() {
   }

   /**
    * Reads one ChapterServer and always closes the structure with endStructure after the last
    * element. An unexpected index throws UnknownFieldException before that point.
    */
   public final ChapterServer readChapterServer(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = ChapterServer.getChildSerializers();
      String cloud;
      List content;
      // bit mask of the elements that were read
      int seenMask;
      // Sequential mode reads both elements in index order, so the mask is set straight to 3,
      // binary 11.
      if(composite.decodeSequentially()) {
         cloud = composite.decodeStringElement(descriptor, 0);
         content = (List)composite.decodeSerializableElement(descriptor, 1, (DeserializationStrategy)lazySerializers[1].getValue(), null);
         seenMask = 3;
      } else {
         // These defaults stay in place for any element the input omits. For example, input
         // holding only content sets bit 2, so the mask ends as 2 and cloud remains null.
         cloud = null;
         content = null;
         seenMask = 0;
         boolean reading = true;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               cloud = composite.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               // The list read so far is passed as the previous value, so a repeated content key
               // gives the decoder the earlier list instead of null.
               content = (List)composite.decodeSerializableElement(descriptor, 1, (DeserializationStrategy)lazySerializers[1].getValue(), content);
               seenMask |= 2;
               break;
            default:
               // Any index other than DECODE_DONE, 0 or 1 is rejected.
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(descriptor);
      return new ChapterServer(seenMask, cloud, content, null);
   }

   /**
    * ChapterServer.writeSelf writes the fields and must be called between beginStructure and
    * endStructure.
    */
   public final void writeChapterServer(Encoder encoder, ChapterServer value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      ChapterServer.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   /**
    * Serializers in index order: the string serializer for element 0 and the resolved lazy list
    * serializer for element 1.
    */
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      serializers[0] = StringSerializer.INSTANCE;
      Lazy[] lazySerializers = ChapterServer.getChildSerializers();
      serializers[1] = (KSerializer)lazySerializers[1].getValue();
      return serializers;
   }

   public Object deserialize(Decoder decoder) {
      return this.readChapterServer(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * The cast throws ClassCastException for any value that is not a ChapterServer.
    */
   public void serialize(Encoder encoder, Object value) {
      this.writeChapterServer(encoder, (ChapterServer)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      ChapterServerSerializer serializer = new ChapterServerSerializer();
      INSTANCE = serializer;
      // Both elements are added with false, so neither is marked optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.minotruyen.ChapterServer", serializer, 2);
      serialDescriptor.addElement("cloud", false);
      serialDescriptor.addElement("content", false);
      descriptor = serialDescriptor;
   }
}
