/*
 * Checks PageModel's row offset and property lookup, and CurrentAccount's function map.
 */
package com.brasarix.core.util;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import com.brasarix.core.db.model.Account;

public class PageModelTest {

    /**
     * A constructed CurrentAccount becomes the current one, so it is cleared after each test.
     */
    @After
    public void clearAccount() {
        CurrentAccount.setCurrentAccount(null);
    }

    @Test
    public void startFollowsPageAndLimit() {
        // start is (page − 1) × limit: page 3 with limit 20 gives 40, and page 0 gives 0, not −20.
        assertEquals(40, (int) new PageModel(new Account(), 3, 20).getStart());
        assertEquals(0, (int) new PageModel(new Account(), 0, 20).getStart());
    }

    @Test
    public void stringPropertiesAreWrappedForLikeQueries() {
        Account account = new Account();
        account.setLoginName("ali");
        account.setAge(30);
        PageModel page = new PageModel(account, 1, 10);
        assertEquals("ali", page.get("loginName"));
        // The like flag is read when get is called; the Integer age is returned without wrapping.
        account.setIsLikeQuery(true);
        assertEquals("%ali%", page.get("loginName"));
        assertEquals(30, page.get("age"));
        new CurrentAccount("C1");
        assertEquals("C1", page.get("companySn"));
    }

    @Test
    public void onlyAdminSeesAllFunctions() {
        CurrentAccount admin = new CurrentAccount("C1");
        assertSame(admin, CurrentAccount.getCurrentAccount());
        // The admin login sees each entry of sysAllFuncs in pfs, while bob keeps only his own
        // entries.
        admin.setLoginName("admin");
        admin.setSysAllFuncs(Collections.singleton("func"));
        assertTrue(admin.getPfs().containsKey("func"));

        CurrentAccount user = new CurrentAccount("C1");
        user.setLoginName("bob");
        user.setSysAllFuncs(Collections.singleton("func"));
        user.getPfs().put("own", true);
        assertFalse(user.getPfs().containsKey("func"));
        assertTrue(user.getPfs().containsKey("own"));
    }
}
