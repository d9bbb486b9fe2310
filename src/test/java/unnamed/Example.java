/*
 * Reads one JSON document from standard input, decodes it with the serializer chosen by the first
 * argument, and prints it encoded again, so the result of a full decode and encode can be checked
 * by eye.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * A caller of the library: decodes one JSON document from standard input as the type its argument
 * names (Book, ChapterServer, ChaptersResponse, Tag or TagWrapper) and prints it encoded again.
 */
public final class Example {
   private static final Map<String, KSerializer> SERIALIZERS = Map.of("Book", BookSerializer.INSTANCE, "ChapterServer", ChapterServerSerializer.INSTANCE, "ChaptersResponse", ChaptersResponseSerializer.INSTANCE, "Tag", TagSerializer.INSTANCE, "TagWrapper", TagWrapperSerializer.INSTANCE);

   public static void main(String[] args) throws IOException {
      KSerializer serializer = SERIALIZERS.get(args[0]);
      // Map.of returns null for an unknown name, and that is turned into an error listing the
      // accepted names.
      if(serializer == null) {
         throw new IllegalArgumentException("unknown type " + args[0] + ", expected one of " + SERIALIZERS.keySet());
      }

      // Unknown keys of the site's answers are skipped, and defaults are printed so the whole value
      // shows.
      Json json = JsonKt.Json(Json.Default, builder -> {
         builder.setIgnoreUnknownKeys(true);
         builder.setEncodeDefaults(true);
         return Unit.INSTANCE;
      });
      // The whole input is read, as UTF-8, before decoding starts.
      String input = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
      // With encodeDefaults on, a Book that lacks category prints it as null rather than leaving
      // it out.
      System.out.println(json.encodeToString(serializer, json.decodeFromString(serializer, input)));
   }
}
