/*
 * Converts ChaptersResponse values, which hold a single list element at index 0, to and from
 * kotlinx.serialization formats. Reading decodes that list with the lazily resolved serializer
 * from ChaptersResponse.getChildSerializers. It passes a one-bit presence mask with the list to
 * the ChaptersResponse constructor. Writing wraps ChaptersResponse.writeSelf in beginStructure and
 * endStructure.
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

public final class ChaptersResponseSerializer implements GeneratedSerializer {
   public static final ChaptersResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private ChaptersResponseSerializer() {
   }

   /**
    * Reads one ChaptersResponse. An index other than DECODE_DONE or 0 throws UnknownFieldException
    * before endStructure is reached.
    */
   public final ChaptersResponse readChaptersResponse(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = ChaptersResponse.getChildSerializers();
      List chapters = null;
      // bit mask of the elements that were read
      int seenMask = 1;
      if(composite.decodeSequentially()) {
         chapters = (List)composite.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
      } else {
         boolean reading = true;
         // Cleared so that input without a chapters key leaves the mask at 0 and the list at null.
         seenMask = 0;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               // The list read so far is passed as the previous value, so a repeated chapters key
               // hands it to the decoder instead of null.
               chapters = (List)composite.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), chapters);
               // With only one element, assignment gives the same result as OR-ing bit 1 into the
               // mask.
               seenMask = 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(descriptor);
      return new ChaptersResponse(seenMask, chapters, null);
   }

   public final void writeChaptersResponse(Encoder encoder, ChaptersResponse value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      ChaptersResponse.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public final KSerializer[] childSerializers() {
      // Single-entry array matching the one element, resolved from the lazy holder at index 0.
      return new KSerializer[]{(KSerializer)ChaptersResponse.getChildSerializers()[0].getValue()};
   }

   public Object deserialize(Decoder decoder) {
      return this.readChaptersResponse(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a ChaptersResponse.
      this.writeChaptersResponse(encoder, (ChaptersResponse)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      ChaptersResponseSerializer serializer = new ChaptersResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.minotruyen.ChaptersResponse", serializer, 1);
      // The only element, added as not optional.
      serialDescriptor.addElement("chapters", false);
      descriptor = serialDescriptor;
   }
}
