/*
 * Converts Tag values, made up of two required string elements (tagId at index 0 and name at index
 * 1), to and from kotlinx.serialization formats. Reading fills both strings, either in order or by
 * index lookup, and passes a two-bit presence mask with them to the Tag constructor. Writing wraps
 * Tag.writeSelf in beginStructure and endStructure. TagWrapperSerializer reuses INSTANCE to handle
 * a nested Tag.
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
import kotlinx.serialization.internal.StringSerializer;

public final class TagSerializer implements GeneratedSerializer {
   /**
    * Shared instance, assigned in the static block and also referenced by TagWrapperSerializer.
    */
   public static final TagSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private TagSerializer() {
   }

   /**
    * Reads one Tag. An index other than DECODE_DONE, 0 or 1 throws UnknownFieldException before
    * endStructure is called.
    */
   public final Tag readTag(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      String tagId;
      String name;
      // bit mask of the elements that were read
      int seenMask;
      // Sequential mode reads both strings in index order, so the mask becomes 3, binary 11.
      if(composite.decodeSequentially()) {
         tagId = composite.decodeStringElement(descriptor, 0);
         name = composite.decodeStringElement(descriptor, 1);
         seenMask = 3;
      } else {
         // These defaults remain for an element the input omits. For example, input with only name
         // sets bit 2, so the mask is 2 and tagId stays null.
         tagId = null;
         name = null;
         seenMask = 0;
         boolean reading = true;

         while(reading) {
            // DECODE_DONE ends the loop once no elements remain.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               tagId = composite.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               name = composite.decodeStringElement(descriptor, 1);
               seenMask |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(descriptor);
      return new Tag(seenMask, tagId, name, null);
   }

   /**
    * Tag.writeSelf writes the fields and must run between beginStructure and endStructure.
    */
   public final void writeTag(Encoder encoder, Tag value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Tag.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public final KSerializer[] childSerializers() {
      // Two string serializers, one per element in index order.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   public Object deserialize(Decoder decoder) {
      return this.readTag(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * The cast throws ClassCastException for any value that is not a Tag.
    */
   public void serialize(Encoder encoder, Object value) {
      this.writeTag(encoder, (Tag)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      TagSerializer serializer = new TagSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.minotruyen.Tag", serializer, 2);
      // Both elements are added with false, so neither is marked optional.
      serialDescriptor.addElement("tagId", false);
      serialDescriptor.addElement("name", false);
      descriptor = serialDescriptor;
   }
}
