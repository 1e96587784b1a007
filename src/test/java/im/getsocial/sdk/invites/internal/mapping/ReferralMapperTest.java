package im.getsocial.sdk.invites.internal.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.model.ReferrerParam;
import im.getsocial.sdk.internal.model.ReferrerSource;
import im.getsocial.sdk.internal.model.THReferralUser;
import im.getsocial.sdk.internal.model.THTokenInfo;
import im.getsocial.sdk.internal.model.User2;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.referrer.ReferralSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ReferralMapperTest {

    private static THReferralUser referral(String id, String eventDate) {
        final THReferralUser referralUser = new THReferralUser();
        referralUser.user = new User2();
        referralUser.user.id = id;
        referralUser.eventDate = eventDate;
        referralUser.event = "install";
        return referralUser;
    }

    @Test
    public void fullPageCarriesTheNextOffsetAndShortPageEnds() {
        final PagingResult<ReferralUser> full = ReferralMapper.toReferralUsers(Arrays.asList(referral("a", "10"), referral("b", "x")), 4, 2);
        assertEquals("6", full.nextCursor());
        assertEquals("a", full.getEntries().get(0).getId());
        assertEquals(10000L, full.getEntries().get(0).getEventDate());
        assertEquals(0L, full.getEntries().get(1).getEventDate());

        final PagingResult<ReferralUser> last = ReferralMapper.toReferralUsers(Collections.singletonList(referral("c", "1")), 6, 2);
        assertTrue(last.isLastPage());
    }

    @Test
    public void tokenInfoWithoutTokenIsNoMatch() {
        assertNull(ReferralMapper.toReferralData(null));
        assertNull(ReferralMapper.toReferralData(new THTokenInfo()));

        final THTokenInfo info = new THTokenInfo();
        info.token = "t1";
        info.referrerUserId = "u1";
        info.provider = "email";
        info.firstMatch = true;
        assertEquals("email", ReferralMapper.toReferralData(info).getReferrerChannelId());
        assertTrue(ReferralMapper.toReferralData(info).isFirstMatch());
        assertTrue(ReferralMapper.toReferralData(info).getLinkParams().isEmpty());
    }

    @Test
    public void referrerParamsAreKeyedByWireNamesAndUnknownKeysDropped() {
        final Map<String, String> params = new HashMap<>();
        params.put("Url", "https://example.org/i/abc");
        params.put("other", "ignored");
        final Map<ReferralSource, Map<String, String>> sources = new HashMap<>();
        sources.put(ReferralSource.DEEP_LINK, params);

        final Map<ReferrerSource, Map<ReferrerParam, String>> wire = ReferralMapper.toSourceData(sources);

        assertEquals(Collections.singletonMap(ReferrerParam.Url, "https://example.org/i/abc"), wire.get(ReferrerSource.DEEP_LINK));
        assertNull(ReferralMapper.toSourceData(null));
    }
}
