/*
 * Checks promo code creation, lookup and claiming against the backend that StandIn starts for each
 * test, acting as the user that init leaves current. create and get block on CreatePromoCodeAction
 * and GetPromoCodeByCodeAction and fail the test on error, while createError returns the error a
 * creation ended with. A lookup by code only reads a code; GetPromoCodeByKeyAction claims it, as
 * the claim counts show.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.promocodes.async.CreatePromoCodeAction;
import im.getsocial.sdk.promocodes.async.GetPromoCodeByCodeAction;
import im.getsocial.sdk.promocodes.async.GetPromoCodeByKeyAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PromoCodesTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start(application);
        StandIn.init("test-app");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Blocks until the created code comes back; a failure fails the test.
     */
    static PromoCode create(final PromoCodeContent content) {
        final CallResult<PromoCode> created = new CallResult<>();
        new CreatePromoCodeAction().execute(content, created.callback(), created.failure());
        return created.get();
    }

    static PromoCode get(final String code) {
        final CallResult<PromoCode> got = new CallResult<>();
        new GetPromoCodeByCodeAction().execute(code, got.callback(), got.failure());
        return got.get();
    }

    /**
     * Returns the error the creation failed with, so callers can check its code and message.
     */
    private static GetSocialError createError(final PromoCodeContent content) {
        final CallResult<PromoCode> created = new CallResult<>();
        new CreatePromoCodeAction().execute(content, created.callback(), created.failure());
        return created.awaitError();
    }

    @Test
    public void createMakesACodeWithItsDataDatesAndClaimLimit() {
        final long now = System.currentTimeMillis();
        // A start one hour back and an end one day ahead keep now inside the window, so the new
        // code is claimable.
        final Date start = new Date(now - TimeUnit.HOURS.toMillis(1));
        final Date end = new Date(now + TimeUnit.DAYS.toMillis(1));

        final PromoCode code = create(PromoCodeContent.createWithCode("SUMMER1")
                .withMaxClaimCount(3)
                .withTimeLimit(start, end)
                .addProperty("reward", "gems"));

        assertEquals("SUMMER1", code.getCode());
        assertEquals(3, code.getMaxClaimCount());
        assertEquals("gems", code.getProperties().get("reward"));
        // The code reports its dates in whole seconds, so the expected values drop the
        // milliseconds; toSeconds truncates, turning 5999 ms into 5 s.
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(start.getTime()), code.getStartDate());
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(end.getTime()), code.getEndDate());
        assertEquals(0, code.getClaimCount());
        assertTrue(code.isClaimable());
        assertEquals(GetSocial.getCurrentUser().getId(), code.getCreator().getId());
    }

    @Test
    public void invalidContentFailsWith204BeforeAnyRequest() {
        final long now = System.currentTimeMillis();

        // Null content fails with code 204 as well, with no message checked.
        assertEquals(204, createError(null).getCode());

        // A start 20 s after now and an end 10 s after now put the end before the start.
        final GetSocialError endBeforeStart = createError(PromoCodeContent.createRandomCode()
                .withTimeLimit(new Date(now + 20000), new Date(now + 10000)));
        assertEquals(204, endBeforeStart.getCode());
        assertEquals("Start time can not be after end time", endBeforeStart.getMessage());

        // No start and an end 10 s ago trip the past-end check instead.
        final GetSocialError endInThePast = createError(PromoCodeContent.createRandomCode()
                .withTimeLimit(null, new Date(now - 10000)));
        assertEquals(204, endInThePast.getCode());
        assertEquals("End time can not be before current date", endInThePast.getMessage());
    }

    @Test
    public void getByCodeReturnsACodeCreatedBefore() {
        final PromoCode created = create(PromoCodeContent.createRandomCode().addProperty("level", "2"));

        final PromoCode got = get(created.getCode());

        assertEquals(created.getCode(), got.getCode());
        assertEquals("2", got.getProperties().get("level"));
        assertEquals(GetSocial.getCurrentUser().getId(), got.getCreator().getId());
        assertEquals(0, got.getClaimCount());
    }

    @Test
    public void getByKeyClaimsTheCode() {
        // A limit of one claim lets the second claim below show the limit holding.
        final PromoCode created = create(PromoCodeContent.createWithCode("CLAIMME").withMaxClaimCount(1));

        final CallResult<PromoCode> claimed = new CallResult<>();
        new GetPromoCodeByKeyAction().execute(created.getCode(), claimed.callback(), claimed.failure());

        // The claim's own answer and a fresh lookup by code both report one claim.
        assertEquals(1, claimed.get().getClaimCount());
        assertEquals(1, get("CLAIMME").getClaimCount());

        final CallResult<PromoCode> again = new CallResult<>();
        new GetPromoCodeByKeyAction().execute("CLAIMME", again.callback(), again.failure());
        // The second claim fails, and the stored claim count stays at 1.
        assertTrue(again.awaitError() != null);
        assertEquals(1, get("CLAIMME").getClaimCount());

        final CallResult<PromoCode> noKey = new CallResult<>();
        // A null key fails with code 204, and no value is ever delivered.
        new GetPromoCodeByKeyAction().execute(null, noKey.callback(), noKey.failure());
        assertEquals(204, noKey.awaitError().getCode());
        assertNull(noKey.value.get());
    }
}
