/*
 * Converts Book values to and from any kotlinx.serialization format through one shared instance.
 * Reading opens a structure with the seven-element descriptor built in the static block. It then
 * fills seven locals, either in fixed order or by looping over the indices the format reports, and
 * passes them to the Book constructor together with a bit mask of the elements seen. Writing
 * brackets Book.writeSelf between beginStructure and endStructure. The element indices 0 to 6 set
 * by the descriptor are the same ones used by the switch cases and by childSerializers.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BookSerializer implements GeneratedSerializer {
   /**
    * Shared instance, set in the static block from the same object that is handed to the
    * descriptor.
    */
   public static final BookSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   /**
    * Private, so callers go through INSTANCE.
    */
   private BookSerializer() {
   }

   /**
    * The structure is closed with endStructure only after every element is read. An index outside
    * 0 to 6 throws UnknownFieldException before that call is reached.
    */
   public final Book readBook(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Holders for element serializers supplied by Book; only entries 5 and 6, the two lists, are
      // resolved here.
      Lazy[] lazySerializers = Book.getChildSerializers();
      int bookId;
      String title;
      String slug;
      String category;
      Integer status;
      List covers;
      List chapters;
      // bit mask of the elements that were read
      int seenMask;
      // In sequential mode the format delivers every element once, in index order, so no index
      // lookup or loop is needed.
      if(composite.decodeSequentially()) {
         bookId = composite.decodeIntElement(descriptor, 0);
         title = composite.decodeStringElement(descriptor, 1);
         slug = composite.decodeStringElement(descriptor, 2);
         category = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
         status = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, null);
         covers = (List)composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)lazySerializers[5].getValue(), null);
         chapters = (List)composite.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)lazySerializers[6].getValue(), null);
         // 127 is binary 1111111, with one bit set for each of elements 0 to 6.
         seenMask = 127;
      } else {
         // These are the values left in place for any element the input omits. For example, an
         // input holding only bookId and title sets bits 1 and 2, so the mask ends as 3 and the
         // other five fields keep these defaults.
         chapters = null;
         covers = null;
         title = null;
         slug = null;
         category = null;
         status = null;
         bookId = 0;
         seenMask = 0;
         boolean reading = true;

         while(reading) {
            // DECODE_DONE ends the loop once the structure has no more elements.
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               bookId = composite.decodeIntElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               title = composite.decodeStringElement(descriptor, 1);
               seenMask |= 2;
               break;
            case 2:
               slug = composite.decodeStringElement(descriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               // The value read so far is passed as the previous value, so a repeated key hands
               // the earlier result to the decoder instead of null.
               category = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, category);
               seenMask |= 8;
               break;
            case 4:
               status = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, status);
               seenMask |= 16;
               break;
            case 5:
               covers = (List)composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)lazySerializers[5].getValue(), covers);
               seenMask |= 32;
               break;
            case 6:
               chapters = (List)composite.decodeSerializableElement(descriptor, 6, (DeserializationStrategy)lazySerializers[6].getValue(), chapters);
               seenMask |= 64;
               break;
            default:
               // Any other index, apart from DECODE_DONE and 0 to 6, is rejected.
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(descriptor);
      // The mask travels alongside the values, so the constructor learns which elements the input
      // held and not only their values.
      return new Book(seenMask, bookId, title, slug, category, status, covers, chapters, null);
   }

   /**
    * Book.writeSelf writes the elements, and it must run between beginStructure and endStructure.
    */
   public final void writeBook(Encoder encoder, Book value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Book.writeSelf(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   /**
    * One serializer per element, in index order. Elements 3 and 4 are wrapped with getNullable to
    * match the nullable decode calls in readBook.
    */
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[7];
      serializers[0] = IntSerializer.INSTANCE;
      serializers[1] = StringSerializer.INSTANCE;
      serializers[2] = StringSerializer.INSTANCE;
      serializers[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      serializers[4] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
      Lazy[] lazySerializers = Book.getChildSerializers();
      serializers[5] = (KSerializer)lazySerializers[5].getValue();
      serializers[6] = (KSerializer)lazySerializers[6].getValue();
      return serializers;
   }

   public Object deserialize(Decoder decoder) {
      return this.readBook(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * The cast means any value that is not a Book throws ClassCastException.
    */
   public void serialize(Encoder encoder, Object value) {
      this.writeBook(encoder, (Book)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      BookSerializer serializer = new BookSerializer();
      INSTANCE = serializer;
      // The order of the addElement calls fixes the indices 0 to 6 used by readBook and
      // childSerializers.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.vi.minotruyen.Book", serializer, 7);
      serialDescriptor.addElement("bookId", false);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("slug", false);
      // A true flag marks category, status, covers and chapters as optional; bookId, title and
      // slug are passed false.
      serialDescriptor.addElement("category", true);
      serialDescriptor.addElement("status", true);
      serialDescriptor.addElement("covers", true);
      serialDescriptor.addElement("chapters", true);
      descriptor = serialDescriptor;
   }
}
