/*
 * Converts TagWrapper values, which hold one nested Tag at index 0, to and from
 * kotlinx.serialization formats. The nested Tag is decoded by TagSerializer.INSTANCE. The result
 * is passed, with a one-bit presence mask, to the TagWrapper constructor. Writing wraps
 * TagWrapper.writeSelf in beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TagWrapperSerializer implements GeneratedSerializer {
   public static final TagWrapperSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private TagWrapperSerializer() {
   }

   /**
    * Reads one TagWrapper. An index other than DECODE_DONE or 0 throws UnknownFieldException
    * before endStructure is reached.
    */
   public final TagWrapper readTagWrapper(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Tag tag = null;
      // bit mask of the elements that were read
      int seenMask = 1;
      if(composite.decodeSequentially()) {
         tag = (Tag)composite.decodeSerializableElement(descriptor, 0, TagSerializer.INSTANCE, null);
      } else {
         boolean reading = true;
         // Cleared so that input without a tag key leaves the mask at 0 and tag at null.
         seenMask = 0;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               // The Tag read so far is passed as the previous value, so a repeated tag key hands
               // the earlier Tag to the decoder.
               tag = (Tag)composite.decodeSerializableElement(descriptor, 0, TagSerializer.INSTANCE, tag);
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
      return new TagWrapper(seenMask, tag, null);
   }

   public final void writeTagWrapper(Encoder encoder, TagWrapper value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      TagWrapper.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public final KSerializer[] childSerializers() {
      // The nested Tag's serializer, as the single child.
      return new KSerializer[]{TagSerializer.INSTANCE};
   }

   public Object deserialize(Decoder decoder) {
      return this.readTagWrapper(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a TagWrapper.
      this.writeTagWrapper(encoder, (TagWrapper)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      TagWrapperSerializer serializer = new TagWrapperSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.minotruyen.TagWrapper", serializer, 1);
      // The only element, added as not optional.
      serialDescriptor.addElement("tag", false);
      descriptor = serialDescriptor;
   }
}
