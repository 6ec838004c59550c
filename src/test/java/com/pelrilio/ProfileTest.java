/*
 * Checks two paths that start at the home screen's drawer header, under Robolectric, for a user
 * who is signed in before each test. signIn starts the stub API server and builds a User from JSON
 * whose avatar sits on that server. It both saves the User in Ngomik.userStore and sets it as
 * Ngomik.currentUser, so the activities and the store see the same user. stop shuts the server
 * down after each test. The first test follows a header tap into the author page; the second lets
 * the home screen upload the avatar, then checks that the stored user, the server record and the
 * coin count agree.
 */
package com.pelrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelrilio.activity.AuthorActivity;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.User;
import com.pelrilio.stub.ApiServer;

import java.net.URL;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J21 and J26: the drawer header opens the user's own page; the avatar is uploaded as an image. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String EMAIL = "reader@example.com";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        // The avatar URL is built from the running server's base URL, so its host and port follow
        // whichever server signIn started.
        User user = new User(new JSONObject("{\"id\":\"501\",\"username\":\"reader\",\"email\":\"" + EMAIL + "\",\"cash\":\"0\"}")
                .put("display_name", "Reader One").put("avatar", server.baseUrl() + "/img/avatar-501.png"));
        Ngomik.userStore.saveUser(user);
        Ngomik.currentUser = user;
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The user's own page has no website, so its www link is hidden. */
    @Test
    public void profileTapOpensOwnPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.account_wrapper).performClick();
        // Robolectric does not launch the started activity itself, so the intent is taken from the
        // shadow and the page is built from it by hand below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("501", intent.getStringExtra("author_id"));

        AuthorActivity page = Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.author_display_name);
        // The name arrives from the server after setup, so the test waits for it before it checks
        // the title and the hidden link.
        TestServer.waitFor(() -> name.getText().toString().equals("Reader One"));
        assertEquals("My Profile", page.getTitle().toString());
        assertEquals(View.GONE, page.findViewById(R.id.author_link_www).getVisibility());
    }

    /** Native graphics: the legacy bitmap shadow cannot copy RGB_565 pixels, which the upload sends. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarUploadUpdatesUserAndHeader() throws Exception {
        // The server's cash is raised to 12 while the saved user still says 0, so the header can
        // show 12 only after home has read the server's record.
        server.user(EMAIL).put("cash", "12");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The upload counts as done once the stored user's avatar URL starts with the server's
        // /upload/avatar-501- prefix; the rest of the file name is not checked.
        TestServer.waitFor(() -> Ngomik.userStore.loadUser().getAvatar().startsWith(server.baseUrl() + "/upload/avatar-501-"));
        // The server keeps the avatar as a path without a host, so the base URL is prepended
        // before it is compared with the in-memory user.
        assertEquals(server.baseUrl() + server.user(EMAIL).getString("avatar"), Ngomik.currentUser.getAvatar());
        assertNotNull(Ngomik.currentUser.picture);
        // ImageIO reads the uploaded file back over HTTP; a null result here would mean the server
        // holds no decodable image.
        assertNotNull(ImageIO.read(new URL(Ngomik.currentUser.getAvatar())));
        assertEquals("12", HomeActivity.getProfileHeader(home).coinView.getText().toString());
    }
}
