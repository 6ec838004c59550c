/*
 * Checks two start-up paths that need no server. The shared content database stores a cached JSON
 * answer and returns it by its URL. A Story built from one story JSON object exposes its own
 * fields along with fields read from the nested author and storyline objects.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;

import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J0: the Application starts with its answer cache; a story answer parses with its storyline. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void cacheKeepsAnswerUnderItsUrl() {
        // The answer is written and read back under the identical URL string, so the lookup is by
        // exact key; the test expects contentDb to exist as soon as Robolectric has started the
        // app.
        Ngomik.contentDb.saveCachedJson("https://api.comics.example/v1/storyline/all", "[{\"id\":\"7\"}]");
        assertEquals("[{\"id\":\"7\"}]", Ngomik.contentDb.getCachedJson("https://api.comics.example/v1/storyline/all"));
    }

    @Test
    public void storyParsesWithItsStoryline() throws Exception {
        // The JSON nests an author object and a storyline_info object; the author name and the
        // storyline title and id asserted below come from those nested objects.
        Story story = new Story(new JSONObject("{\"id\":\"3\",\"number\":\"2\",\"title\":\"Dawn\","
                + "\"author\":{\"display_name\":\"Ann\",\"id\":\"1\",\"avatar\":\"\"},"
                + "\"storyline_info\":{\"title\":\"Sky\",\"id\":\"9\",\"permalink\":\"p\",\"cover\":\"c\","
                + "\"description\":\"d\",\"subscribed\":1,\"subscriber_count\":4}}"));
        assertEquals("Dawn", story.getTitle());
        assertEquals("2", story.getNumber());
        assertEquals("Ann", story.getAuthorName());
        assertEquals("Sky", story.getStorylineTitle());
        assertEquals("9", story.getStorylineId());
    }
}
