package im.getsocial.sdk.example;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialInitProvider;
import im.getsocial.sdk.StandIn;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The README's example: an app (under Robolectric) whose getsocial.json (src/test/assets) gives the
 * app id and the backend's endpoint, here the stand-in this example starts at that address. Run it with
 * {@code mvn -B -q test -Dtest=ExampleApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() throws IOException {
        final StubServer backend = StubServer.start(28017);
        try {
            // The app starts: the system creates the providers of the manifest, and the SDK's attaches it.
            Robolectric.setupContentProvider(GetSocialInitProvider.class);

            GetSocial.init();
            // The SDK answers on the main thread; under Robolectric the example runs its looper meanwhile.
            StandIn.await(GetSocial::isInitialized);
            final CurrentUser user = GetSocial.getCurrentUser();
            System.out.println("Current user: " + user.getId() + " \"" + user.getDisplayName() + "\"");

            StandIn.done((ok, fail) -> user.updateDetails(new UserUpdate().updateDisplayName("Ada"), ok, fail));
            System.out.println("Display name after updateDetails: \"" + GetSocial.getCurrentUser().getDisplayName() + "\"");

            final PagingResult<Topic> topics = StandIn.<PagingResult<Topic>>value(
                    (ok, fail) -> Communities.getTopics(new PagingQuery<>(TopicsQuery.all()), ok, fail));
            for (final Topic topic : topics.getEntries()) {
                System.out.println("Topic: " + topic.getId() + " \"" + topic.getTitle() + "\", " + topic.getFollowersCount() + " followers");
            }
        } finally {
            backend.stop();
        }
    }
}
