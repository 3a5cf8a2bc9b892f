/*
 * Checks AccountStore with three saves: users 1, 2, then 1 again. Two accounts should remain, with
 * user 1 last and holding its newer token. Removing user 1 should then leave user 2 as the last
 * user.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtero.android.data.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start-up token login reads AccountStore.getLastUser(); onTokenError finds the account by
 * user id and saves it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    private static UserInfo user(String id, String token) {
        UserInfo info = new UserInfo();
        info.setUserId(id);
        info.setUserName("name" + id);
        info.setToken(token);
        return info;
    }

    @Test
    public void lastLoginComesFirstAndOneEntryPerUser() {
        assertNull(AccountStore.getLastUser());
        AccountStore.saveUser(user("1", "t1"));
        AccountStore.saveUser(user("2", "t2"));
        AccountStore.saveUser(user("1", "t1b"));

        assertEquals(2, AccountStore.getSavedAccounts().size());
        assertEquals("1", AccountStore.getLastUser().getUserId());
        assertEquals("t1b", AccountStore.getLastUser().getToken());
        assertEquals("t2", AccountStore.getAccount("2").getToken());

        // The entry passed carries only id 1 and a null token, so the assertion below expects
        // removal to find the account without its stored token.
        AccountStore.removeAccount(user("1", null));
        assertEquals("2", AccountStore.getLastUser().getUserId());
    }
}
