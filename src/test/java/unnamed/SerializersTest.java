/*
 * Checks each type through its serializer and a Json, as a caller would. The tests cover decoding
 * and re-encoding, key order, nested and free-form elements, missing required elements and Book's
 * defaults. Most cases use roundTrip, which passes only when the input is already in descriptor
 * order and holds no default value that the default Json would leave out. StripInfo is checked for
 * equality, hash code and text form.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.jupiter.api.Test;

/**
 * Decodes and encodes each type through its serializer as a caller does, with a Json.
 */
class SerializersTest {
   /**
    * Json.Default leaves defaults out when encoding, and several expectations below depend on
    * that.
    */
   private static final Json JSON = Json.Default;

   /** Decodes text and encodes the value again, which must give the same text. */
   private static Object roundTrip(KSerializer serializer, String text) {
      Object value = JSON.decodeFromString(serializer, text);
      // Comparing text means element order and number formatting must match exactly.
      assertEquals(text, JSON.encodeToString(serializer, value));
      return value;
   }

   @Test
   void tagDecodesAndEncodes() {
      // Keys given as name then tagId still decode, while the encoded text below comes out as
      // tagId then name.
      Tag tag = (Tag)JSON.decodeFromString(TagSerializer.INSTANCE, "{\"name\":\"Action\",\"tagId\":\"t1\"}");
      assertEquals("t1", tag.getTagId());
      assertEquals("Action", tag.getName());
      assertEquals("{\"tagId\":\"t2\",\"name\":\"Drama\"}", JSON.encodeToString(TagSerializer.INSTANCE, new Tag("t2", "Drama")));
   }

   @Test
   void tagWrapperRoundTrips() {
      TagWrapper wrapper = (TagWrapper)roundTrip(TagWrapperSerializer.INSTANCE, "{\"tag\":{\"tagId\":\"t1\",\"name\":\"Action\"}}");
      assertEquals("Action", wrapper.getTag().getName());
   }

   @Test
   void chapterServerRoundTrips() {
      // Content mixes a string, an object with a null inside and a number. All three survive
      // because the entries stay JSON elements, so the size is 3.
      ChapterServer server = (ChapterServer)roundTrip(ChapterServerSerializer.INSTANCE, "{\"cloud\":\"s3\",\"content\":[\"a.jpg\",{\"url\":\"b.jpg\",\"h\":[1,null]},7]}");
      assertEquals("s3", server.getCloud());
      assertEquals(3, server.getContent().size());
   }

   @Test
   void chaptersResponseRoundTrips() {
      ChaptersResponse response = (ChaptersResponse)roundTrip(ChaptersResponseSerializer.INSTANCE, "{\"chapters\":[{\"id\":1},{\"id\":2}]}");
      assertEquals(2, response.getChapters().size());
   }

   @Test
   void bookRoundTripsAllSevenElements() {
      // Every optional element holds a non-default value here, so the default Json writes all
      // seven and the text comes back unchanged.
      Book book = (Book)roundTrip(BookSerializer.INSTANCE, "{\"bookId\":9,\"title\":\"T\",\"slug\":\"t\",\"category\":\"manga\",\"status\":2,\"covers\":[{\"url\":\"c\"}],\"chapters\":[1,2]}");
      assertEquals(9, book.getBookId());
      assertEquals("t", book.getSlug());
      assertEquals("manga", book.getCategory());
      assertEquals(2, book.getStatus());
      assertEquals(2, book.getChapters().size());
   }

   @Test
   void stripInfoComparesDestYAndHeight() {
      StripInfo strip = new StripInfo(10, 5);
      // Two StripInfo values with the same destY and height must be equal and have equal hash
      // codes, and a change in either value makes them differ.
      assertEquals(strip, new StripInfo(10, 5));
      assertEquals(strip.hashCode(), new StripInfo(10, 5).hashCode());
      assertNotEquals(strip, new StripInfo(11, 5));
      assertNotEquals(strip, new StripInfo(10, 6));
      assertEquals("StripInfo(destY=10, height=5)", strip.toString());
   }

   @Test
   void missingRequiredElementIsNamed() {
      // Each case lacks exactly one required element, and the exception must list only that one.
      // For example, the Book with only bookId and title has mask 3, so only slug is listed.
      assertMissing("name", TagSerializer.INSTANCE, "{\"tagId\":\"t1\"}");
      assertMissing("tag", TagWrapperSerializer.INSTANCE, "{}");
      assertMissing("cloud", ChapterServerSerializer.INSTANCE, "{\"content\":[]}");
      assertMissing("chapters", ChaptersResponseSerializer.INSTANCE, "{}");
      assertMissing("slug", BookSerializer.INSTANCE, "{\"bookId\":1,\"title\":\"A\"}");
   }

   private static void assertMissing(String field, KSerializer serializer, String text) {
      MissingFieldException error = assertThrows(MissingFieldException.class, () -> JSON.decodeFromString(serializer, text));
      assertEquals(List.of(field), error.getMissingFields());
   }

   @Test
   void bookOptionalElementsTakeDefaults() {
      // The default Json writes none of the four optional elements, so the three-key text comes
      // back as given.
      Book book = (Book)roundTrip(BookSerializer.INSTANCE, "{\"bookId\":1,\"title\":\"A\",\"slug\":\"a\"}");
      assertNull(book.getCategory());
      assertNull(book.getStatus());
      assertTrue(book.getCovers().isEmpty());
      assertTrue(book.getChapters().isEmpty());
      // Built from JSON with encodeDefaults on, so shouldEncodeElementDefault is true and every
      // default is written.
      Json withDefaults = JsonKt.Json(JSON, builder -> {
         builder.setEncodeDefaults(true);
         return Unit.INSTANCE;
      });
      assertEquals("{\"bookId\":1,\"title\":\"A\",\"slug\":\"a\",\"category\":null,\"status\":null,\"covers\":[],\"chapters\":[]}", withDefaults.encodeToString(BookSerializer.INSTANCE, book));
   }

   @Test
   void bookExplicitNullsDecodeAsNull() {
      // Not round-tripped: both explicit nulls equal the defaults, and the default Json would drop
      // them on encode.
      Book book = (Book)JSON.decodeFromString(BookSerializer.INSTANCE, "{\"bookId\":1,\"title\":\"A\",\"slug\":\"a\",\"category\":null,\"status\":null}");
      assertNull(book.getCategory());
      assertNull(book.getStatus());
   }
}
