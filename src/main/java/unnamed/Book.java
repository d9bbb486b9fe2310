/*
 * Holds one book record for kotlinx.serialization and writes it back out. Decoding ends in the
 * mask constructor, which checks the three required elements and gives each unseen optional
 * element its default. Encoding goes through writeSelf, which writes elements by index 0 to 6 and
 * takes the two list serializers from childSerializers. The writeSelf index, the mask bit and the
 * array slot must stay in step, with element n always bit 1 << n and slot n.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * A book: bookId, title and slug are required; category and status default to null, covers and
 * chapters to an empty list.
 */
public final class Book {
   // One slot per element; covers and chapters share one list serializer made on first use. Their
   // entries stay JSON elements because no file names their shape.
   private static final Lazy[] childSerializers;
   private final int bookId;
   private final String title;
   private final String slug;
   private final String category;
   private final Integer status;
   private final List covers;
   private final List chapters;

   /**
    * Takes every element as given, with no defaults applied, so covers and chapters must be
    * non-null because writeSelf calls isEmpty on them.
    */
   public Book(int bookId, String title, String slug, String category, Integer status, List covers, List chapters) {
      this.bookId = bookId;
      this.title = title;
      this.slug = slug;
      this.category = category;
      this.status = status;
      this.covers = covers;
      this.chapters = chapters;
   }

   /**
    * Called by BookSerializer: bits 1, 2 and 4 (bookId, title, slug) must be set; an optional
    * element whose bit is clear takes its default.
    */
   public Book(int seenMask, int bookId, String title, String slug, String category, Integer status, List covers, List chapters, SerializationConstructorMarker marker) {
      // Bits 0 to 2 mark bookId, title and slug. A mask of 11 (binary 1011) gives 11 & 7 = 3, so
      // slug is reported missing. A mask of 15 passes, keeps category, and gives status, covers
      // and chapters their defaults.
      if(7 != (seenMask & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 7, BookSerializer.INSTANCE.getDescriptor());
      }

      this.bookId = bookId;
      this.title = title;
      this.slug = slug;
      // A clear bit means the element never appeared, so whatever the decoder passed in its place
      // is dropped for the default.
      this.category = (seenMask & 8) == 0 ? null : category;
      this.status = (seenMask & 16) == 0 ? null : status;
      this.covers = (seenMask & 32) == 0 ? List.of() : covers;
      this.chapters = (seenMask & 64) == 0 ? List.of() : chapters;
   }

   public static final Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public final int getBookId() {
      return this.bookId;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getSlug() {
      return this.slug;
   }

   public final String getCategory() {
      return this.category;
   }

   public final Integer getStatus() {
      return this.status;
   }

   public final List getCovers() {
      return this.covers;
   }

   public final List getChapters() {
      return this.chapters;
   }

   /**
    * Writes an optional element only when it differs from its default or the format asks for
    * defaults, so the default Json leaves out what was never set.
    */
   public static final void writeSelf(Book self, CompositeEncoder output, SerialDescriptor descriptor) {
      // The three required elements are always written, in descriptor order.
      output.encodeIntElement(descriptor, 0, self.bookId);
      output.encodeStringElement(descriptor, 1, self.title);
      output.encodeStringElement(descriptor, 2, self.slug);
      // With the default Json a null category is skipped; with encodeDefaults set,
      // shouldEncodeElementDefault is true and the null is written.
      if(output.shouldEncodeElementDefault(descriptor, 3) || self.category != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.category);
      }

      if(output.shouldEncodeElementDefault(descriptor, 4) || self.status != null) {
         output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, self.status);
      }

      // An empty list counts as the default, matching List.of() in the mask constructor, so a
      // decoded book without covers encodes back without them.
      if(output.shouldEncodeElementDefault(descriptor, 5) || !self.covers.isEmpty()) {
         output.encodeSerializableElement(descriptor, 5, (SerializationStrategy)childSerializers[5].getValue(), self.covers);
      }

      if(output.shouldEncodeElementDefault(descriptor, 6) || !self.chapters.isEmpty()) {
         output.encodeSerializableElement(descriptor, 6, (SerializationStrategy)childSerializers[6].getValue(), self.chapters);
      }
   }

   static {
      // One Lazy builds a single list serializer on its first getValue and serves both slot 5 and
      // slot 6. Slots 0 to 4 stay null because writeSelf encodes those elements with fixed
      // serializers.
      Lazy listSerializer = LazyKt.lazy(() -> new ArrayListSerializer(JsonElement.Companion.serializer()));
      childSerializers = new Lazy[]{null, null, null, null, null, listSerializer, listSerializer};
   }
}
